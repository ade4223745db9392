package model;

/**
 * Stands in for the Firestore SDK's Document (not served), as the index backfill merged into
 * app.home.listeners.IndexBackfillTask reads it: its key and read time (microseconds).
 */
public interface Doc {
    DocKey getKey();

    long getReadTime();
}
