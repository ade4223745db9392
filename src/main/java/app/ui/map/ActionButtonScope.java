/*
 * Holds the arguments of one ActionButton call. When invoked with a Composer, it calls
 * ActionButton again with them; this is how the registered restart scope re-runs that button.
 */
package app.ui.map;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonScope implements Function2 {

    public final Function0 $onClick;
    public final long $size;
    public final long $containerColor;
    public final long $contentColor;
    public final ComposableLambda $content;

    /**
     * changed is accepted but not stored, and invoke derives its flags from h5.a_2.m(24577)
     * instead.
     */
    public ActionButtonScope(Function0 onClick, long size, long containerColor, long contentColor, ComposableLambda content, int changed) {
        this.$onClick = onClick;
        this.$size = size;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$content = content;
    }

    /**
     * The second argument is only cast to Integer and null-checked through getClass: a non-Integer
     * throws ClassCastException and null throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        kotlin.Unit unit = Unit.INSTANCE;
        int changedFlags = h5.a_2.m(24577);
        long size = this.$size;
        long containerColor = this.$containerColor;
        long contentColor = this.$contentColor;
        ComposableLambda content = this.$content;
        ActionButtonKt.ActionButton(this.$onClick, size, containerColor, contentColor, content, composer, changedFlags);
        return unit;
    }
}
