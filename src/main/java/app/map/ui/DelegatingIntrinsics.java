/*
 * Forwards each intrinsic-size query to an IntrinsicMeasurePolicy held in a State, reading the
 * state's current value on every call. All four queries share that one delegate. minWidth and
 * maxHeight pass only the density scope, while minHeight and maxWidth also pass the layout
 * direction. Built without an argument, the delegate is a ConstantIntrinsics created with 0.
 */
package app.map.ui;

import foundation.ConstantIntrinsics;
import foundation.IntrinsicMeasurePolicy;
import androidx.compose.runtime.State;
import snapshots.StateKt;
import unit.DensityScope;
import androidx.compose.ui.unit.LayoutDirection;

public final class DelegatingIntrinsics implements IntrinsicMeasurePolicy {
    public final State delegate;

    public DelegatingIntrinsics(IntrinsicMeasurePolicy state) {
        // The given policy is wrapped with stateOf, and each query below reads through this
        // wrapper.
        State stateOf = StateKt.stateOf(state);
        this.delegate = stateOf;
    }

    @Override
    public final int minWidth(DensityScope density) {
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = (IntrinsicMeasurePolicy) delegate.getValue();
        int i = intrinsicMeasurePolicy.minWidth(density);
        return i;
    }

    @Override
    public final int minHeight(DensityScope density, LayoutDirection layoutDirection) {
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = (IntrinsicMeasurePolicy) delegate.getValue();
        int i = intrinsicMeasurePolicy.minHeight(density, layoutDirection);
        return i;
    }

    @Override
    public final int maxWidth(DensityScope density, LayoutDirection layoutDirection) {
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = (IntrinsicMeasurePolicy) delegate.getValue();
        int i = intrinsicMeasurePolicy.maxWidth(density, layoutDirection);
        return i;
    }

    @Override
    public final int maxHeight(DensityScope density) {
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = (IntrinsicMeasurePolicy) delegate.getValue();
        int i = intrinsicMeasurePolicy.maxHeight(density);
        return i;
    }

    public DelegatingIntrinsics() {
        this(new ConstantIntrinsics(0));
    }
}
