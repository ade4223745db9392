/*
 * Keeps one value as a kind tag with one payload field per kind, and every conversion and
 * comparison switches on that tag; a List or Date passed to fromObject throws here, where the
 * SDK's UserDataReader turns them into array and timestamp values.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for Firestore's Value message (com.google.firestore.v1.Value, in firebase-firestore,
 * which is not served), with the kinds the app's documents hold: null, boolean, integer, double,
 * timestamp, string and map. The static setters are the R8 names the first commit's
 * ServerTimestampOperation calls. Also the SDK's conversions of the value: from and to the plain
 * Java objects the app reads and writes (UserDataReader / UserDataWriter), its order (Values), and
 * its JSON form (as Firestore's REST API writes it), which the store on this machine keeps.
 */
public final class ProtoValue extends GeneratedMessageLite<ProtoValue, ProtoValue.Builder> {
    /** The kinds in Firestore's order of types. */
    public enum Kind { NULL, BOOLEAN, NUMBER, TIMESTAMP, STRING, MAP }

    private Kind kind = Kind.NULL;

    private boolean booleanValue;

    private boolean isInteger;

    private long integerValue;

    private double doubleValue;

    private Timestamp timestampValue;

    private String stringValue;

    private ProtoMap mapValue;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setString(ProtoValue value, String text) {
        value.clear();
        value.kind = Kind.STRING;
        value.stringValue = text;
    }

    public static void setTimestamp(ProtoValue value, Timestamp timestamp) {
        value.clear();
        value.kind = Kind.TIMESTAMP;
        value.timestampValue = timestamp;
    }

