package w;

/**
 * Plain stand-in for androidx.collection's ScatterMap under its R8 name: {@code a} its metadata
 * words, {@code b} keys, {@code c} values (the open-addressing table as R8's inlined loops read it).
 */
public final class V_2 {
    public final long[] a;
    public final Object[] b;
    public final Object[] c;

    public V_2(long[] metadata, Object[] keys, Object[] values) {
        this.a = metadata;
        this.b = keys;
        this.c = values;
    }
}
