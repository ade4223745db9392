/*
 * Holds every argument of one ChipUtils.buttonWrapper call so that the call can be replayed later
 * as a two-argument function. invoke takes the Composer from its first argument and ignores the
 * second. It forwards the stored values unchanged except for the changed flags. Each field is
 * final and set once by the constructor, so every replay sees the same inputs.
 */
package app.map.ui;

import composable.Content;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import graphics.Brush;
import interaction.InteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ButtonWrapperComposable implements Function2 {
    public final Function0<Object> factory;
    public final Modifier modifier;
    public final boolean enabled;
    public final Brush brush;
    public final long packedSize;
    public final long packedPadding;
    public final float cornerRadius;
    public final InteractionSource interactionSource;
    public final Content content;
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonWrapperComposable(Function0<Object> factory, Modifier modifier, boolean enabled, Brush brush, long packedSize, long packedPadding, float cornerRadius, InteractionSource interactionSource, Content content, int changedFlags, int defaultFlags) {
        this.factory = factory;
        this.modifier = modifier;
        this.enabled = enabled;
        this.brush = brush;
        this.packedSize = packedSize;
        this.packedPadding = packedPadding;
        this.cornerRadius = cornerRadius;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of the stored changed flags is set before they pass through
        // updateChangedFlags, while defaultFlags go through as captured. The composer sits between
        // content and the flags in the argument list.
        ChipUtils.buttonWrapper(this.factory, this.modifier, this.enabled, this.brush, this.packedSize, this.packedPadding, this.cornerRadius, this.interactionSource, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
