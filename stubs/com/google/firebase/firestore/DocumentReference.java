// Stand-in for Cloud Firestore's document (see FirebaseFirestore): set replaces the document,
// update changes fields of one that exists and fails otherwise, get reads a copy.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = store.documents.get(path);
        return Tasks.forResult(new DocumentSnapshot(data == null ? null : new HashMap<>(data)));
    }

    public Task<Void> set(Map<String, Object> data) {
        store.documents.put(path, new HashMap<>(data));
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> document = store.documents.get(path);
        if (document == null) {
            // Firebase fails here with FirebaseFirestoreException (NOT_FOUND), not
            // IllegalStateException.
            return Tasks.forException(new IllegalStateException("No document to update: " + path));
        }
        document.putAll(data);
        return Tasks.forResult(null);
    }
}
