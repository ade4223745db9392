package app.ui.map;

import O.P_2;

import R0.F_2;

/**
 * Both lambda instances are built once at class load, and ZoomControls reuses them for its two
 * button contents.
 */
public final class SharedStyles {

    public static final b0.g_2 cachedLambdaFirst;
    public static final b0.g_2 cachedLambdaSecond;

    static {
        b0.g_2 composableLambdaInstance = new b0.g_2(-464359359, false, new P_2(4));
        cachedLambdaFirst = composableLambdaInstance;
        cachedLambdaSecond = new b0.g_2(-1710592278, false, new F_2(4));
    }
}
