package support;

import collection.ImmutableSet;

import java.util.ArrayList;

/**
 * Stands in for the Firestore SDK's ReferenceSet (not served), as app.dashboard.DashboardActionRunnable
 * (its last kind) updates it: the same references sorted by key and by target.
 */
public final class ReferenceSet {
    public Object byKey = new ImmutableSet<>(new ArrayList<>());
    public Object byTarget = new ImmutableSet<>(new ArrayList<>());
}
