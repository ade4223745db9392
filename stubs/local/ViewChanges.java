package local;

import collection.ImmutableSet;

import model.DocumentKey;

/**
 * Stands in for the Firestore SDK's LocalViewChanges (not served), as app.dashboard.DashboardActionRunnable
 * (its last kind) reads them: the keys a target's view added and removed.
 */
public final class ViewChanges {
    public final int targetId;
    public final boolean fromCache;
    public final ImmutableSet<DocumentKey> added;
    public final ImmutableSet<DocumentKey> removed;

    public ViewChanges(int targetId, boolean fromCache, ImmutableSet<DocumentKey> added, ImmutableSet<DocumentKey> removed) {
        this.targetId = targetId;
        this.fromCache = fromCache;
        this.added = added;
        this.removed = removed;
    }
}
