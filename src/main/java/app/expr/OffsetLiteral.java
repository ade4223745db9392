/*
 * Holds an offset packed into a long as a compiled literal that resolves and casts to itself.
 * DpOffsetLiteral.resolveLiteral produces it and reuses ZERO for a zero offset.
 */
package app.expr;

import visitor.ExpressionVisitor;

import text.TextFormat;

public final class OffsetLiteral implements CompiledLiteral<Object, n0.c_2> {
    public static final OffsetLiteral ZERO = new OffsetLiteral(0);
    public final long value;

    public OffsetLiteral(long j) {
        this.value = j;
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
     * The two longs are compared with n0.c_2.b rather than with ==.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof OffsetLiteral) {
                OffsetLiteral other = (OffsetLiteral) object;
                return n0.c_2.b(this.value, other.value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both branches yield the same number, so this is Long.hashCode(value) in every case.
        long j = this.value;
        return Long.hashCode(j != 0 ? j : 0L);
    }

    @Override
    public final String toString() {
        return TextFormat.format("OffsetLiteral(value=", n0.c_2.g(this.value), ")");
    }
}
