/*
 * Serves two callbacks over one fragment. As a HomeFragment it calls onPermissionGranted when the
 * Boolean result is true. As a SettingsFragment it opens the language screen on a preference click
 * and marks the click as handled.
 */
package app.nav;

import androidx.navigation.Navigation;
import androidx.preference.Preference;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.SettingsFragment;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener, g.b_2 {
    public final androidx.fragment.app.Fragment fragment;

    public SettingsPreferenceListener(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object result) {
        Boolean enabled = (Boolean) result;
        HomeFragment f = (HomeFragment) this.fragment;
        // A false result is ignored; no denial handling happens here.
        if (enabled) {
            f.onPermissionGranted();
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Navigation.findNavController(((SettingsFragment) this.fragment).getView()).navigate(R.id.action_settings_to_language, null, null);
        return true;
    }
}
