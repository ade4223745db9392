/*
 * Root node contract: any node can be resolved against a Resolver or walked by a visitor.
 */
package app.expr;

import visitor.ExpressionVisitor;

public interface Expression<T> {
    ResolvedValue<T> resolve(Resolver resolver);

    void accept(ExpressionVisitor expressionVisitor);
}
