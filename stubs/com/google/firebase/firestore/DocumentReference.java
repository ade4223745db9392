package com.google.firebase.firestore;

import model.DocumentPath;

/**
 * Stands in for Firestore's DocumentReference (firebase-firestore, not served): where an added
 * document was stored.
 */
public class DocumentReference {
    private final DocumentPath key;

    DocumentReference(DocumentPath key) {
        this.key = key;
    }

    public String getId() {
        return key.id;
    }
}
