package listeners;

import androidx.preference.Preference;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.SettingsFragment;

/**
 * The Credits row: opens the credits screen. The same body is app.nav.SliderPreferenceListener.b,
 * an R8-merged class whose other half (a map library's frame-rate callback) waits for the map and
 * Compose map names; once it compiles, SettingsFragment's import points back at it and this file
 * goes.
 */
public final class SliderPreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment owner;

    public SliderPreferenceListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        D1.e_2.i(owner.getView()).l(R.id.action_settings_to_theme, null, null);
        return true;
    }
}
