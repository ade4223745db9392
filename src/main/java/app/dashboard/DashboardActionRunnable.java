/*
 * One Runnable type does four unrelated jobs, chosen by kind in run(); target and payload are cast
 * to a different pair of types for each kind, so whoever builds one must pair kind with matching
 * objects or run() fails with a ClassCastException. Kind 0 reads a view's height into the
 * fragment's bottom sheet, kind 1 reports a finished fragment operation, kind 2 runs a queued task
 * for a serial dispatcher, and any other kind replays a list of view changes into a reference
 * index and a table of target data.
 */
package app.dashboard;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.W_2;

import collection.ImmutableSet;
import core.Target;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;
import local.KeyReference;
import local.RouteAnimation;
import local.TargetData;
import local.TargetPurpose;
import local.ViewChanges;
import model.DocumentKey;
import model.SnapshotVersion;
import serial.SerialQueue;
import support.ReferenceSet;
import util.Assert;

import java.util.ArrayList;

/**
 * A Runnable whose work depends on {@code kind}:
 *
 * <ul>
 *   <li>kind 0 – sets the bottom sheet peek height to 35% of the payload view's height.</li>
 *   <li>kind 1 – completes a finished fragment transition operation.</li>
 *   <li>kind 2 – runs the payload Runnable and then schedules the next task.</li>
 *   <li>other kinds – applies a list of view changes to the references and target data.</li>
 * </ul>
 */
public final class DashboardActionRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final Object payload;

    public DashboardActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                DashboardFragment fragment = (DashboardFragment) target;
                fragment.getClass();
                int height = ((View) payload).getHeight();
                // A height of zero or less leaves the peek height untouched rather than setting it
                // to 0.
                if (height > 0) {
                    // Example: a height of 1000 gives 1000 * 0.35000002 = 350.00002, which rounds
                    // to 350; the max keeps the result non-negative.
                    int peekHeight = Math.max(0, Math.round(height * 0.35000002F));
                    fragment.bottomSheetBehavior.setPeekHeight(peekHeight);
                }
                break;
            }
            case 1: {
                W_2.c_2 operation = (W_2.c_2) target;
                androidx.fragment.app.e_2.g_2 effect = (androidx.fragment.app.e_2.g_2) payload;
                // Level 2 is Android's verbose level, so the message appears only when verbose
                // fragment logging is on; the operation is completed either way.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.c(effect);
                break;
            }
            case 2: {
                ((SerialQueue.Dispatcher) target).getClass();
                Runnable r = (Runnable) payload;
                // The finally block makes the dispatcher schedule its next task even when this one
                // throws, so one failing task does not stall the queue; the exception still
                // propagates afterwards.
                try {
                    r.run();
                } finally {
                    ((SerialQueue.Dispatcher) target).scheduleNext();
                }
                break;
            }
            default: {
                RouteAnimation store = (RouteAnimation) target;
                store.getClass();
                // Changes are applied in list order, each one against the same reference index and
                // target table.
                ArrayList list = (ArrayList) payload;
                int listSize = list.size();
                for (int index = 0; index < listSize; index++) {
                    ViewChanges watchChange = (ViewChanges) list.get(index);
                    int targetId = watchChange.targetId;
                    ImmutableSet<DocumentKey> added = watchChange.added;
                    ReferenceSet references = store.references;
                    references.getClass();
                    // Each added key becomes a (key, targetId) reference inserted into both byKey
                    // and byTarget; the result of insert is stored back in the field, so the two
                    // indexes keep the same entries.
                    ImmutableSet.SetIterator addedIterator = (ImmutableSet.SetIterator) added.iterator();
                    while (addedIterator.delegate.hasNext()) {
                        DocumentKey key = (DocumentKey) addedIterator.next();
                        KeyReference keyTarget = new KeyReference(key, targetId);
                        references.byKey = ((ImmutableSet) references.byKey).insert(keyTarget);
                        references.byTarget = ((ImmutableSet) references.byTarget).insert(keyTarget);
                    }
                    ImmutableSet<DocumentKey> removed = watchChange.removed;
                    // Removed keys are walked twice: first each one is handed to the persistence
                    // reference delegate, then the matching pairs are dropped from both indexes.
                    ImmutableSet.SetIterator removedUncacher = (ImmutableSet.SetIterator) removed.iterator();
                    while (removedUncacher.delegate.hasNext()) {
                        DocumentKey key = (DocumentKey) removedUncacher.next();
                        store.persistence.referenceDelegate().removeReference(key);
                    }
                    ImmutableSet.SetIterator removedIterator = (ImmutableSet.SetIterator) removed.iterator();
                    while (removedIterator.delegate.hasNext()) {
                        DocumentKey key = (DocumentKey) removedIterator.next();
                        KeyReference removedTarget = new KeyReference(key, targetId);
                        references.byKey = ((ImmutableSet) references.byKey).remove(removedTarget);
                        references.byTarget = ((ImmutableSet) references.byTarget).remove(removedTarget);
                    }
                    // Changes marked fromCache update only the references; their target data is
                    // left as it was.
                    if (watchChange.fromCache) continue;
                    SparseArray<TargetData> activeTargets = store.targets;
                    TargetData oldTarget = activeTargets.get(targetId);
                    // A targetId missing from the table fails this assertion with the formatted
                    // message instead of creating a new entry.
                    Assert.hardAssert(oldTarget != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                    SnapshotVersion snapshotVersion = oldTarget.snapshotVersion;
                    long sequenceNumber = oldTarget.sequenceNumber;
                    TargetPurpose purpose = oldTarget.purpose;
                    Target targetQuery = oldTarget.target;
                    int oldTargetId = oldTarget.targetId;
                    com.google.protobuf.h_2 resumeToken = oldTarget.resumeToken;
                    // Every field is copied from the old entry, but the old snapshot version is
                    // passed for both version arguments, which per the assertion message sets the
                    // limbo-free snapshot version to it.
                    TargetData newTarget = new TargetData(
                            targetQuery,
                            oldTargetId,
                            sequenceNumber,
                            purpose,
                            snapshotVersion,
                            snapshotVersion,
                            resumeToken
                    );
                    // The rebuilt entry replaces the old one under the same targetId.
                    activeTargets.put(targetId, newTarget);
                }
                break;
            }
        }
    }
}
