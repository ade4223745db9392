/*
 * Runs one of two jobs chosen by taskType, with target and payload cast to the types that job
 * expects. Type 0 builds the route list for a transit stop: it reads the stop's routes from the
 * fragment's repository, for stop types 1 to 3 regroups them by canonical route code and adds
 * routes named by the stop code that no existing group covers, then posts the result to the main
 * thread through StopDetailsBinder. Every other type registers a listener for a query and, the
 * first time that query is seen, sets up a target id, a view and the id-to-query mapping before
 * passing the initial view change on.
 */
package app.home.listeners;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import prisavel.net.mapsv3_java.data.transit.RouteVariant;
import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.data.transit.TransitRepository;
import prisavel.net.mapsv3_java.data.transit.TransitRoute;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class TransitLoadRunnable implements Runnable {
    /**
     * taskType 0 selects the stop-routes job and any other value the query-listener job; target
     * and payload are cast to match, so a mismatched pair fails with ClassCastException.
     */
    public final int taskType;
    public final Object target;
    public final Object payload;

    public TransitLoadRunnable(int taskType, Object target, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                // Loads the routes of a stop, grouped by route code, adding routes named in the stop code.
                HomeFragment fragment = (HomeFragment) this.target;
                TransitRepository repository = fragment.transitRepository;
                TransitStop transitStop = (TransitStop) this.payload;
                // With no repository the stop gets an empty list and the regrouping below is
                // skipped.
                List<StopRouteInfo> routesForStop = repository == null
                        ? new ArrayList<>() : repository.getRoutesForStop(transitStop.getStopId());
                if (fragment.transitRepository != null) {
                    int type = transitStop.getStopType();
                    // Only stop types 1, 2 and 3 are regrouped; other types keep the repository's
                    // order unchanged.
                    if (type == 1 || type == 2 || type == 3) {
                        // LinkedHashMap keeps route codes in the order first seen, which decides
                        // where groups not named in the stop code land at the end.
                        LinkedHashMap<String, List<StopRouteInfo>> routesByCode = new LinkedHashMap<>();
                        Iterator<StopRouteInfo> routeIterator = routesForStop.iterator();
                        while (routeIterator.hasNext()) {
                            StopRouteInfo routeInfo = routeIterator.next();
                            String routeCode = routeInfo.getRouteShortName();
                            // TextUtils.isEmpty treats null and "" alike, so a missing short name
                            // falls back to the route id.
                            if (TextUtils.isEmpty(routeCode)) {
                                routeCode = routeInfo.getRouteId();
                            }
                            String canonical = HomeFragment.canonicalRouteCode(routeCode);
                            // A route whose canonical code is empty joins no group; if any group
                            // is formed, the list is rebuilt from groups alone and that route is
                            // dropped.
                            if (!TextUtils.isEmpty(canonical)) {
                                List<StopRouteInfo> group = routesByCode.get(canonical);
                                if (group == null) {
                                    group = new ArrayList<>();
                                    routesByCode.put(canonical, group);
                                }
                                group.add(routeInfo);
                            }
                        }
                        String stopCode = transitStop.getStopCode();
                        // Without a stop code the stop id is split instead.
                        if (TextUtils.isEmpty(stopCode)) {
                            stopCode = transitStop.getStopId();
                        }
                        List<String> stopCodeParts;
                        if (TextUtils.isEmpty(stopCode)) {
                            stopCodeParts = Collections.EMPTY_LIST;
                        } else {
                            // Slashes and underscores count as hyphens: "12/7_A" becomes "12-7-A"
                            // and splits into 12, 7 and A, each canonicalised, with duplicates and
                            // empty results discarded in first-seen order.
                            String[] split = stopCode.replace('/', '-').replace('_', '-').split("-");
                            LinkedHashSet<String> codeSet = new LinkedHashSet<>();
                            for (String s : split) {
                                String canonicalPart = HomeFragment.canonicalRouteCode(s);
                                if (!TextUtils.isEmpty(canonicalPart)) {
                                    codeSet.add(canonicalPart);
                                }
                            }
                            stopCodeParts = new ArrayList<>(codeSet);
                        }
                        for (String s : stopCodeParts) {
                            if (routesByCode.containsKey(s)) {
                                continue;
                            }
                            // The canonical code is tried as a route id; codes the repository does
                            // not know are skipped, as are codes that already match a route of the
                            // stop.
                            TransitRoute transitRoute = fragment.transitRepository.getRouteById(s);
                            if (transitRoute == null) {
                                continue;
                            }
                            List<RouteVariant> variants = fragment.transitRepository.getRouteVariants(transitRoute.getRouteId());
                            String variantId = "";
                            int directionId = 0;
                            // Without variants the synthetic entry gets an empty variant id and
                            // direction 0; otherwise the first variant supplies both.
                            if (!variants.isEmpty()) {
                                variantId = variants.get(0).getVariantId();
                                directionId = variants.get(0).getDirectionId();
                            }
                            // The route's own short name is preferred, falling back to the code
                            // when it is empty.
                            String shortName = TextUtils.isEmpty(transitRoute.getShortName()) ? s : transitRoute.getShortName();
                            StopRouteInfo syntheticInfo = new StopRouteInfo(variantId,
                                    transitRoute.getRouteId(), shortName, transitRoute.getLongName(),
                                    transitRoute.getRouteType(), directionId, transitRoute.getColor());
                            ArrayList<StopRouteInfo> synthesized = new ArrayList<>();
                            synthesized.add(syntheticInfo);
                            routesByCode.put(s, synthesized);
                        }
                        // Rebuilt order puts groups named in the stop code first, in stop-code
                        // order, then the rest in first-seen order; for stop code "B-A" and routes
                        // seen as A, C, B, with codes that canonicalise to themselves, this yields
                        // B, A, C.
                        if (!routesByCode.isEmpty()) {
                            routesForStop = new ArrayList<>();
                            LinkedHashSet<String> addedCodes = new LinkedHashSet<>();
                            for (String s : stopCodeParts) {
                                List<StopRouteInfo> routes = routesByCode.get(s);
                                if (routes != null && !routes.isEmpty()) {
                                    routesForStop.addAll(routes);
                                    addedCodes.add(s);
                                }
                            }
                            for (Map.Entry<String, List<StopRouteInfo>> entry : routesByCode.entrySet()) {
                                if (!addedCodes.contains(entry.getKey())) {
                                    routesForStop.addAll(entry.getValue());
                                }
                            }
                        }
                    }
                }
                // Only the binding is moved onto the main thread; the lookups above run on
                // whichever thread executes this runnable.
                Handler handler = new Handler(Looper.getMainLooper());
                StopDetailsBinder binder = new StopDetailsBinder(fragment, transitStop, routesForStop);
                handler.post(binder);
                break;
            }
            default: {
                // Adds a query listener and starts listening to the query when it is new.
                u5.p_2 listenTarget = (u5.p_2) this.target;
                u5.j_2 previous = listenTarget.g;
                // getClass() throws NullPointerException if listenTarget.g is null, before any
                // state changes.
                previous.getClass();
                u5.B_2 listener = (u5.B_2) this.payload;
                u5.A_2 query = listener.a;
                HashMap<u5.A_2, u5.j_2.b_2> queryListeners = previous.b;
                u5.j_2.b_2 queryListenerInfo = queryListeners.get(query);
                boolean isNewQuery;
                // isNewQuery is true only when queryListeners had no entry; a fresh entry is then
                // stored so later listeners for the same query share it.
                if (queryListenerInfo == null) {
                    isNewQuery = true;
                } else {
                    isNewQuery = false;
                }
                if (isNewQuery) {
                    queryListenerInfo = new u5.j_2.b_2();
                    queryListeners.put(query, queryListenerInfo);
                }
                queryListenerInfo.a.add(listener);
                // The listener receives previous.d, and that same value is used in the check
                // below.
                u5.y_2 onlineState = listener.e = previous.d;
                u5.N_2 queryEvent = listener.f;
                boolean raisedEvent = false;
                // listener.b is called only when listener.f is set, listener.d is false and
                // listener.c accepts that value with onlineState; raisedEvent records whether it
                // ran, and the next check is given its negation.
                if (queryEvent != null) {
                    if (!listener.d) {
                        if (listener.c(queryEvent, onlineState)) {
                            listener.b(listener.f);
                            raisedEvent = true;
                        }
                    }
                }
                h5.a_2.g(!raisedEvent, "onOnlineStateChanged() shouldn't raise an event for brand-new listeners.");
                u5.N_2 latestSnapshot = queryListenerInfo.b;
                // An entry that already holds a value in its b field offers it to the new
                // listener, and previous.b() runs when listener.a returns true.
                if (latestSnapshot != null && listener.a(latestSnapshot)) {
                    previous.b();
                }
                // The rest runs once per query, when its first listener arrives; later listeners
                // only join the shared entry above.
                if (isNewQuery) {
                    u5.E_2 syncEngine = previous.a;
                    syncEngine.a("listen");
                    HashMap<u5.A_2, u5.C_2> viewsByQuery = syncEngine.c;
                    h5.a_2.g(!viewsByQuery.containsKey(query), "We already listen to query: %s", query);
                    u5.F_2 queryData = query.k();
                    x5.q_2 remoteStore = syncEngine.a_5;
                    x5.f0_2 targetData = remoteStore.j.b(queryData);
                    int targetId;
                    // An id already known for queryData is reused; otherwise the "Allocate target"
                    // task is handed to remoteStore.a.Q0 and the id and data are read from
                    // allocation right after that call returns.
                    if (targetData != null) {
                        targetId = targetData.b;
                    } else {
                        x5.q_2.a_2 allocation = new x5.q_2.a_2();
                        x5.l_2 allocateTask = new x5.l_2(remoteStore, allocation, queryData);
                        remoteStore.a.Q0("Allocate target", allocateTask);
                        targetId = allocation.b;
                        targetData = allocation.a;
                    }
                    SparseArray<x5.f0_2> targetsById = remoteStore.k;
                    // targetsById and remoteStore.l are filled only for an id not yet present, so
                    // existing entries are not overwritten here.
                    if (targetsById.get(targetId) == null) {
                        targetsById.put(targetId, targetData);
                        remoteStore.l.put(queryData, targetId);
                    }
                    syncEngine.b.c(targetData);
                    Z5.e_2 searchHistoryStore = remoteStore.a(query, true);
                    B5.P_2 targetChange = null;
                    HashMap<Integer, List<u5.A_2>> targetsToQueries = syncEngine.d;
                    // When other queries already use this id, targetChange carries whether the
                    // first of them has a view in the SYNCED state, with empty key sets; otherwise
                    // it stays null.
                    if (targetsToQueries.get(targetId) != null) {
                        boolean currentStatus = viewsByQuery.get(targetsToQueries.get(targetId).get(0)).c.b == u5.N_2.a_2.SYNCED;
                        q5.e_2<y5.i_2> emptyKeys;
                        targetChange = new B5.P_2(com.google.protobuf.h_2.z, currentStatus, emptyKeys = y5.i_2.A, emptyKeys, emptyKeys);
                    }
                    // The view change computed here goes to syncEngine.i for this id before the
                    // new view is stored in viewsByQuery.
                    u5.M_2 materializer = new u5.M_2(query, (q5.e_2) searchHistoryStore.z);
                    U.g_2 viewChange = materializer.a(materializer.c((q5.c_2) searchHistoryStore.y, null), targetChange);
                    syncEngine.i(targetId, (List) viewChange.z);
                    viewsByQuery.put(query, new u5.C_2(query, targetId, materializer));
                    // The id-to-query list is created with capacity 1 on first use and then
                    // appended to, so several queries can share one target id.
                    if (!targetsToQueries.containsKey(targetId)) {
                        targetsToQueries.put(targetId, new ArrayList(1));
                    }
                    targetsToQueries.get(targetId).add(query);
                    // Only the view change's y value is forwarded, wrapped as a single-element
                    // list.
                    syncEngine.m.a(Collections.singletonList((u5.N_2)viewChange.y));
                }
                break;
            }
        }
    }
}