    /** The value the app's object stands for: a number becomes an integer unless it is a Double or Float. */
    public static ProtoValue fromObject(Object object) {
        Builder builder = newBuilder();
        ProtoValue value = builder.instance;
        if (object == null) {
            return builder.build();
        } else if (object instanceof Boolean) {
            value.kind = Kind.BOOLEAN;
            value.booleanValue = (Boolean) object;
        } else if (object instanceof Double || object instanceof Float) {
            value.kind = Kind.NUMBER;
            value.doubleValue = ((Number) object).doubleValue();
        } else if (object instanceof Long || object instanceof Integer || object instanceof Short
                || object instanceof Byte) {
            value.kind = Kind.NUMBER;
            value.isInteger = true;
            value.integerValue = ((Number) object).longValue();
        } else if (object instanceof String) {
            setString(value, (String) object);
        } else if (object instanceof Map) {
            ProtoMap.Builder map = ProtoMap.newBuilder();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                map.putField(fromObject(entry.getValue()), (String) entry.getKey());
            }
            builder.setMap(map);
        } else {
            throw new IllegalArgumentException("Unsupported type: " + object.getClass().getName());
        }
        return builder.build();
    }

    /** The plain object the app reads: Long, Double, Boolean, String, Timestamp, Map or null. */
    public Object toObject() {
        switch (kind) {
            case BOOLEAN:
                return booleanValue;
            case NUMBER:
                return isInteger ? (Object) integerValue : (Object) doubleValue;
            case TIMESTAMP:
                return timestampValue;
            case STRING:
                return stringValue;
            case MAP: {
                java.util.HashMap<String, Object> map = new java.util.HashMap<>();
                for (Map.Entry<String, ProtoValue> entry : mapValue.getFields().entrySet()) {
                    map.put(entry.getKey(), entry.getValue().toObject());
                }
                return map;
            }
            default:
                return null;
        }
    }

    public Kind getKind() {
        return kind;
    }

    public ProtoMap getMap() {
        return mapValue;
    }

    /** Firestore's order: by kind, then numbers by value, timestamps by time, strings by text. */
    public static int compare(ProtoValue left, ProtoValue right) {
        int byKind = left.kind.compareTo(right.kind);
        if (byKind != 0) {
            return byKind;
        }
        switch (left.kind) {
            case BOOLEAN:
                return Boolean.compare(left.booleanValue, right.booleanValue);
            // Mixing an integer with a double compares both as doubles, so a long of 2^53 + 1 ties
            // with the double 9007199254740992.0. Double.compare also puts NaN above every number,
            // while Firestore sorts NaN before all other numbers.
            case NUMBER:
                if (left.isInteger && right.isInteger) {
                    return Long.compare(left.integerValue, right.integerValue);
                }
                return Double.compare(left.number(), right.number());
            case TIMESTAMP: {
                int bySeconds = Long.compare(left.timestampValue.getSeconds(), right.timestampValue.getSeconds());
                return bySeconds != 0 ? bySeconds
                        : Integer.compare(left.timestampValue.getNanos(), right.timestampValue.getNanos());
            }
            case STRING:
                return left.stringValue.compareTo(right.stringValue);
            // Maps are ordered by the text of their sorted fields, so {a=10} comes before {a=9}
            // because '1' sorts before '9'. Firestore instead compares maps key by key and then
            // value by value.
            case MAP:
                return left.mapValue.toString().compareTo(right.mapValue.toString());
            default:
                return 0;
        }
    }

    private double number() {
        return isInteger ? integerValue : doubleValue;
    }

    public Object toJson() throws JSONException {
        JSONObject json = new JSONObject();
        switch (kind) {
            case BOOLEAN:
                return json.put("booleanValue", booleanValue);
            case NUMBER:
                return isInteger ? json.put("integerValue", Long.toString(integerValue))
                        : json.put("doubleValue", doubleValue);
            // A timestamp is written as a seconds-and-nanos object, not as the RFC 3339 string
            // that the REST API's JSON uses, so fromJson here reads it back but throws on a
            // REST-style string.
            case TIMESTAMP:
                return json.put("timestampValue", new JSONObject()
                        .put("seconds", Long.toString(timestampValue.getSeconds()))
                        .put("nanos", timestampValue.getNanos()));
            case STRING:
                return json.put("stringValue", stringValue);
            case MAP:
                return json.put("mapValue", new JSONObject().put("fields", mapValue.toJson()));
            default:
                return json.put("nullValue", JSONObject.NULL);
        }
    }

    public static ProtoValue fromJson(JSONObject json) throws JSONException {
        Builder builder = newBuilder();
        ProtoValue value = builder.instance;
        if (json.has("booleanValue")) {
            value.kind = Kind.BOOLEAN;
            value.booleanValue = json.getBoolean("booleanValue");
        } else if (json.has("integerValue")) {
            value.kind = Kind.NUMBER;
            value.isInteger = true;
            value.integerValue = Long.parseLong(json.getString("integerValue"));
        } else if (json.has("doubleValue")) {
            value.kind = Kind.NUMBER;
            value.doubleValue = json.getDouble("doubleValue");
        } else if (json.has("timestampValue")) {
            JSONObject time = json.getJSONObject("timestampValue");
            GeneratedMessageLite.Builder<Timestamp, Timestamp.Builder> timestamp = Timestamp.newBuilder();
            Timestamp.A(timestamp.instance, Long.parseLong(time.getString("seconds")));
            Timestamp.B(timestamp.instance, time.getInt("nanos"));
            setTimestamp(value, timestamp.build());
        } else if (json.has("stringValue")) {
            setString(value, json.getString("stringValue"));
        } else if (json.has("mapValue")) {
            builder.setMap(ProtoMap.fromJson(json.getJSONObject("mapValue").getJSONObject("fields")));
        }
        return builder.build();
    }

    private void clear() {
        kind = Kind.NULL;
        booleanValue = false;
        isInteger = false;
        integerValue = 0L;
        doubleValue = 0.0;
        timestampValue = null;
        stringValue = null;
        mapValue = null;
    }

    @Override
    protected ProtoValue copyMessage() {
        ProtoValue copy = new ProtoValue();
        copy.kind = kind;
        copy.booleanValue = booleanValue;
        copy.isInteger = isInteger;
        copy.integerValue = integerValue;
        copy.doubleValue = doubleValue;
        copy.timestampValue = timestampValue;
        copy.stringValue = stringValue;
        copy.mapValue = mapValue;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ProtoValue)) {
            return false;
        }
        ProtoValue value = (ProtoValue) other;
        return kind == value.kind && booleanValue == value.booleanValue && isInteger == value.isInteger
                && integerValue == value.integerValue && Double.compare(doubleValue, value.doubleValue) == 0
                && java.util.Objects.equals(timestampValue, value.timestampValue)
                && java.util.Objects.equals(stringValue, value.stringValue)
                && java.util.Objects.equals(mapValue, value.mapValue);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(kind, booleanValue, integerValue, doubleValue, timestampValue, stringValue,
                mapValue);
    }

    @Override
    public String toString() {
        return String.valueOf(toObject());
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoValue, Builder> {
        private Builder() {
            super(new ProtoValue());
        }

        public Builder setMap(ProtoMap.Builder map) {
            copyOnWrite();
            instance.clear();
            instance.kind = Kind.MAP;
            instance.mapValue = map.build();
            return this;
        }
    }
}
