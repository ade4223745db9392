package app.viewmodel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands in for the navigation SDK's navigation view model as the navigation view's overlays use
 * it, under the name the app's compiled code uses (m6.l_2 is the view model): its UI state and the
 * mute toggle.
 */
public abstract class CameraViewModel {
    public final StateFlow<? extends CameraUiState> state;

    protected CameraViewModel(StateFlow<? extends CameraUiState> state) {
        this.state = state;
    }

    public abstract void toggleMute();
}
