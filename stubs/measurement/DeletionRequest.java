package measurement;

/** Stands in for the privacy-sandbox ads library's DeletionRequest (androidx.privacysandbox.ads, not served); only passed. */
public final class DeletionRequest {
}
