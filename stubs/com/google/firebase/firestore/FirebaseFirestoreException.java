package com.google.firebase.firestore;

/**
 * Stands in for Firestore's FirebaseFirestoreException (firebase-firestore, not served): a read or
 * write of the store failed.
 */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
