package measurement;

/**
 * Stands in for the privacy-sandbox ads library's platform request conversion (androidx.privacysandbox.ads,
 * not served) under the name {@code measurement.MeasurementApi} calls; its body is lost in the tree and
 * the caller uses no result.
 */
public final class DeletionRequestFactory {
    private DeletionRequestFactory() {
    }

    public static void create() {
    }
}
