/*
 * Captures the arguments of one ChipUtils.rippleWrapper call so that it can run later as a
 * composable function of the Composer. invoke ignores its second argument and copies the fields to
 * locals. It passes them in stored order, with the composer placed after content.
 */
package app.map.ui;

import composable.Content;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import graphics.Brush;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class RippleWrapperComposable implements Function2 {
    public final Modifier modifier;
    public final Brush brush;
    public final long packedSize;
    public final long packedPadding;
    public final float cornerRadius;
    public final Content content;
    public final int changedFlags;
    public final int defaultFlags;

    public RippleWrapperComposable(Modifier modifier, Brush brush, long packedSize, long packedPadding, float cornerRadius, Content content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.brush = brush;
        this.packedSize = packedSize;
        this.packedPadding = packedPadding;
        this.cornerRadius = cornerRadius;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Modifier modifier = this.modifier;
        Brush brush = this.brush;
        long j = this.packedSize;
        long padding = this.packedPadding;
        float cornerRadius = this.cornerRadius;
        Content content = this.content;
        // Bit 0 is set on the stored changed flags before updateChangedFlags, while the default
        // flags pass through as captured.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i1 = this.defaultFlags;
        ChipUtils.rippleWrapper(modifier, brush, j, padding, cornerRadius, content, composer, i, i1);
        return Unit.INSTANCE;
    }
}
