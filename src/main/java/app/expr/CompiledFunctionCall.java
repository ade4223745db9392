/*
 * A function call whose arguments have already been resolved, as produced by FunctionCall.resolve.
 * It holds a name, the resolved argument values and a predicate over argument positions. It is
 * itself a ResolvedValue, so resolving it again returns the same object through the interface
 * default.
 */
package app.expr;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import visitor.ExpressionVisitor;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompiledFunctionCall implements ResolvedValue<Object> {
    public final String name;
    public final ArrayList args;
    /**
     * Carried over unchanged from the FunctionCall it came from, and it takes part in equals and
     * hashCode.
     */
    public final Function1<Integer, Boolean> isLiteralArg;

    public CompiledFunctionCall(String name, ArrayList arrayList, Function1 unaryFunction) {
        this.name = name;
        this.args = arrayList;
        this.isLiteralArg = unaryFunction;
    }

    /**
     * Pre-order walk: the call is visited before its arguments, in list order. Each element must
     * be a ResolvedValue, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(ExpressionVisitor expressionVisitor) {
        expressionVisitor.visit(this);
        Iterator iterator = this.args.iterator();
        while (iterator.hasNext()) {
            ((ResolvedValue) iterator.next()).accept(expressionVisitor);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CompiledFunctionCall) {
                CompiledFunctionCall other = (CompiledFunctionCall) object;
                return Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.args, other.args) && Intrinsics.areEqual(this.isLiteralArg, other.isLiteralArg);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, combined as ((name * 31) + args) * 31 + predicate.
        return this.isLiteralArg.hashCode() + (((this.name.hashCode() * 31) + this.args.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "CompiledFunctionCall(name=" + this.name + ", args=" + this.args + ", isLiteralArg=" + this.isLiteralArg + ")";
    }
}
