/*
 * Wraps a color held as a long in a compiled literal that resolves and casts to itself; equality
 * and text output pass the long to C_2 helpers.
 */
package app.expr;

import visitor.ExpressionVisitor;

import o0.C_2;

import text.TextFormat;

public final class ColorLiteral implements CompiledLiteral<Object, C_2> {
    /**
     * Preset instances built from C_2.b, C_2.d and C_2.g; any other color gets a fresh instance
     * from the public constructor.
     */
    public static final ColorLiteral PRESET_ONE = new ColorLiteral(C_2.b);
    public static final ColorLiteral PRESET_TWO = new ColorLiteral(C_2.d);
    public static final ColorLiteral PRESET_THREE = new ColorLiteral(C_2.g);
    public final long value;

    public ColorLiteral(long value) {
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
     * After the identity and type checks, the two longs are compared through C_2.c rather than
     * with ==; hashCode hashes the raw long.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ColorLiteral)) {
            return false;
        }
        ColorLiteral other = (ColorLiteral) object;
        return C_2.c(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        long j = this.value;
        return Long.hashCode(j);
    }

    @Override
    public final String toString() {
        // The text is built from C_2.i of the long, not from the raw number.
        return TextFormat.format("ColorLiteral(value=", C_2.i(this.value), ")");
    }
}
