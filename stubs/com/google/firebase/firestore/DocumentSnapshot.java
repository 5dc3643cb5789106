// Stand-in for Cloud Firestore's read document (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Only existence and string fields can be read here.
 */
public final class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getString(String field) {
        return data == null ? null : (String) data.get(field);
    }
}
