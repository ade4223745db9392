/*
 * Overrides only accept. Having no fields, it resolves and casts to itself through the
 * CompiledLiteral defaults and keeps identity equality.
 */
package app.expr;

import visitor.ExpressionVisitor;

import java.util.Map;

public final class MapLiteral<V> implements CompiledLiteral<Object, Map<String, ? extends Literal<? extends V, ?>>> {
    @Override
    public final void accept(ExpressionVisitor expressionVisitor) {
        expressionVisitor.visit(this);
    }
}
