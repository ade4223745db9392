/*
 * Stores one ManeuverToggle call's arguments. When invoked with a Composer, it calls
 * ManeuverToggle again with them and returns Unit.
 */
package app.ui.map;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ManeuverToggleScope implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final Function0 onClick;
    public final boolean showIcon;

    /**
     * changed is dropped, and invoke uses h5.a_2.m(3073) for the flags instead.
     */
    public ManeuverToggleScope(boolean showIcon, androidx.compose.ui.Modifier modifier, long color, Function0 onClick, int changed) {
        this.showIcon = showIcon;
        this.modifier = modifier;
        this.color = color;
        this.onClick = onClick;
    }

    /**
     * The second argument is only cast and null-checked through getClass: null throws
     * NullPointerException and a non-Integer throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        kotlin.Unit unit = Unit.INSTANCE;
        int changedFlags = h5.a_2.m(3073);
        boolean showIcon = this.showIcon;
        long color = this.color;
        Function0 onClick = this.onClick;
        ManeuverToggleKt.ManeuverToggle(showIcon, this.modifier, color, onClick, composer, changedFlags);
        return unit;
    }
}
