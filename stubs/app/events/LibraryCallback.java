// Stand-in for the Facebook SDK's AccessTokenAppIdPair: the app and access token that saved events belong to.
package app.events;

import java.io.Serializable;

public class LibraryCallback implements Serializable {
}
