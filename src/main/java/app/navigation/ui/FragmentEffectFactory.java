package app.navigation.ui;

import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment$NavigationDisposer;

/**
 * Each call returns a fresh disposer for the same fragment. The screen rebuilds this factory only
 * when the fragment instance changes.
 */
public final class FragmentEffectFactory implements l7.l_2 {
   public final FerrostarNavigationFragment navigator;

   public FragmentEffectFactory(FerrostarNavigationFragment navigator) {
      this.navigator = navigator;
   }

   @Override
   public final Object d(Object scope) {
      return new FerrostarNavigationFragment$NavigationDisposer(this.navigator);
   }
}
