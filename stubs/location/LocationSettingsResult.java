package location;

/**
 * Play services' LocationSettingsResponse under the second name the tree casts it to; the settings
 * check answers with this class, which is also a SettingsResult.
 */
public class LocationSettingsResult extends SettingsResult {
}
