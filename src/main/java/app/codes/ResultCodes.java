/*
 * Declares four fixed public int constants for other code to compare against.
 */
package app.codes;

public final class ResultCodes {
    public static final int CODE_D = 1209545625;
    public static final int CODE_B = -2046771321;
    public static final int CODE_A = -783009937;
    public static final int CODE_C = 1695683432;

}
