/*
 * Casts its owner per callback. A double value is boxed and passed to the i function of the
 * owner's d state, and a preference click on a SettingsFragment opens the theme screen and returns
 * true to mark the click as handled.
 */
package app.nav;

import androidx.navigation.Navigation;
import androidx.preference.Preference;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.SettingsFragment;

public final class SliderPreferenceListener implements Preference.OnPreferenceClickListener, org.maplibre.android.maps.l_2.g_2 {
    public final Object owner;

    public SliderPreferenceListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void a(double value) {
        T8.G_2 state = ((T8.m_2) this.owner).d;
        Double boxed = value;
        state.i.invoke(boxed);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Navigation.findNavController(((SettingsFragment) this.owner).getView()).navigate(R.id.action_settings_to_theme, null, null);
        return true;
    }
}
