/*
 * Keeps a map value's fields sorted by key, since both the builder and build use a TreeMap, and
 * adds JSON reading and writing that the generated MapValue message does not have.
 */
package proto;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for Firestore's MapValue message (com.google.firestore.v1.MapValue, not served): fields
 * by name. putField(value, key) is the builder's putFields under the name and argument order the
 * first commit's ServerTimestampOperation uses.
 */
public final class ProtoMap {
    private final Map<String, ProtoValue> fields;

    private ProtoMap(Map<String, ProtoValue> fields) {
        this.fields = Collections.unmodifiableMap(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map<String, ProtoValue> getFields() {
        return fields;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ProtoValue> field : fields.entrySet()) {
            json.put(field.getKey(), field.getValue().toJson());
        }
        return json;
    }

    public static Builder fromJson(JSONObject json) throws JSONException {
        Builder builder = newBuilder();
        for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            builder.putField(ProtoValue.fromJson(json.getJSONObject(key)), key);
        }
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProtoMap && fields.equals(((ProtoMap) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }

    @Override
    public String toString() {
        return fields.toString();
    }

    public static final class Builder {
        private final Map<String, ProtoValue> fields = new TreeMap<>();

        public Builder putField(ProtoValue value, String key) {
            fields.put(key, value);
            return this;
        }

        public Builder putAll(Map<String, ProtoValue> values) {
            fields.putAll(values);
            return this;
        }

        public ProtoMap build() {
            return new ProtoMap(new TreeMap<>(fields));
        }
    }
}
