/*
 * Holds one navigation fragment and, when invoked, returns a new
 * FerrostarNavigationFragment$NavigationDisposer bound to it.
 */
package app.navigation.ui;

import kotlin.jvm.functions.Function1;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment$NavigationDisposer;

public final class FragmentEffectFactory implements Function1 {
   public final FerrostarNavigationFragment navigator;

   public FragmentEffectFactory(FerrostarNavigationFragment navigator) {
      this.navigator = navigator;
   }

   @Override
   public final Object invoke(Object scope) {
      // The scope argument is ignored, and every call creates a fresh disposer for the same
      // fragment.
      return new FerrostarNavigationFragment$NavigationDisposer(this.navigator);
   }
}
