package P8;

import app.expr.StringLiteral;

import style.enums.LiteralValued;

/**
 * Stands in for the map composable library's const() expression builders, under the name the app's
 * compiled code uses: g a colour, f a dp length, b a style enum, d a string (the tree's app.expr
 * literals).
 */
public final class e_2 {
    private e_2() {
    }

    public static O8.c_2 g(long color) {
        return new O8.c_2(color);
    }

    public static O8.j_2 f(float dp) {
        return new O8.j_2(dp);
    }

    public static O8.m_2 b(LiteralValued<?> value) {
        return new O8.m_2(value);
    }

    public static O8.n_2 d(String text) {
        return () -> StringLiteral.Factory.of(text);
    }
}
