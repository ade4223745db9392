package u0;

/** Stands in for Compose's vector defaults under their R8 name: {@code a} the default path fill type (non-zero). */
public final class B_2 {
    public static final int a = 0;

    private B_2() {
    }
}
