package foundation;

import androidx.compose.ui.unit.LayoutDirection;

import unit.DensityScope;

/** Stands in for Compose foundation's fixed insets (the same number of pixels on each side) under the name app.map.ui.DelegatingIntrinsics uses. */
public final class ConstantIntrinsics implements IntrinsicMeasurePolicy {
    public final int pixels;

    public ConstantIntrinsics(int pixels) {
        this.pixels = pixels;
    }

    @Override
    public int minWidth(DensityScope density) {
        return pixels;
    }

    @Override
    public int minHeight(DensityScope density, LayoutDirection layoutDirection) {
        return pixels;
    }

    @Override
    public int maxWidth(DensityScope density, LayoutDirection layoutDirection) {
        return pixels;
    }

    @Override
    public int maxHeight(DensityScope density) {
        return pixels;
    }
}
