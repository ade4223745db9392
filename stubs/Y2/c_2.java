package Y2;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;

/**
 * WorkManager's Preference insertion adapter (work-runtime 2.10.0, package-private in
 * PreferenceDao_Impl) under its R8 name: t inserts through the real PreferenceDao_Impl.
 */
public final class c_2 {
    private final PreferenceDao_Impl dao;

    public c_2(RoomDatabase database) {
        this.dao = new PreferenceDao_Impl(database);
    }

    public void t(Preference preference) {
        dao.insertPreference(preference);
    }
}
