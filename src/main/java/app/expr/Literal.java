/*
 * A node that can be turned into a compiled literal, not just into any resolved value.
 */
package app.expr;

public interface Literal<T, L> extends Expression<T> {
    CompiledLiteral<T, ?> resolveLiteral(Resolver resolver);
}
