package app.lambdas;

/**
 * Stands in for Compose ui-text's savers (SaversKt) under the name the tree's merged lambdas use
 * (R0.V_2 under its R8 name): encodeValue(value, saver, scope) saves a value with a saver; the codecs
 * are savers (identity here). Only dead merged branches name it.
 */
public final class Converters {
    public static final I6.C_2 packedCodec = R0.V_2.c;
    public static final I6.C_2 floatCodecA = R0.V_2.c;
    public static final I6.C_2 floatCodecB = R0.V_2.c;
    public static final I6.C_2 floatCodecC = R0.V_2.c;
    public static final I6.C_2 bridge = R0.V_2.c;

    private Converters() {
    }

    public static Object encodeValue(Object value, Object saver, e0.o_2 scope) {
        return R0.V_2.a(value, saver, scope);
    }
}
