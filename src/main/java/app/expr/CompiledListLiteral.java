/*
 * A list of compiled literals that itself counts as a compiled literal, so it resolves and casts
 * to itself. ListLiteral.resolveLiteral builds it by resolving each element.
 */
package app.expr;

import kotlin.jvm.internal.Intrinsics;
import visitor.ExpressionVisitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompiledListLiteral<T> implements CompiledLiteral<Object, List<? extends Literal<? extends T, ?>>> {
    /**
     * Elements are expected to be CompiledLiteral instances, because accept casts each one.
     */
    public final ArrayList value;

    public CompiledListLiteral(ArrayList arrayList) {
        this.value = arrayList;
    }

    @Override
    public final ResolvedValue resolve(Resolver resolver) {
        return this;
    }

    @Override
    public final ResolvedValue cast() {
        return this;
    }

    /**
     * Visits the list before its elements, in order; an empty list yields a single visit.
     */
    @Override
    public final void accept(ExpressionVisitor expressionVisitor) {
        expressionVisitor.visit(this);
        Iterator iterator = this.value.iterator();
        while (iterator.hasNext()) {
            ((CompiledLiteral) iterator.next()).accept(expressionVisitor);
        }
    }

    /**
     * Equality is element-wise ArrayList equality, so two lists holding equal literals in the same
     * order match. hashCode likewise takes the list's hash.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CompiledListLiteral) {
                CompiledListLiteral other = (CompiledListLiteral) object;
                return Intrinsics.areEqual(this.value, other.value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "CompiledListLiteral(value=" + this.value + ")";
    }
}
