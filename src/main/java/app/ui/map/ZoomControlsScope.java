/*
 * Keeps one ZoomControls call's arguments and replays them. invoke casts its first argument to
 * Composer and calls ZoomControls with the stored size, both handlers and both colours.
 */
package app.ui.map;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZoomControlsScope implements Function2 {

    public final long $size;
    public final Function0 $onClickZoomIn;
    public final Function0 $onClickZoomOut;
    public final long $containerColor;
    public final long $contentColor;

    /**
     * changed is not stored; invoke always passes h5.a_2.m(1) instead.
     */
    public ZoomControlsScope(long size, Function0 onClickZoomIn, Function0 onClickZoomOut, long containerColor, long contentColor, int changed) {
        this.$size = size;
        this.$onClickZoomIn = onClickZoomIn;
        this.$onClickZoomOut = onClickZoomOut;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
    }

    /**
     * The Integer argument is only null-checked: null throws NullPointerException and a
     * non-Integer throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        kotlin.Unit unit = Unit.INSTANCE;
        int changedFlags = h5.a_2.m(1);
        long size = this.$size;
        long containerColor = this.$containerColor;
        long contentColor = this.$contentColor;
        ZoomControlsKt.ZoomControls(size, this.$onClickZoomIn, this.$onClickZoomOut, containerColor, contentColor, composer, changedFlags);
        return unit;
    }
}
