package R0;

/**
 * Plain stand-in for Compose ui-text's savers (SaversKt) under their R8 name: {@code a(value,
 * saver, scope)} saves a value with a saver; {@code c}, {@code i}, {@code j} savers. Only dead merged
 * branches of app.lambdas name it.
 */
public final class V_2 {
    public static final I6.C_2 c = new I6.C_2();
    public static final I6.C_2 i = new I6.C_2();
    public static final I6.C_2 j = new I6.C_2();

    private V_2() {
    }

    public static Object a(Object value, Object saver, e0.o_2 scope) {
        return value == null ? null : ((e0.m_2<Object, Object>) saver).d(scope, value);
    }
}
