// Stand-in for Firebase Remote Config's settings: the stand-in never fetches, so no setting is kept.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
