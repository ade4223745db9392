package app.platform;

/** Stands in for Play services basement's PlatformVersion (play-services-basement 18.4.0) under a renamed name; it hands on. */
public final class PlatformVersion {
    private PlatformVersion() {
    }

    public static boolean isAtLeastO() {
        return com.google.android.gms.common.util.PlatformVersion.isAtLeastO();
    }
}
