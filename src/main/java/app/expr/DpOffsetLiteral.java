/*
 * Holds a two-float dp offset packed into one long and resolves it into an OffsetLiteral, reusing
 * OffsetLiteral.ZERO when the packed value matches zero. It is not compiled itself, so the resolve
 * step is what produces a compiled literal from it.
 */
package app.expr;

import visitor.ExpressionVisitor;

import text.TextFormat;

public final class DpOffsetLiteral implements Literal<Object, e1.g_2> {
    public static final DpOffsetLiteral ZERO = new DpOffsetLiteral(0);
    public final long value;

    public DpOffsetLiteral(long j) {
        this.value = j;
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
            if (object instanceof DpOffsetLiteral) {
                DpOffsetLiteral other = (DpOffsetLiteral) object;
                return this.value == other.value;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both branches pass the same number, so this equals Long.hashCode(value) in every case.
        long j = this.value;
        return Long.hashCode(j != 0 ? j : 0L);
    }

    @Override
    public final String toString() {
        return TextFormat.format("DpOffsetLiteral(value=", e1.g_2.a(this.value), ")");
    }

    @Override
    public final CompiledLiteral<Object, n0.c_2> resolveLiteral(Resolver resolver) {
        long j = this.value;
        // Unpack the x and y floats of the dp offset and repack them as an offset.
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL));
        // x takes the high 32 bits and y the low 32 bits. For example, x = 1.0f (bits 0x3F800000)
        // and y = 0f give 0x3F80000000000000L, the same layout as the input.
        long offset = (long) Float.floatToRawIntBits(x) << 32
                | Float.floatToRawIntBits(y) & 0xffffffffL;
        // Checked with n0.c_2.b against 0L so that a zero offset reuses the shared constant
        // instead of allocating a new one.
        if (n0.c_2.b(offset, 0L)) {
            return OffsetLiteral.ZERO;
        }
        return new OffsetLiteral(offset);
    }
}
