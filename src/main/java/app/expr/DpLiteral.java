/*
 * Holds a float in dp units and is not compiled itself. Resolving it yields a FloatLiteral built
 * from the same number, so the unit wrapper is dropped at resolve time. Equality and text output
 * pass the float to e1.f_2 helpers.
 */
package app.expr;

import cache.Converter;

import tasks.StopSearchFallbackTask;

import visitor.ExpressionVisitor;

import text.TextFormat;

public final class DpLiteral implements Literal<Object, e1.f_2> {
    /**
     * A Converter built around StopSearchFallbackTask(1).
     */
    public static final Converter SAVER = new Converter(new StopSearchFallbackTask(1));
    public final float value;

    public DpLiteral(float value) {
        this.value = value;
    }

    @Override
    public final ResolvedValue resolve(Resolver resolver) {
        return resolveLiteral(resolver);
    }

    @Override
    public final void accept(ExpressionVisitor expressionVisitor) {
        expressionVisitor.visit(this);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DpLiteral) {
                DpLiteral other = (DpLiteral) object;
                return e1.f_2.f(this.value, other.value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return TextFormat.format("DpLiteral(value=", e1.f_2.g(this.value), ")");
    }

    /**
     * The float is handed over unchanged: DpLiteral(16f) resolves to whatever
     * FloatLiteral.Factory.create(16f) returns. resolve calls this method too.
     */
    @Override
    public final CompiledLiteral<Object, Float> resolveLiteral(Resolver resolver) {
        return FloatLiteral.Factory.create(this.value);
    }
}
