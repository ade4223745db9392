/*
 * A string as a compiled literal that resolves and casts to itself; EMPTY is the shared instance
 * for the empty string.
 */
package app.expr;

import kotlin.jvm.internal.Intrinsics;
import strings.Strings;

import visitor.ExpressionVisitor;

public final class StringLiteral implements CompiledLiteral<Object, String> {
    public static final StringLiteral EMPTY = new StringLiteral("");
    public final String value;

    public StringLiteral(String str) {
        this.value = str;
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
     * Two instances are equal when their strings have the same content, and hashCode is the
     * string's own hash, so the two agree.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StringLiteral)) {
            return false;
        }
        StringLiteral other = (StringLiteral) object;
        return Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.appendAndFinish(new StringBuilder("StringLiteral(value="), this.value, ")");
    }

    public static final class Factory {
        public static StringLiteral of(String str) {
            // Returns EMPTY for "", so empty strings share one object, and otherwise a new
            // instance. A null str throws NullPointerException at length().
            return str.length() == 0 ? StringLiteral.EMPTY : new StringLiteral(str);
        }
    }
}
