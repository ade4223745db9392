/*
 * Draws trip progress for an m6.u_2 state. When the state has no TripProgress, it records an empty
 * group. Otherwise it hands h6.o_2.a the modifier, NavigationStyleDefaults.INSTANCE.a(composer),
 * the stored style and layout, the progress and the callback.
 */
package app.navigation.ui;

import uniffi.ferrostar.TripProgress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class TripProgressContent implements Function5<androidx.compose.ui.Modifier, Object, Object, androidx.compose.runtime.Composer, Integer, Object> {
    public final A6.s_2 style;
    public final ArticleButtonUpdateTask layout;

    public TripProgressContent(A6.s_2 navigationStyle, ArticleButtonUpdateTask articleButtonUpdateTask) {
        this.style = navigationStyle;
        this.layout = articleButtonUpdateTask;
    }

    @Override
    public final Object invoke(androidx.compose.ui.Modifier modifier, Object obj2, Object obj3, androidx.compose.runtime.Composer composer, Integer num) {
        m6.u_2 navigationState = (m6.u_2) obj2;
        Function0 onAction = (Function0) obj3;
        int intValue = num;
        TripProgress tripProgress = navigationState.h;
        if (tripProgress == null) {
            composer.startReplaceGroup(-1061205426);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1061205425);
            // The flag argument keeps bits 1–3 of intValue and moves bits 7–9 up by 18 into bits
            // 25–27. For example, an intValue of 128 gives 128 << 18 = 33554432, which survives
            // the mask.
            h6.o_2.a(modifier, NavigationStyleDefaults.INSTANCE.a(composer), null, this.style, this.layout, tripProgress, null, null, onAction, composer, (intValue & 14) | ((intValue << 18) & 234881024), 196);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
