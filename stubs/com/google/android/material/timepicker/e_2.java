// Stands in for the Material time picker class (its R8 name) whose update step h() one merged
// branch of app.navigation.ui.DispatchRunnable posts; nothing in the app builds that branch.
package com.google.android.material.timepicker;

public class e_2 {
    public void h() {
    }
}
