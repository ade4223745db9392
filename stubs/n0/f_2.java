package n0;

/** Stands in for Compose's Size under its R8 name: {@code b} the smaller dimension of a packed size. */
public final class f_2 {
    private f_2() {
    }

    public static float b(long packed) {
        return Math.min(Math.abs(Float.intBitsToFloat((int) (packed >> 32))),
                Math.abs(Float.intBitsToFloat((int) (packed & 0xffffffffL))));
    }
}
