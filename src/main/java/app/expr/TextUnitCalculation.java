/*
 * Multiplies a float size by a unit expression chosen from the Resolver. Resolving builds a "*"
 * FunctionCall of the size and either the sp or the em expression, then resolves that call. The
 * unit is picked from the long type code, and any code other than the two handled values throws
 * IllegalStateException.
 */
package app.expr;

import kotlin.jvm.internal.Intrinsics;
import visitor.ExpressionVisitor;

public final class TextUnitCalculation implements Expression<Object> {
    public final FloatLiteral size;
    public final long type;

    public TextUnitCalculation(FloatLiteral floatLiteral, long j) {
        this.size = floatLiteral;
        this.type = j;
    }

    @Override
    public final ResolvedValue<Object> resolve(Resolver resolver) {
        Expression<Object> spResolver;
        // Compared through e1.p_2.a, 4294967296L (1L << 32) picks getSpResolver and 8589934592L
        // (2L << 32) picks getEmResolver. For example, size 2f with the first code resolves to a
        // CompiledFunctionCall named "*" whose args are the size literal and the resolved sp
        // expression.
        long j = this.type;
        if (e1.p_2.a(j, 4294967296L)) {
            spResolver = resolver.getSpResolver();
        } else {
            if (!e1.p_2.a(j, 8589934592L)) {
                throw new IllegalStateException("Unrecognized TextUnitType: ".concat(e1.p_2.b(j)).toString());
            }
            spResolver = resolver.getEmResolver();
        }
        FloatLiteral floatLiteral = this.size;
        Intrinsics.checkNotNullParameter(floatLiteral, "<this>");
        Intrinsics.checkNotNullParameter(spResolver, "other");
        return FunctionCall.Builder.of("*", new Expression[]{floatLiteral, spResolver}).resolve(resolver);
    }

    @Override
    public final void accept(ExpressionVisitor expressionVisitor) {
        expressionVisitor.visit(this);
        // size goes straight to visit rather than through accept; for a FloatLiteral, both paths
        // end in the same visit call.
        expressionVisitor.visit(this.size);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TextUnitCalculation) {
                TextUnitCalculation other = (TextUnitCalculation) object;
                return Intrinsics.areEqual(this.size, other.size) && e1.p_2.a(this.type, other.type);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The size's float hash times 31, plus the long hash of type; the zero branch gives the
        // same number as Long.hashCode(0).
        int m = Float.hashCode(this.size.value) * 31;
        long j = this.type;
        return m + (j != 0 ? Long.hashCode(j) : 0);
    }

    @Override
    public final String toString() {
        String format = e1.p_2.b(this.type);
        return "TextUnitCalculation(value=" + this.size + ", type=" + format + ")";
    }
}
