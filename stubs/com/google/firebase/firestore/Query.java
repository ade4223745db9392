/*
 * Each builder call returns a new Query; run filters, sorts and trims a collection's documents for
 * FirebaseFirestore's listeners.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import model.DocumentRecord;

import proto.ProtoValue;

/**
 * Stands in for Firestore's Query (firebase-firestore, not served): a collection's documents whose
 * fields equal the given values, ordered by a field (documents without it are left out, ties go by
 * id in the same direction), at most limit of them. See FirebaseFirestore.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;

    final String collection;

    private final List<String> equalFields;

    private final List<ProtoValue> equalValues;

    private final String orderField;

    private final Direction direction;

    private final long limit;

    Query(FirebaseFirestore firestore, String collection) {
        this(firestore, collection, new ArrayList<>(), new ArrayList<>(), null, Direction.ASCENDING, -1L);
    }

    private Query(FirebaseFirestore firestore, String collection, List<String> equalFields, List<ProtoValue> equalValues,
            String orderField, Direction direction, long limit) {
        this.firestore = firestore;
        this.collection = collection;
        this.equalFields = equalFields;
        this.equalValues = equalValues;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<String> fields = new ArrayList<>(equalFields);
        List<ProtoValue> values = new ArrayList<>(equalValues);
        fields.add(field);
        values.add(ProtoValue.fromObject(value));
        return new Query(firestore, collection, fields, values, orderField, direction, limit);
    }

    /**
     * A later orderBy replaces the earlier one here, whereas Firestore adds each as another sort
     * key.
     */
    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, collection, equalFields, equalValues, field, direction, limit);
    }

    /**
     * Firestore throws for a limit below one; here a negative limit means none and zero gives no
     * documents.
     */
    public Query limit(long limit) {
        return new Query(firestore, collection, equalFields, equalValues, orderField, direction, limit);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, listener);
    }

    List<DocumentRecord> run(Collection<DocumentRecord> documents) {
        List<DocumentRecord> result = new ArrayList<>();
        for (DocumentRecord document : documents) {
            if (matches(document)) {
                result.add(document);
            }
        }
        Comparator<DocumentRecord> order = Comparator.comparing(document -> document.key.id);
        if (orderField != null) {
            order = Comparator.<DocumentRecord, ProtoValue>comparing(document -> document.data.get(orderField),
                    ProtoValue::compare).thenComparing(order);
        }
        result.sort(direction == Direction.DESCENDING ? order.reversed() : order);
        return limit >= 0 && result.size() > limit ? new ArrayList<>(result.subList(0, (int) limit)) : result;
    }

    private boolean matches(DocumentRecord document) {
        for (int index = 0; index < equalFields.size(); index++) {
            ProtoValue value = document.data.get(equalFields.get(index));
            if (value == null || ProtoValue.compare(value, equalValues.get(index)) != 0) {
                return false;
            }
        }
        return orderField == null || document.data.get(orderField) != null;
    }
}
