/*
 * Wraps a LiteralValued constant and resolves it by asking the constant for its own literal, so
 * each constant decides which compiled literal it stands for.
 */
package app.expr;

import kotlin.jvm.internal.Intrinsics;
import visitor.ExpressionVisitor;

import style.enums.LiteralValued;

public final class EnumLiteral<T extends LiteralValued<? extends T>> implements Literal<T, T> {
    public final T value;

    public EnumLiteral(LiteralValued literalValued) {
        // Unchecked cast to T; a value of another LiteralValued type is not caught here.
        this.value = (T) literalValued;
    }

    @Override
    public final ResolvedValue resolve(Resolver resolver) {
        return this.value.literal();
    }

    @Override
    public final void accept(ExpressionVisitor expressionVisitor) {
        expressionVisitor.visit(this);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EnumLiteral)) {
            return false;
        }
        EnumLiteral other = (EnumLiteral) object;
        return Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "EnumLiteral(value=" + this.value + ")";
    }

    /**
     * Gives the same result as resolve, re-cast as a CompiledLiteral typed over strings. The cast
     * is unchecked, so the actual type is whatever literal() returns.
     */
    @Override
    public final CompiledLiteral<T, String> resolveLiteral(Resolver resolver) {
        return (CompiledLiteral<T, String>) (CompiledLiteral) this.value.literal();
    }
}
