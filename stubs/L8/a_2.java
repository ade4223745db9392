package L8;

import org.maplibre.android.style.expressions.Expression;

/**
 * MapLibre's Expression (org.maplibre.gl:android-sdk 11.8.0) under its R8 name a_2, as the tree
 * calls it. Each member hands on to the real Expression and wraps what it gives: f get, e
 * formatEntry, d format, g interpolate, c exponential, m zoom, j stop, b eq, l toNumber, k()
 * toArray. Nested: b_2 the literal, e_2 a format entry, f_2 a format option (a(fonts) is
 * formatTextFont) and j_2 a value expression (a() is toValue).
 */
public class a_2 extends Expression {
    private final Expression expression;

    public a_2(String operator, Expression... arguments) {
        super(operator, arguments);
        this.expression = null;
    }

    protected a_2(Expression expression) {
        super("", new Expression[0]);
        this.expression = expression;
    }

    public static a_2 f(String key) {
        return new a_2(Expression.get(key));
    }

    public static e_2 e(Expression input, f_2... options) {
        Expression.FormatOption[] formatOptions = new Expression.FormatOption[options.length];
        for (int i = 0; i < options.length; i++) {
            formatOptions[i] = options[i].option;
        }
        return new e_2(Expression.formatEntry(input, formatOptions));
    }

    public static a_2 d(e_2... entries) {
        Expression.FormatEntry[] formatEntries = new Expression.FormatEntry[entries.length];
        for (int i = 0; i < entries.length; i++) {
            formatEntries[i] = entries[i].entry;
        }
        return new a_2(Expression.format(formatEntries));
    }

    public static a_2 g(Expression.Interpolator interpolation, Expression input, Expression.Stop... stops) {
        return new a_2(Expression.interpolate(interpolation, input, stops));
    }

    public static Expression.Interpolator c(Number base) {
        return Expression.exponential(base);
    }

    public static a_2 m() {
        return new a_2(Expression.zoom());
    }

    public static Expression.Stop j(Object input, Object output) {
        return Expression.stop(input, output);
    }

    public static a_2 b(Expression compareOne, Expression compareTwo) {
        return new a_2(Expression.eq(compareOne, compareTwo));
    }

    public static a_2 l(Expression input) {
        return new a_2(Expression.toNumber(input));
    }

    public Object[] k() {
        return toArray();
    }

    @Override
    public Object[] toArray() {
        return expression == null ? super.toArray() : expression.toArray();
    }

    @Override
    public String toString() {
        return expression == null ? super.toString() : expression.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (expression == null) {
            return super.equals(other);
        }
        return other instanceof a_2 ? expression.equals(((a_2) other).expression) : expression.equals(other);
    }

    @Override
    public int hashCode() {
        return expression == null ? super.hashCode() : expression.hashCode();
    }

    /** A literal value. */
    public static class b_2 extends Expression.ExpressionLiteral implements j_2 {
        public b_2(Object value) {
            super(value);
        }

        @Override
        public Object a() {
            return toValue();
        }
    }

    /** One part of a format expression. */
    public static final class e_2 {
        final Expression.FormatEntry entry;

        e_2(Expression.FormatEntry entry) {
            this.entry = entry;
        }
    }

    /** An option of a format entry: font-scale, text-font or text-color. */
    public static final class f_2 {
        final Expression.FormatOption option;

        public f_2(String type, Expression value) {
            switch (type) {
                case "font-scale":
                    option = Expression.FormatOption.formatFontScale(value);
                    break;
                case "text-font":
                    option = Expression.FormatOption.formatTextFont(value);
                    break;
                case "text-color":
                    option = Expression.FormatOption.formatTextColor(value);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown format option " + type);
            }
        }

        private f_2(Expression.FormatOption option) {
            this.option = option;
        }

        public static f_2 a(String[] fonts) {
            return new f_2(Expression.FormatOption.formatTextFont(fonts));
        }
    }

    /** An expression that stands for a plain value. */
    public interface j_2 {
        Object a();
    }
}
