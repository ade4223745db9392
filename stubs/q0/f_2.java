package q0;

/** Stands in for Compose's Fill draw style under its R8 name ({@code A}); q0.d_2 draws with the real one. */
public final class f_2 {
    public static final f_2 A = new f_2();

    private f_2() {
    }
}
