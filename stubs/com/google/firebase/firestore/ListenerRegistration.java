// Stands in for Firestore's ListenerRegistration: the handle of a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener; it is told of no later change. */
    void remove();
}
