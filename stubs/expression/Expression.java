package expression;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

/**
 * MapLibre's Expression (org.maplibre.gl:android-sdk 11.8.0) under the name expression.Expression,
 * as the tree calls it: the same class as L8.a_2, with the literal (Literal) and the JSON parser
 * (ExpressionParser.parse is Expression.Converter.convert; its GSON.b(type, json) is Gson's
 * fromJson(json, type)).
 */
public class Expression extends L8.a_2 {
    public Expression(String operator, org.maplibre.android.style.expressions.Expression... arguments) {
        super(operator, arguments);
    }

    public Expression(org.maplibre.android.style.expressions.Expression expression) {
        super(expression);
    }

    /** A literal value. */
    public static class Literal extends Expression {
        public Literal(Object value) {
            super(org.maplibre.android.style.expressions.Expression.literal(value));
        }
    }

    /** Reads an expression from its JSON form. */
    public static final class ExpressionParser {
        public static final Json GSON = new Json();

        private ExpressionParser() {
        }

        public static Expression parse(JsonArray json) {
            return new Expression(org.maplibre.android.style.expressions.Expression.Converter.convert(json));
        }
    }

    /** Gson, as the parser calls it. */
    public static final class Json {
        private final Gson gson = new Gson();

        public <T> T b(Class<T> type, String json) {
            return gson.fromJson(json, type);
        }
    }
}
