/*
 * Keeps every argument of one CameraControlPanel call so that Compose can replay the call when it
 * restarts that scope. The constructor stores the arguments as given. invoke takes the composer it
 * receives, ignores the second argument, and calls CameraControlPanel with the stored values and
 * the stored flags.
 */
package app.camera;

import F.X_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.config.ColumnWidgetConfig;
import app.config.ControlsConfig;
import app.control.CameraControlState;
import app.viewmodel.CameraViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda that calls {@link CameraControlPanelKt#CameraControlPanel} again with the captured arguments. */
public final class CameraControlPanelWrapper implements Function2 {
    public final Modifier modifier;
    public final CameraViewModel viewModel;
    public final CameraControlState cameraControlState;
    public final g6.a_2 backgroundColor;
    public final ColumnWidgetConfig sliderConfig;
    public final Function0 onTap;
    public final Function0 onChange;
    public final ControlsConfig controlsConfig;
    public final MutableState valueState;
    public final X_2 insetsDp;
    public final Function0 onDismiss;
    /**
     * The caller's changed flags. invoke sets their lowest bit before passing them on.
     */
    public final int changed;
    /**
     * A second flags int, passed through the same helper without setting any bit.
     */
    public final int changedFlags;

    public CameraControlPanelWrapper(Modifier modifier, CameraViewModel viewModel, CameraControlState cameraControlState,
            g6.a_2 backgroundColor, ColumnWidgetConfig sliderConfig, Function0 onTap, Function0 onChange,
            ControlsConfig controlsConfig, MutableState valueState, X_2 insetsDp, Function0 onDismiss, int changed,
            int changedFlags) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.cameraControlState = cameraControlState;
        this.backgroundColor = backgroundColor;
        this.sliderConfig = sliderConfig;
        this.onTap = onTap;
        this.onChange = onChange;
        this.controlsConfig = controlsConfig;
        this.valueState = valueState;
        this.insetsDp = insetsDp;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the composer doing the restart. obj2 is not read, so only the stored flags reach
        // the call. Arguments must stay in CameraControlPanel's parameter order, because every
        // slot is passed by position.
        CameraControlPanelKt.CameraControlPanel(modifier, viewModel, cameraControlState, backgroundColor, sliderConfig,
                onTap, onChange, controlsConfig, valueState, insetsDp, onDismiss, (Composer) obj,
                h5.a_2.m(changed | 1), h5.a_2.m(changedFlags));
        return Unit.INSTANCE;
    }
}
