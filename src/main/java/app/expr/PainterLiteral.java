/*
 * Describes a painter with an optional size and an sdf flag, and resolves into a string. The
 * Resolver turns the painter into text, which becomes a StringLiteral, and the shared EMPTY
 * instance is used when that text is empty. resolve and resolveLiteral follow the same steps.
 */
package app.expr;

import kotlin.jvm.internal.Intrinsics;
import strings.Strings;

import visitor.ExpressionVisitor;

public final class PainterLiteral implements Literal<Object, t0.b_2> {
    public final boolean sdf;
    /**
     * May be null: hashCode counts a null size as 0, and equals compares it with
     * Intrinsics.areEqual, which handles null.
     */
    public final e1.h_2 size;
    public final t0.b_2 value;

    public PainterLiteral(t0.b_2 value, e1.h_2 size, boolean sdf) {
        this.value = value;
        this.size = size;
        this.sdf = sdf;
    }

    /**
     * A null result from resolvePainter throws at the Intrinsics check before any literal is made.
     */
    @Override
    public final ResolvedValue resolve(Resolver resolver) {
        String resolvePainter = resolver.resolvePainter(this);
        Intrinsics.checkNotNullParameter(resolvePainter, "value");
        if (resolvePainter.length() == 0) {
            return StringLiteral.EMPTY;
        }
        return new StringLiteral(resolvePainter);
    }

    @Override
    public final void accept(ExpressionVisitor expressionVisitor) {
        expressionVisitor.visit(this);
    }

    /**
     * The trailing Float.compare of 1.0f with itself always holds, so equality rests on value,
     * size and sdf.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PainterLiteral) {
                PainterLiteral other = (PainterLiteral) object;
                return Intrinsics.areEqual(this.value, other.value) && Intrinsics.areEqual(this.size, other.size) && this.sdf == other.sdf && Float.compare(1.0f, 1.0f) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.value.hashCode() * 31;
        e1.h_2 size = this.size;
        // Mixes the value's hash, the size's field a (0 when size is null) and sdf through
        // Strings.hashWithFlag, then passes that with 1.0f and 31 to androidx.fragment.app.j_2.b.
        return androidx.fragment.app.j_2.b(1.0f, Strings.hashWithFlag((i + (size == null ? 0 : Long.hashCode(size.a))) * 31, 961, this.sdf), 31);
    }

    @Override
    public final String toString() {
        // resizeOptions, alpha and colorFilter are printed as fixed text; none of them is stored
        // in this class.
        return "PainterLiteral(value=" + this.value + ", size=" + this.size + ", sdf=" + this.sdf + ", resizeOptions=null, alpha=1.0, colorFilter=null)";
    }

    @Override
    public final CompiledLiteral resolveLiteral(Resolver resolver) {
        String resolvePainter = resolver.resolvePainter(this);
        Intrinsics.checkNotNullParameter(resolvePainter, "value");
        if (resolvePainter.length() == 0) {
            return StringLiteral.EMPTY;
        }
        return new StringLiteral(resolvePainter);
    }
}
