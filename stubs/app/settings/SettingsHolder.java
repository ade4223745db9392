package app.settings;

/**
 * Stands in for firebase-common's event Publisher, which the data-collection config
 * ({@code app.datacollection.DataCollectionConfig}) only keeps; none of its members is called.
 */
public interface SettingsHolder {
}
