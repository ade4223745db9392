/*
 * Draws the overlay's title content: on each run it reads the current title from the uiState
 * holder and passes it, with cameraControlState, to controls.title. It skips when its flags show
 * nothing changed and no force bit.
 */
package app.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;

import app.config.ControlsConfig;
import app.control.CameraControlState;
import app.viewmodel.CameraUiState;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

/** Content lambda that draws the title slot of the {@link ControlsConfig} with the current title text. */
public final class CameraControlsContent implements Function2 {
    public final ControlsConfig controls;
    public final CameraControlState cameraControlState;
    public final State stateHolder;

    public CameraControlsContent(ControlsConfig controls, CameraControlState cameraControlState, State stateHolder) {
        this.controls = controls;
        this.cameraControlState = cameraControlState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer widgetControlsWrapper = (Composer) obj;
        int snapshot = (Integer) obj2;
        // flags & 3 equal to 2 means the unchanged marker is set and bit 0 is clear, so the body
        // is skipped; reading stateHolder.getValue() inside the body ties this lambda's
        // recomposition to that state.
        if (widgetControlsWrapper.shouldExecute((snapshot & 3) != 2, snapshot & 1)) {
            Function5<Modifier, String, CameraControlState, Composer, Integer, Unit> title = controls.title;
            Modifier modifier = Modifier.Companion;
            String string = ((CameraUiState) stateHolder.getValue()).title;
            // 6 sets both bits of the first slot, the bits this document's functions test with & 6
            // before comparing their first argument.
            Integer flags = 6;
            title.invoke(modifier, string, cameraControlState, widgetControlsWrapper, flags);
        } else {
            widgetControlsWrapper.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
