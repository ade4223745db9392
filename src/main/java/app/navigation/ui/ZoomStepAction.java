/*
 * Kind 0 doubles the multiplier held in a MutableState, caps it at 32 and mirrors it onto the
 * fragment's location provider. Any other kind builds an R8.z_2 from a string and a U8.d_2.
 */
package app.navigation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

public final class ZoomStepAction implements Function0 {
   public final int kind;
   public final Object state;
   public final Object fragmentOrArg;

   public ZoomStepAction(int kind, Object state, Object fragmentOrArg) {
      this.kind = kind;
      this.state = state;
      this.fragmentOrArg = fragmentOrArg;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            {
               MutableState zoomState = (MutableState) this.state;
               int doubled = ((X6.w_2) zoomState.getValue()).y * 2;
               // Unsigned comparison: caps the doubled value at 32
               if (Integer.compare(0x80000000 ^ doubled, -2147483616) > 0) {
                  doubled = 32;
               }

               zoomState.setValue(new X6.w_2(doubled));
               r6.f_2 provider = ((FerrostarNavigationFragment) this.fragmentOrArg).locationProvider;
               if (provider != null) {
                  provider.y = doubled;
               }

               return Unit.INSTANCE;
            }
         default:
            return new R8.z_2((String) this.state, (U8.d_2) this.fragmentOrArg);
      }
   }
}
