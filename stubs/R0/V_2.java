package R0;

/**
 * Plain stand-in for Compose ui-text's savers (SaversKt) under their R8 name: {@code a(value,
 * saver, scope)} saves a value with a saver; {@code c}, {@code i}, {@code j} savers. Only dead merged
 * branches of app.lambdas name it. {@code A} is the real Locale saver (SaversKt), its {@code A} the
 * saver's restore as the inlined restore in app.parser.ParseResultMapper reads it.
 */
public final class V_2 {
    public static final I6.C_2 c = new I6.C_2();
    public static final I6.C_2 i = new I6.C_2();
    public static final I6.C_2 j = new I6.C_2();
    public static final Restorer A = new Restorer(androidx.compose.ui.text.SaversKt.getSaver(androidx.compose.ui.text.intl.Locale.Companion));
    /**
     * ui-text's AnnotationRangeListSaver (private in SaversKt): each range saved and restored through
     * {@code c}, as the library's goes through its AnnotationRangeSaver; for app.parser.ListPairMapper.
     */
    public static final Restorer b_4 = new Restorer(new e0.m_2<java.util.List<Object>, Object>() {
        @Override
        public Object d(e0.o_2 scope, java.util.List<Object> value) {
            java.util.ArrayList<Object> saved = new java.util.ArrayList<>(value.size());
            for (Object range : value) {
                saved.add(c.d(scope, range));
            }
            return saved;
        }

        @Override
        public java.util.List<Object> a(Object saved) {
            java.util.List<?> list = (java.util.List<?>) saved;
            java.util.ArrayList<Object> ranges = new java.util.ArrayList<>(list.size());
            for (Object item : list) {
                ranges.add(java.util.Objects.requireNonNull(c.a(item)));
            }
            return ranges;
        }
    });

    private V_2() {
    }

    public static Object a(Object value, Object saver, e0.o_2 scope) {
        return value == null ? null : ((e0.m_2<Object, Object>) saver).d(scope, value);
    }

    /** A real Saver whose {@code A} hands a saved value on to its restore. */
    public static final class Restorer {
        public final kotlin.jvm.functions.Function1<Object, Object> A;

        Restorer(androidx.compose.runtime.saveable.Saver<?, Object> saver) {
            this.A = saver::restore;
        }
    }
}
