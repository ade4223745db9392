/*
 * LayerTreeManager tracks layers queued on top of a base style. The constructor snapshots the
 * style's existing layers, keyed by their a() id. insertLayer queues a LayerNode at a list
 * position after rejecting ids that clash with that snapshot. markAdded counts added nodes per
 * R8.a_2.c_2 anchor and flags the node. removeLayer takes the node out of the queue and the style,
 * and once the last counted node at an anchor is gone, it adds back the layer saved for that
 * anchor in savedLayers.
 */
package app.style;

import Y6.B_2;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import org.maplibre.android.maps.w_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LayerTreeManager {

    public final LinkedHashMap<String, R8.n_2> baseLayers;
    public final StyleNode styleNode;
    public final LinkedHashMap<R8.a_2, Integer> anchorCounts;
    public final ArrayList<LayerNode<?>> pendingLayers;
    public final LinkedHashMap<R8.a_2, R8.n_2> savedLayers;

    public LayerTreeManager(StyleNode styleNode) {
        Intrinsics.checkNotNullParameter(styleNode, "styleNode");
        this.styleNode = styleNode;

        Iterable arrList = this.styleNode.accessor.getLayers();
        // The initial capacity is 16 or the computed size hint, whichever is larger; this only
        // presizes the map.
        int i = 16;
        int h = B_2.h(Y6.n_2.B(arrList, 10));
        if (h >= 16) {
            i = h;
        }
        LinkedHashMap map = new LinkedHashMap(i);
        // A later layer with the same a() id replaces an earlier one in the snapshot.
        for (Object arrObj : arrList) {
            map.put(((R8.n_2) arrObj).a(), arrObj);
        }
        this.baseLayers = map;
        this.pendingLayers = new ArrayList<>();
        this.savedLayers = new LinkedHashMap<>();
        this.anchorCounts = new LinkedHashMap<>();
    }


    /**
     * index must lie between 0 and the queue size, because ArrayList.add throws otherwise. The
     * node is only queued here, and added stays false until markAdded.
     */
    public final void insertLayer(LayerNode<?> node, int index) {
        Intrinsics.checkNotNullParameter(node, "node");

        R8.n_2 means = node.layer;
        if (this.baseLayers.containsKey(means.a())) {
            String str = "Layer ID '" + means.a() + "' already exists in base style";
            throw new IllegalArgumentException(str.toString());
        }

        R8.a_2 anchor = node.anchor;

        d3.g_2 logTarget = this.styleNode.logger;
        if (logTarget != null) {
            String tag = logTarget.i();
            d3.h_2 level = d3.h_2.Info;
            // The message is logged only when the logger's minimum level compares at or below
            // Info.
            if (((d3.d_2) logTarget.y).a.compareTo(level) <= 0) {
                logTarget.h(level, tag, "Queuing layer " + means.a() + " for addition at anchor " + anchor + ", index " + index, null);
            }
        }

        this.pendingLayers.add(index, node);
    }

    public final void markAdded(LayerNode<?> node) {
        R8.a_2 anchor = node.anchor;
        if (anchor instanceof R8.a_2.c_2) {
            // Only c_2 anchors are counted. getValue throws if the anchor has no entry yet, so an
            // entry must already exist. Other anchors only get the flag.
            int current = ((Number) MapsKt.getValue(this.anchorCounts, anchor)).intValue();
            int i = current + 1;
            this.anchorCounts.put(anchor, Integer.valueOf(i));
        }
        node.added = true;
    }

    public final void removeLayer(LayerNode<?> node, int index) {
        Intrinsics.checkNotNullParameter(node, "node");
        // The removal goes by position, so index must point at this node; the node argument is not
        // checked against it.
        this.pendingLayers.remove(index);


        R8.a_2 anchor = node.anchor;
        boolean counted = anchor instanceof R8.a_2.c_2;
        StyleNode styleNode = this.styleNode;
        R8.n_2 layer = node.layer;
        if (counted) {
            int current = ((Number) MapsKt.getValue(this.anchorCounts, anchor)).intValue();
            int count = current - 1;
            // For example, a count of 2 drops to 1 and is stored. A count of 1 drops to 0, which
            // deletes the entry and restores the saved layer.
            if (count > 0) {
                this.anchorCounts.put(anchor, Integer.valueOf(count));
            } else {
                LinkedHashMap linkedHashMap = this.anchorCounts;

                linkedHashMap.remove(anchor);


                d3.g_2 logTarget = styleNode.logger;
                if (logTarget != null) {
                    String tag = logTarget.i();
                    d3.h_2 level = d3.h_2.Info;
                    if (((d3.d_2) logTarget.y).a.compareTo(level) <= 0) {
                        logTarget.h(level, tag, "Restoring layer null", null);
                    }
                }
                StyleAccessor manager = styleNode.accessor;
                String id1 = layer.a();
                // The saved layer for the anchor is added under the removed node's id.
                // checkNotNull throws if nothing was saved for that anchor.
                R8.n_2 saved = this.savedLayers.remove(anchor);
                Intrinsics.checkNotNull(saved);
                manager.addLayer(id1, saved);
            }
        }


        d3.g_2 logTarget = styleNode.logger;
        if (logTarget != null) {
            String tag = logTarget.i();
            d3.h_2 level = d3.h_2.Info;
            if (((d3.d_2) logTarget.y).a.compareTo(level) <= 0) {
                logTarget.h(level, tag, "Removing layer ".concat(layer.a()), null);
            }
        }
        StyleAccessor manager = styleNode.accessor;
        manager.getClass();
        Intrinsics.checkNotNullParameter(layer, "layer");
        // ensureUsable runs before the detached check. When the accessor is detached, the style
        // call is skipped but added is still cleared.
        manager.ensureUsable("removeLayer");

        if (!manager.detached) {
            StyleHolder holder = manager.holder;
            holder.getClass();
            ((w_2) holder.style).p(layer.b());
        }
        node.added = false;
    }
}
