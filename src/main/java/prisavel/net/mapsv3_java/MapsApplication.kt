package prisavel.net.mapsv3_java

import android.app.Application

import prisavel.net.mapsv3_java.poidatabase.PoiDatabase

/**
 * The app's Application: it keeps itself in [mapsApplication] for code without a context. The POI
 * database is opened on first use by app.nav.DatabaseProvider(0); the callers reach it as
 * [database], [getDatabase], [DatabaseHolder] and [DatabaseProvider], one instance.
 */
class MapsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        mapsApplication = this
    }

    companion object {
        lateinit var mapsApplication: MapsApplication

        @get:JvmName("database")
        val database: PoiDatabase by lazy { app.nav.DatabaseProvider(0).invoke() as PoiDatabase }

        fun getDatabase(): PoiDatabase = database
    }

    object DatabaseHolder {
        @JvmStatic
        fun getDatabase(): PoiDatabase = database
    }

    object DatabaseProvider {
        @JvmStatic
        fun get(): PoiDatabase = database
    }
}
