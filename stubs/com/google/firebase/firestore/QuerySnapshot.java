package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.DocumentRecord;

/**
 * Stands in for Firestore's QuerySnapshot (firebase-firestore, not served): a query's documents, in
 * the query's order.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents = new ArrayList<>();

    QuerySnapshot(List<DocumentRecord> records) {
        for (DocumentRecord record : records) {
            documents.add(new QueryDocumentSnapshot(record));
        }
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
