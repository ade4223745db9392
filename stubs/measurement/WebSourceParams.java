package measurement;

/** Stands in for the privacy-sandbox ads library's WebSourceParams (androidx.privacysandbox.ads, not served); only passed. */
public final class WebSourceParams {
}
