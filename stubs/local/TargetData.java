/*
 * Unlike the SDK's TargetData, this stub stores each value as given, with no null checks, and has
 * none of the SDK's with-copy methods such as withResumeToken.
 */
package local;

import com.google.protobuf.h_2;

import core.Target;
import model.SnapshotVersion;

/**
 * Stands in for the Firestore SDK's TargetData (not served), as app.dashboard.DashboardActionRunnable
 * (its last kind) copies it.
 */
public final class TargetData {
    public final Target target;
    public final int targetId;
    public final long sequenceNumber;
    public final TargetPurpose purpose;
    public final SnapshotVersion snapshotVersion;
    public final SnapshotVersion lastLimboFreeSnapshotVersion;
    public final h_2 resumeToken;

    public TargetData(Target target, int targetId, long sequenceNumber, TargetPurpose purpose,
            SnapshotVersion snapshotVersion, SnapshotVersion lastLimboFreeSnapshotVersion, h_2 resumeToken) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
    }
}
