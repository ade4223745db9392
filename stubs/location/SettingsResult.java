package location;

/**
 * Stands in for Play services' LocationSettingsResponse, the answer of a successful location
 * settings check (see com.google.android.gms.location.SettingsClient); the app only learns from it
 * that the settings are satisfied.
 */
public class SettingsResult {
}
