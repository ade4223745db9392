/*
 * Supplies one of two values through a single Kotlin function object, chosen by the variant fixed
 * at construction; variant 0 returns the POI database for the application.
 */
package app.nav;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.poidatabase.PoiDatabase;

import java.lang.annotation.Annotation;

public final class DatabaseProvider implements Function0 {
    public final int variant;

    public DatabaseProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PoiDatabase.Companion companion = PoiDatabase.Companion;
                MapsApplication application = MapsApplication.mapsApplication;
                // The application singleton must be set before variant 0 is invoked, or a Kotlin
                // uninitialized-property exception is thrown and the following throw is never
                // reached.
                if (application == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapsApplication");
                    throw null;
                }
                return companion.getDatabase(application);
            default:
                // Any variant other than 0 lands here and builds a new P7.f_2 from the Kotlin
                // class of v7.q_2 with no annotations on every call.
                return new P7.f_2<>(Reflection.getOrCreateKotlinClass(v7.q_2.class), new Annotation[0]);
        }
    }
}
