/*
 * A node already in final form: resolving returns itself, and cast only changes its static type.
 */
package app.expr;

public interface ResolvedValue<T> extends Expression<T>, O8.d_2 {
    @Override
    default ResolvedValue<T> resolve(Resolver resolver) {
        return this;
    }

    default <X> ResolvedValue<X> cast() {
        return (ResolvedValue<X>) this;
    }
}
