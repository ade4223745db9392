/*
 * An unresolved call node holding a name, argument expressions and a predicate over argument
 * positions. Resolving it resolves every argument against the same Resolver and packs the results
 * into a CompiledFunctionCall that keeps the name and predicate. TextUnitCalculation uses
 * Builder.of to build its "*" call.
 */
package app.expr;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import visitor.ExpressionVisitor;

import hashing.SubListHelper;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FunctionCall implements Expression<Object> {
    public final String name;
    public final List<Expression<?>> args;
    public final Function1<Integer, Boolean> isLiteralArg;

    public FunctionCall(String str, List list, Function1 unaryFunction) {
        this.name = str;
        this.args = list;
        this.isLiteralArg = unaryFunction;
    }

    @Override
    public final ResolvedValue<Object> resolve(Resolver resolver) {
        // Arguments are resolved in list order, so any Resolver callbacks run in that order; an
        // empty list gives a call with no arguments. The new list's initial capacity comes from
        // Y6.n_2.B(list, 10).
        List<Expression<?>> list = this.args;
        ArrayList arrayList = new ArrayList(Y6.n_2.B(list, 10));
        Iterator<Expression<?>> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((Expression) it.next()).resolve(resolver));
        }
        return new CompiledFunctionCall(this.name, arrayList, this.isLiteralArg);
    }

    /**
     * Pre-order walk: the call is visited first, then each argument runs its own accept, so nested
     * calls are walked depth-first.
     */
    @Override
    public final void accept(ExpressionVisitor expressionVisitor) {
        expressionVisitor.visit(this);
        Iterator<Expression<?>> it = this.args.iterator();
        while (it.hasNext()) {
            ((Expression) it.next()).accept(expressionVisitor);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FunctionCall)) {
            return false;
        }
        FunctionCall other = (FunctionCall) object;
        return Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.args, other.args) && Intrinsics.areEqual(this.isLiteralArg, other.isLiteralArg);
    }

    /**
     * Combines the name hash, the argument list and the predicate through
     * SubListHelper.combineHash; the same three fields decide equals.
     */
    @Override
    public final int hashCode() {
        return this.isLiteralArg.hashCode() + SubListHelper.combineHash(this.name.hashCode() * 31, 31, this.args);
    }

    @Override
    public final String toString() {
        return "FunctionCall(name=" + this.name + ", args=" + this.args + ", isLiteralArg=" + this.isLiteralArg + ")";
    }

    public static final class Builder {
        public static FunctionCall of(String str, Expression[] expressionArr) {
            // Wraps the array as a list with ArraysKt.asList, and every call built here gets a
            // fresh LiteralArgPredicate(0).
            return new FunctionCall(str, ArraysKt.asList(expressionArr), new LiteralArgPredicate(0));
        }
    }
}
