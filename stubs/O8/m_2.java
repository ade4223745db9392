package O8;

import app.expr.EnumLiteral;

import style.enums.LiteralValued;

/**
 * Stands in for the map composable library's enum literal (a style enum's string), under the name
 * the app's compiled code uses; the tree's app.expr.EnumLiteral of a style enum.
 */
public final class m_2 implements n_2 {
    public final LiteralValued<?> value;

    public m_2(LiteralValued<?> value) {
        this.value = value;
    }

    @Override
    public app.expr.Expression<?> expression() {
        return new EnumLiteral(value);
    }
}
