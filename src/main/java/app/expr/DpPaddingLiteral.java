/*
 * Wraps an X_2.a_2 padding value as a compiled literal that resolves and casts to itself; equality
 * and hashing defer to the wrapped object.
 */
package app.expr;

import F.X_2;

import kotlin.jvm.internal.Intrinsics;
import visitor.ExpressionVisitor;

public final class DpPaddingLiteral implements CompiledLiteral<Object, X_2.a_2> {
    /**
     * Set once in the static block to an X_2.a_2 built from four 0f values when the class
     * initialises.
     */
    public static final DpPaddingLiteral DEFAULT;
    public final X_2.a_2 value;

    static {
        X_2.a_2 ZERO = new X_2.a_2(0f, 0f, 0f, 0f);
        DEFAULT = new DpPaddingLiteral(ZERO);
    }

    public DpPaddingLiteral(X_2.a_2 values) {
        this.value = values;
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
     * Checks identity, then type, then compares the wrapped values with Intrinsics.areEqual, which
     * treats two nulls as equal. A null value makes hashCode throw NullPointerException.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DpPaddingLiteral)) {
            return false;
        }
        DpPaddingLiteral other = (DpPaddingLiteral) object;
        return Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "DpPaddingLiteral(value=" + this.value + ")";
    }
}
