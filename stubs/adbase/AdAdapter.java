package adbase;

/** Stands in for Google Mobile Ads' response adapter type (the ads SDK is not served); only named. */
public interface AdAdapter {
}
