/*
 * Resolves the enabled flag once in the constructor with a fixed precedence: a stored preference
 * wins, then the manifest metadata entry, and otherwise true. The SettingsHolder is only stored,
 * and the flag never changes after construction.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.settings.SettingsHolder;

/**
 * Reads the Firebase data-collection default, first from the shared preferences and
 * otherwise from the "firebase_data_collection_default_enabled" application metadata entry.
 */
public final class DataCollectionConfig {
    public final boolean enabled;
    public final SettingsHolder settingsHolder;

    public DataCollectionConfig(Context context, String str, SettingsHolder dependency) {
        // Device-protected storage is readable before the user first unlocks the device, so the
        // lookup also works during direct boot.
        Context deviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
        // Each value of str selects a separate preferences file.
        SharedPreferences sharedPreferences = deviceProtectedStorageContext.getSharedPreferences("com.google.firebase.common.prefs:" + str, Context.MODE_PRIVATE);
        this.settingsHolder = dependency;
        boolean dataCollectionEnabled = true;
        // A stored value overrides the manifest even when it is false. With no stored key and
        // metadata false, enabled is false; with neither present, it is true.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            dataCollectionEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = deviceProtectedStorageContext.getPackageManager();
                // A missing package manager, application info, metadata bundle or key all leave
                // the true default.
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(deviceProtectedStorageContext.getPackageName(), 128);
                    if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        dataCollectionEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                // keep the default
            }
        }
        this.enabled = dataCollectionEnabled;
    }
}
