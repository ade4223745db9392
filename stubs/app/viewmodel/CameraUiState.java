package app.viewmodel;

import speed.AnnotatedSpeed;

/**
 * Stands in for the navigation SDK's navigation UI state as the navigation view's overlays read
 * it, under the name the app's compiled code uses (m6.u_2 is the state): the current speed limit
 * annotation, whether the voice is muted (null without spoken instructions; the overlays' mute
 * button shows it) and the current road's name.
 */
public abstract class CameraUiState {
    public final AnnotatedSpeed<?> maxSpeed;
    public final Boolean maxSpeedExceeded;
    public final String title;

    public CameraUiState(AnnotatedSpeed<?> maxSpeed, Boolean maxSpeedExceeded, String title) {
        this.maxSpeed = maxSpeed;
        this.maxSpeedExceeded = maxSpeedExceeded;
        this.title = title;
    }
}
