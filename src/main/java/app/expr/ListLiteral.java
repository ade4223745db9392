/*
 * A list of literal nodes that still need resolving. Both resolve and resolveLiteral resolve each
 * element separately and collect the results, in order, into a new CompiledListLiteral, leaving
 * this list untouched.
 */
package app.expr;

import kotlin.jvm.internal.Intrinsics;
import visitor.ExpressionVisitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListLiteral<T> implements Literal<Object, List<? extends Literal<? extends T, ?>>> {
    public final ArrayList value;

    public ListLiteral(ArrayList arrayList) {
        this.value = arrayList;
    }

    @Override
    public final ResolvedValue resolve(Resolver resolver) {
        return resolveLiteral(resolver);
    }

    /**
     * Visits the list, then each element in order; every element must be a Literal, or the cast
     * throws.
     */
    @Override
    public final void accept(ExpressionVisitor expressionVisitor) {
        expressionVisitor.visit(this);
        Iterator iterator = this.value.iterator();
        while (iterator.hasNext()) {
            ((Literal) iterator.next()).accept(expressionVisitor);
        }
    }

    /**
     * For example, [DpLiteral(4f), StringLiteral("a")] becomes a CompiledListLiteral holding
     * FloatLiteral.Factory.create(4f) and the same StringLiteral, since compiled literals resolve
     * to themselves. An empty list yields an empty CompiledListLiteral.
     */
    @Override
    public final CompiledListLiteral<T> resolveLiteral(Resolver resolver) {
        Iterable<Literal> iterable = this.value;
        ArrayList arrayList = new ArrayList(Y6.n_2.B(iterable, 10));
        for (Literal literal : iterable) {
            arrayList.add(literal.resolveLiteral(resolver));
        }
        return new CompiledListLiteral<>(arrayList);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ListLiteral) {
                ListLiteral other = (ListLiteral) object;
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
        return "ListLiteral(value=" + this.value + ")";
    }
}
