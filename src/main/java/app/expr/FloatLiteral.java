/*
 * A float held as a compiled literal that resolves and casts to itself; Factory.create builds
 * instances through the SAVER converter.
 */
package app.expr;

import cache.Converter;

import visitor.ExpressionVisitor;

public final class FloatLiteral implements CompiledLiteral<Object, Float> {
    public static final Converter SAVER = new Converter(FloatLiteralConstructor.CONSTRUCTOR);
    public final float value;

    public FloatLiteral(float f) {
        this.value = f;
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
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
     * Float.hashCode.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FloatLiteral)) {
            return false;
        }
        FloatLiteral other = (FloatLiteral) object;
        float f = other.value;
        return Float.compare(this.value, f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "FloatLiteral(value=" + this.value + ")";
    }

    public static final class Factory {
        /**
         * Boxes f, passes it to SAVER, whose Converter wraps FloatLiteralConstructor, and casts
         * the result. Any non-FloatLiteral result throws ClassCastException.
         */
        public static FloatLiteral create(float f) {
            return (FloatLiteral) SAVER.apply(Float.valueOf(f));
        }
    }
}
