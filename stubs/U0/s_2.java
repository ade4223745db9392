package U0;

/** Stands in for an R8-merged class under its R8 name. Kotlin part: c, two strings joined (the compiled form of a string template). */
public final class s_2 {
    private s_2() {
    }

    public static String c(String first, String second) {
        return first + second;
    }
}
