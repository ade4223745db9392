package tuples;

/** Stands in for kotlin.Pair (a final class) where it is built for bundles.Bundles.of. */
public final class KeyValue<A, B> {

    public final A first;

    public final B second;

    public KeyValue(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
