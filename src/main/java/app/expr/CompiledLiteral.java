/*
 * Marks a literal that needs no further work: resolve goes through resolveLiteral and cast through
 * castLiteral, and both return this same object.
 */
package app.expr;

public interface CompiledLiteral<T, L> extends Literal<T, L>, ResolvedValue<T> {
    @Override
    default ResolvedValue resolve(Resolver resolver) {
        return resolveLiteral(resolver);
    }

    @Override
    default ResolvedValue cast() {
        return castLiteral();
    }

    @Override
    default CompiledLiteral<T, L> resolveLiteral(Resolver resolver) {
        return this;
    }

    default <X> CompiledLiteral<X, L> castLiteral() {
        return (CompiledLiteral<X, L>) this;
    }
}
