/*
 * Holds a single boolean as an already-compiled literal, so resolving or casting it returns the
 * same object and visitors see it as a leaf with no children.
 */
package app.expr;

import visitor.ExpressionVisitor;

public final class BooleanLiteral implements CompiledLiteral<Object, Boolean> {
    /**
     * Shared constants. The constructor stays public, so other instances can exist, but equals
     * compares by value, so new BooleanLiteral(true) equals TRUE.
     */
    public static final BooleanLiteral TRUE = new BooleanLiteral(true);
    public static final BooleanLiteral FALSE = new BooleanLiteral(false);
    public final boolean value;

    public BooleanLiteral(boolean value) {
        this.value = value;
    }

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
     * Checks identity first, then compares values. Any object that is not a BooleanLiteral,
     * including null, falls through to false.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof BooleanLiteral) {
                BooleanLiteral other = (BooleanLiteral) object;
                if (this.value == other.value) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "BooleanLiteral(value=" + this.value + ")";
    }
}
