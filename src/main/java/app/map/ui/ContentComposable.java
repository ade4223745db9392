/*
 * Shows a SnackbarHost for the host state given as the first argument, and skips the group when
 * the composer reports nothing to do.
 */
package app.map.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

public final class ContentComposable implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SnackbarHostState scaffoldState = (SnackbarHostState) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // When neither bit of mask 6 is set, the state's change is recorded: 4 if it changed, else
        // 2. For example, incoming 0 with an unchanged state gives 2, and (2 & 19) is 2, not 18,
        // so the first shouldExecute argument is true.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scaffoldState) ? 4 : 2;
        }
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            SnackbarHostKt.SnackbarHost(scaffoldState, null, null, composer, (intValue & 14) | 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
