/*
 * Packs four unrelated zero-argument actions into one class, chosen by kind and fed by the untyped
 * source, which each branch casts to the type it needs. Kind 0 ends navigation on a fragment and
 * goes back. Kinds 1 and 2 compute values from source, and every other kind fetches saved-state
 * handles.
 */
package app.navigation.ui;

import C.G_2;

import T7.b0_2;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SwitchedFunction0 implements Function0 {
   public final int kind;
   public final Object source;

   public SwitchedFunction0(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            {
               FerrostarNavigationFragment fragment = (FerrostarNavigationFragment) this.source;
               m6.n_2 navigator = fragment.navigator;
               // A null navigator skips d(), but the back press is still attempted.
               if (navigator != null) {
                  navigator.d();
               }

               // Both the activity and its dispatcher are null-checked, so a fragment without an
               // activity returns Unit without going back.
               androidx.activity.ComponentActivity activity = fragment.getActivity();
               if (activity != null) {
                  androidx.activity.OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                  if (dispatcher != null) {
                     dispatcher.onBackPressed();
                  }
               }

               return Unit.INSTANCE;
            }
         case 1:
            {
               b0_2 descriptor = (b0_2) this.source;
               return G_2.s(descriptor, (R7.e_2[]) descriptor.j.getValue());
            }
         case 2:
            {
               Map all = (Map) Y8.j_2.e.getValue();
               Map filtered = new LinkedHashMap<>();
               // Keeps entries of the shared map whose keys appear in the source's c, in the full
               // map's iteration order. A source of another type fails the cast.
               for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                  if (((Y8.j_2) this.source).c.contains(entry.getKey())) {
                     filtered.put(entry.getKey(), entry.getValue());
                  }
               }

               return filtered;
            }
         default:
            return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.source);
      }
   }
}
