package com.google.firebase.firestore;

/**
 * Stands in for Firestore's EventListener (firebase-firestore, not served): gets a snapshot, or an
 * error and no snapshot.
 */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
