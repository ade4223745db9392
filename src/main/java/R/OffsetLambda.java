/*
 * Composable callback that forwards the offset, density and style it was built with to
 * ComposeHelpers.applyLayer under a fixed hash key.
 */
package R;

import app.lambdas.Density;

import compose.ComposeHelpers;

import drawing.Style;

import hash.HashKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class OffsetLambda implements Function2 {
    public final long offset;
    public final Density density;
    public final Style modifier;

    /**
     * flags is not stored.
     */
    public OffsetLambda(long offset, Density density, Style modifier, int flags) {
        this.offset = offset;
        this.density = density;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int hashOf = HashKt.hashOf(385);
        long offset = this.offset;
        Density density = this.density;
        Style style = this.modifier;
        ComposeHelpers.applyLayer(offset, density, style, composer, hashOf);
        return Unit.INSTANCE;
    }
}
