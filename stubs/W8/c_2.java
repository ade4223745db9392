package W8;

import app.expr.BooleanLiteral;
import app.expr.ColorLiteral;
import app.expr.CompiledFunctionCall;
import app.expr.CompiledListLiteral;
import app.expr.DpPaddingLiteral;
import app.expr.FloatLiteral;
import app.expr.NullLiteral;
import app.expr.OffsetLiteral;
import app.expr.StringLiteral;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import org.maplibre.android.style.expressions.Expression;

/**
 * Stands in for the map composable library's (maplibre-compose) conversion of a compiled expression
 * to a MapLibre expression, under its R8 name ({@code e}): the expression is written as MapLibre
 * style JSON (numbers, booleans and strings as they are, a colour as ["rgba", r, g, b, a], offsets,
 * paddings and lists as ["literal", [...]], a call as [name, args...]) and read by MapLibre's own
 * Expression.Converter. converters.ExpressionConverter and app.convert.ExpressionConverter are the
 * same under the tree's other names.
 */
public final class c_2 {
    private c_2() {
    }

    public static L8.a_2 e(O8.d_2 value) {
        return new expressions.Expression(Expression.Converter.convert(json(value)));
    }

    /** The compiled expression as MapLibre style JSON. */
    public static JsonElement json(Object value) {
        if (value instanceof FloatLiteral) {
            return new JsonPrimitive(((FloatLiteral) value).value);
        }
        if (value instanceof BooleanLiteral) {
            return new JsonPrimitive(((BooleanLiteral) value).value);
        }
        if (value instanceof StringLiteral) {
            return new JsonPrimitive(((StringLiteral) value).value);
        }
        if (value instanceof NullLiteral) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof ColorLiteral) {
            long color = ((ColorLiteral) value).value;
            JsonArray rgba = new JsonArray();
            rgba.add("rgba");
            rgba.add((color >>> 48) & 0xFF);
            rgba.add((color >>> 40) & 0xFF);
            rgba.add((color >>> 32) & 0xFF);
            rgba.add(((color >>> 56) & 0xFF) / 255.0F);
            return rgba;
        }
        if (value instanceof OffsetLiteral) {
            long offset = ((OffsetLiteral) value).value;
            return literal(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xffffffffL)));
        }
        if (value instanceof DpPaddingLiteral) {
            F.X_2.a_2 padding = ((DpPaddingLiteral) value).value;
            return literal(padding.topDp, padding.right, padding.bottomDp, padding.left);
        }
        if (value instanceof CompiledListLiteral) {
            JsonArray elements = new JsonArray();
            for (Object element : ((CompiledListLiteral<?>) value).value) {
                elements.add(json(element));
            }
            JsonArray list = new JsonArray();
            list.add("literal");
            list.add(elements);
            return list;
        }
        if (value instanceof CompiledFunctionCall) {
            CompiledFunctionCall call = (CompiledFunctionCall) value;
            JsonArray array = new JsonArray();
            array.add(call.name);
            for (Object argument : call.args) {
                array.add(json(argument));
            }
            return array;
        }
        throw new IllegalArgumentException("No style JSON for " + value);
    }

    private static JsonArray literal(float... numbers) {
        JsonArray elements = new JsonArray();
        for (float number : numbers) {
            elements.add(number);
        }
        JsonArray list = new JsonArray();
        list.add("literal");
        list.add(elements);
        return list;
    }
}
