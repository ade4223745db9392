/*
 * Shares one target object across three callbacks, casting it to whatever type the called method
 * needs. apply clamps an RgbSpace forward-function result, onSuccess turns on location following
 * for a HomeFragment, and get runs one index backfill pass over an IndexBackfillRunner. A target
 * of the wrong type for the method called throws ClassCastException. The backfill pass reads
 * remote documents and pending overlays per collection group, updates index entries, then advances
 * that group's stored offset.
 */
package app.home.listeners;

import android.os.Looper;

import app.dashboard.HomeLocationCallback;
import collection.PersistentSortedMap;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;
import graphics.DoubleOperator;
import graphics.RgbSpace;
import localstore.BackfillResult;
import localstore.DocumentsView;
import localstore.IndexBackfillRunner;
import localstore.IndexRegistry;
import kotlin.ranges.RangesKt;
import model.Doc;
import model.DocKey;
import model.DocumentOffset;
import model.IndexDefinition;
import model.MutableDoc;
import mutation.PatchChange;
import mutation.PendingOverlay;
import tasks.LogListener;
import util.DebugLog;
import util.ValueSupplier;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class IndexBackfillTask implements LogListener, DoubleOperator, ValueSupplier {
    @Override
    public double apply(double c) {
        // The forward function's output, not its input, is clamped to [minValue, maxValue].
        // LocationSettingsHandler.apply does the reverse order.
        RgbSpace space = (RgbSpace) target;
        return RangesKt.coerceIn(space.forwardFunction.apply(c), space.minValue, space.maxValue);
    }

    public final Object target;

    public IndexBackfillTask(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        HomeFragment fragment = (HomeFragment) target;
        // Location updates are registered on the calling thread's looper before following is
        // switched on and the button icon is changed.
        fragment.locationClient.g(fragment.locationRequest, fragment.locationCallback, Looper.myLooper());
        fragment.followingLocation = true;

        fragment.myLocationButton.setImageResource(R.drawable.ic_location);
        // A HomeLocationCallback is attached as the success listener of the task returned by
        // locationClient.e().
        fragment.locationClient.e().addOnSuccessListener(new HomeLocationCallback(fragment));
    }

    /**
     * Backfills index entries for up to 50 documents, one collection group at a time.
     */
    @Override
    public Object get() {
        IndexBackfillRunner backfiller = (IndexBackfillRunner) target;
        HashSet visitedGroupIds = new HashSet();
        // remainingParams is the document budget for this call; each processed group subtracts the
        // number of documents it produced.
        int remainingParams = 50;
        while (remainingParams > 0) {
            String group = backfiller.indexRegistry.nextCollectionGroupToUpdate();
            // The loop stops when the registry offers no group or repeats one already handled in
            // this call, so a group is processed at most once per pass.
            if (group != null && !visitedGroupIds.contains(group)) {
                DebugLog.log("IndexBackfiller", "Processing collection: %s", new Object[]{group});
                DocumentOffset startOffset = backfiller.indexRegistry.getMinOffset(group);
                DocumentsView documentsView = backfiller.documentsView;
                // Remote documents are read from the group's stored offset, capped at the
                // remaining budget.
                Map map = documentsView.remoteDocuments.getAll(group, startOffset, remainingParams);
                int sPre = remainingParams - map.size();
                // Overlays only get whatever budget the remote read left. With a budget of 50 and
                // 30 remote documents, up to 20 overlays are read; if remote documents fill the
                // budget, the overlay map is empty.
                Map map2 = (sPre > 0) ? documentsView.overlayCache.getOverlays(startOffset.largestBatchId, sPre, group) : Collections.EMPTY_MAP;
                int maxBatchId = -1;
                for (PendingOverlay overlay : (Collection<PendingOverlay>) map2.values()) {
                    // An overlay whose key has no remote document gets a base document: the stored
                    // remote one for a PatchChange, an invalid document for any other mutation.
                    // Every overlay, added or not, raises maxBatchId, which stays -1 when there
                    // are none.
                    if (!map.containsKey(overlay.getMutation().key)) {
                        DocKey key = overlay.getMutation().key;
                        DocKey lookupKey = overlay.getMutation().key;
                        map.put(key, overlay.getMutation() instanceof PatchChange ? documentsView.remoteDocuments.get(lookupKey) : MutableDoc.invalid(lookupKey));
                    }
                    maxBatchId = Math.max(maxBatchId, overlay.getLargestBatchId());
                }
                documentsView.populateOverlays(map2, map.keySet());
                BackfillResult result = BackfillResult.of(maxBatchId, documentsView.computeViews(map, map2, Collections.EMPTY_SET));
                IndexRegistry indexRegistry = backfiller.indexRegistry;
                PersistentSortedMap<DocKey, Doc> documents = result.documents;
                indexRegistry.updateIndexEntries(documents);
                // The new offset starts from the old one and only moves to a larger document
                // offset, so it never goes backwards.
                DocumentOffset latestOffset = startOffset;
                Iterator<Map.Entry<DocKey, Doc>> iterator = documents.iterator();
                while (iterator.hasNext()) {
                    DocumentOffset candidate = IndexDefinition.Offsets.fromDocument(iterator.next().getValue());
                    if (candidate.compareTo(latestOffset) > 0) {
                        latestOffset = candidate;
                    }
                }
                // The batch id is the larger of the overlays' maximum and the previous one, so -1
                // from an overlay-free pass keeps the old batch id.
                DocumentOffset newOffset = new DocumentOffset(latestOffset.readTime, latestOffset.documentKey, Math.max(result.batchId, startOffset.largestBatchId));
                Object[] args = {newOffset};
                DebugLog.log("IndexBackfiller", "Updating offset: %s", args);
                backfiller.indexRegistry.updateCollectionGroup(group, newOffset);
                // The budget drops by the number of computed documents. A group that yields none
                // costs nothing but is still marked visited.
                remainingParams -= documents.size();
                visitedGroupIds.add(group);
            } else {
                break;
            }
        }
        // Returns how many documents were processed; for example, ending with remainingParams 12
        // returns 38.
        return Integer.valueOf(50 - remainingParams);
    }
}
