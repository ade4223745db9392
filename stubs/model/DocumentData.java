package model;

import java.util.Collections;
import java.util.Map;

import proto.ProtoMap;
import proto.ProtoValue;

/**
 * Stands in for the Firestore SDK's ObjectValue (not served): a document's fields, held as one map
 * value. Values are never changed in place; putAll sets a new map.
 */
public final class DocumentData {
    private ProtoValue proto;

    public DocumentData(ProtoValue proto) {
        this.proto = proto;
    }

    public static DocumentData empty() {
        return new DocumentData(ProtoValue.newBuilder().setMap(ProtoMap.newBuilder()).build());
    }

    /** The map value; built values don't change, so it is the copy. */
    public ProtoValue copyProto() {
        return proto;
    }

    public Map<String, ProtoValue> getFields() {
        return proto.getMap() == null ? Collections.emptyMap() : proto.getMap().getFields();
    }

    /** The field's value, null when the document has no such field. */
    public ProtoValue get(String field) {
        return getFields().get(field);
    }

    public void putAll(Map<String, ProtoValue> fields) {
        if (!fields.isEmpty()) {
            proto = ProtoValue.newBuilder().setMap(ProtoMap.newBuilder().putAll(getFields()).putAll(fields)).build();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentData && proto.equals(((DocumentData) other).proto);
    }

    @Override
    public int hashCode() {
        return proto.hashCode();
    }

    @Override
    public String toString() {
        return "{" + getFields() + "}";
    }
}
