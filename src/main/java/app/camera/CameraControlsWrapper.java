/*
 * Holds every argument of one CameraControlRow call plus its two flag words, and replays that call
 * when the composer restarts the scope. CameraControlRow registers a new instance at the end of
 * each executed or skipped pass.
 */
package app.camera;

import F.X_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.config.ColumnWidgetConfig;
import app.config.ControlsConfig;
import app.control.CameraControlState;
import app.viewmodel.CameraViewModel;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that calls {@link CameraControlRowKt#CameraControlRow} again with the captured arguments. */
public final class CameraControlsWrapper implements Function2 {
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
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    /**
     * changed and changedFlags are the layoutSize and sizeFingerprint words the row received,
     * stored without change so that each replay starts from the caller's flags.
     */
    public final int changed;
    public final int changedFlags;

    /**
     * hsv is stored as backgroundColor, lam as onValueChange, widgets as changed and event as
     * changedFlags.
     */
    public CameraControlsWrapper(
            Modifier modifier,
            CameraViewModel viewModel,
            CameraControlState cameraControlState,
            g6.a_2 hsv,
            ColumnWidgetConfig sliderConfig,
            Function0 onTap,
            Function0 onChange,
            ControlsConfig controlsConfig,
            MutableState valueState,
            X_2 insetsDp,
            Function1 lam,
            Function0 onDismiss,
            int widgets,
            int event) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.cameraControlState = cameraControlState;
        this.backgroundColor = hsv;
        this.sliderConfig = sliderConfig;
        this.onTap = onTap;
        this.onChange = onChange;
        this.controlsConfig = controlsConfig;
        this.valueState = valueState;
        this.insetsDp = insetsDp;
        this.onValueChange = lam;
        this.onDismiss = onDismiss;
        this.changed = widgets;
        this.changedFlags = event;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer widgetControlsWrapper = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into changed before the call; CameraControlRow reads that bit as dirty &
        // 1, passes it to shouldExecute and tests it before skipping its defaults group. Both flag
        // words go through h5.a_2.m first.
        CameraControlRowKt.CameraControlRow(modifier,
                viewModel,
                cameraControlState,
                backgroundColor,
                sliderConfig,
                onTap,
                onChange,
                controlsConfig,
                valueState,
                insetsDp,
                onValueChange,
                onDismiss,
                widgetControlsWrapper,
                h5.a_2.m(changed | 1),
                h5.a_2.m(changedFlags));
        return Unit.INSTANCE;
    }
}
