package measurement;

/** Stands in for the privacy-sandbox ads library's WebTriggerParams (androidx.privacysandbox.ads, not served); only passed. */
public final class WebTriggerParams {
}
