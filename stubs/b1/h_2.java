package b1;

/** Stands in for a boxed Compose TextAlign under its R8 name ({@code a} its value: 3 centre); Q.d0_2 hands the real one on. */
public final class h_2 {
    public final int a;

    public h_2(int value) {
        this.a = value;
    }
}
