package foundation;

import androidx.compose.ui.unit.LayoutDirection;

import unit.DensityScope;

/**
 * Stands in for Compose foundation's WindowInsets under the name app.map.ui.DelegatingIntrinsics
 * uses (the decompiler's name): the four sides in pixels, {@code minWidth} the top, {@code minHeight}
 * the left, {@code maxWidth} the right, {@code maxHeight} the bottom.
 */
public interface IntrinsicMeasurePolicy {
    int minWidth(DensityScope density);

    int minHeight(DensityScope density, LayoutDirection layoutDirection);

    int maxWidth(DensityScope density, LayoutDirection layoutDirection);

    int maxHeight(DensityScope density);
}
