/*
 * Flips a boolean MutableState. When the flag is on before the flip, it first resets the paired
 * multiplier state to 1 and sets the fragment location provider's y to 1.
 */
package app.navigation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

public final class ToggleSpeedUnitAction implements Function0 {
   public final MutableState speedUnitState;
   public final MutableState zoomState;
   public final FerrostarNavigationFragment fragment;

   public ToggleSpeedUnitAction(MutableState speedUnitState, MutableState zoomState, FerrostarNavigationFragment fragment) {
      this.speedUnitState = speedUnitState;
      this.zoomState = zoomState;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      MutableState state = this.speedUnitState;
      if ((Boolean) state.getValue()) {
         // Switching off resets the multiplier to 1
         X6.w_2 reset = new X6.w_2(1);
         this.zoomState.setValue(reset);
         r6.f_2 provider = this.fragment.locationProvider;
         if (provider != null) {
            provider.y = 1;
         }
      }

      // The flag is read again after the reset, which never touches it, so the result is its plain
      // negation: true becomes false.
      state.setValue(!(Boolean) state.getValue());
      return Unit.INSTANCE;
   }
}
