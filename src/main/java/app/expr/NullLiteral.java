/*
 * The null value as a compiled literal, shared through INSTANCE, that resolves and casts to
 * itself.
 */
package app.expr;

import visitor.ExpressionVisitor;

public final class NullLiteral implements CompiledLiteral {
    public static final NullLiteral INSTANCE = new NullLiteral();

    @Override
    public final ResolvedValue resolve(Resolver resolver) {
        return this;
    }

    @Override
    public final ResolvedValue cast() {
        return this;
    }

    @Override
    public final void accept(ExpressionVisitor expressionVisitor) {
        expressionVisitor.visit(this);
    }

    /**
     * Any NullLiteral equals any other, since there is no state; the fixed hashCode below keeps
     * hashing consistent with that.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NullLiteral)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1433691045;
    }

    @Override
    public final String toString() {
        return "NullLiteral";
    }
}
