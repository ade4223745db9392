package app.camera;

import T.o_2;
import T.w0_2;

import X6.E_2;

import app.config.ControlsConfig;
import app.control.CameraControlState;
import app.viewmodel.CameraUiState;

import h0.g_2;

import l7.p_2;
import l7.s_2;

/** Content lambda that draws the title slot of the {@link ControlsConfig} with the current title text. */
public final class CameraControlsContent implements p_2 {
    public final ControlsConfig controls;
    public final CameraControlState cameraControlState;
    public final w0_2 stateHolder;

    public CameraControlsContent(ControlsConfig controls, CameraControlState cameraControlState, w0_2 stateHolder) {
        this.controls = controls;
        this.cameraControlState = cameraControlState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 widgetControlsWrapper = (o_2) obj;
        int snapshot = (Integer) obj2;
        // The second argument is false only when bits 0 to 1 of the flag word equal 2.
        if (widgetControlsWrapper.B(snapshot & 1, (snapshot & 3) != 2)) {
            s_2<g_2, String, CameraControlState, o_2, Integer, E_2> title = controls.title;
            g_2.a_2 modifier = g_2.a_2.a;
            String string = ((CameraUiState) stateHolder.getValue()).title;
            // 6 makes the first argument's slot non-zero.
            Integer flags = 6;
            title.l(modifier, string, cameraControlState, widgetControlsWrapper, flags);
        } else {
            widgetControlsWrapper.v();
        }
        return E_2.a;
    }
}
