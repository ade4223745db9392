/*
 * Rounds a float up to a whole int, e.g. 2.1f gives 3.
 */
package util.callback;

public final class i_2 {
    public static final int a(float value) {
        return Math.round((float) Math.ceil(value));
    }
}
