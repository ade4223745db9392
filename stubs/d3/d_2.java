package d3;

/** Stands in for the Kermit logger's configuration, under its R8 name: {@code a} the lowest severity logged. */
public final class d_2 {
    public final h_2 a;

    public d_2(h_2 minSeverity) {
        this.a = minSeverity;
    }
}
