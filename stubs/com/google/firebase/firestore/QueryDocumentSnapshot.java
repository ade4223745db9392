package com.google.firebase.firestore;

import model.DocumentRecord;

import proto.ProtoValue;

/**
 * Stands in for Firestore's QueryDocumentSnapshot (firebase-firestore, not served): one document of
 * a query's result, its fields read under the R8 names the app calls: b = get(field), c =
 * getLong(field), d(type, field) = get(field, type).
 */
public class QueryDocumentSnapshot {
    private final DocumentRecord document;

    QueryDocumentSnapshot(DocumentRecord document) {
        this.document = document;
    }

    public String getId() {
        return document.key.id;
    }

    /** The field's value (a number as Long or Double), null when the document lacks it. */
    public Object b(String field) {
        ProtoValue value = document.data.get(field);
        return value == null ? null : value.toObject();
    }

    public Long c(String field) {
        Object value = b(field);
        if (value != null && !(value instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return value == null ? null : ((Number) value).longValue();
    }

    public <T> T d(Class<T> type, String field) {
        Object value = b(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to "
                    + type.getSimpleName() + " (found in field '" + field + "')");
        }
        return type.cast(value);
    }
}
