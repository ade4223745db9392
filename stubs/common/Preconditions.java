package common;

/**
 * Stands in for Play services basement's Preconditions (play-services-basement 18.4.0) under a renamed
 * name; each member hands on to the real class.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void checkMainThread(String errorMessage) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(errorMessage);
    }
}
