/*
 * Creates two untracked composable lambdas once, at class initialisation, with fixed keys and the
 * bodies P_2(4) and F_2(4). ZoomControls passes them as its two buttons' content, so they are not
 * rebuilt on each recomposition.
 */
package app.ui.map;

import O.P_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import R0.F_2;

public final class SharedStyles {

    public static final ComposableLambda cachedLambdaFirst;
    public static final ComposableLambda cachedLambdaSecond;

    static {
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(-464359359, false, new P_2(4));
        cachedLambdaFirst = composableLambdaInstance;
        cachedLambdaSecond = ComposableLambdaKt.composableLambdaInstance(-1710592278, false, new F_2(4));
    }
}
