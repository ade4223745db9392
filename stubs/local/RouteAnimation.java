package local;

import android.util.SparseArray;

import model.DocumentKey;
import support.ReferenceSet;

/**
 * Stands in for the Firestore SDK's local store (not served) as the lambda merged into
 * app.dashboard.DashboardActionRunnable (its last kind) reads it: the document references, the
 * persistence's reference delegate and the targets by id. Nothing in the tree makes one.
 */
public final class RouteAnimation {
    public final ReferenceSet references;
    public final Persistence persistence;
    public final SparseArray<TargetData> targets;

    public RouteAnimation(ReferenceSet references, Persistence persistence, SparseArray<TargetData> targets) {
        this.references = references;
        this.persistence = persistence;
        this.targets = targets;
    }

    public interface Persistence {
        ReferenceDelegate referenceDelegate();
    }

    public interface ReferenceDelegate {
        void removeReference(DocumentKey key);
    }
}
