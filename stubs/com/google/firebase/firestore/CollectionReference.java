package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

/**
 * Stands in for Firestore's CollectionReference (firebase-firestore, not served): a query on all of
 * a collection's documents, and where new documents are added. See FirebaseFirestore.
 */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collection) {
        super(firestore, collection);
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        return firestore.add(collection, data);
    }
}
