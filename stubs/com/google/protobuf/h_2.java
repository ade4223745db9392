package com.google.protobuf;

/**
 * Stands in for the Firestore SDK's protobuf ByteString (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it; app.dashboard.DashboardActionRunnable
 * (its last kind) only carries one over.
 */
public final class h_2 {
    public static final h_2 z = new h_2();

    private h_2() {
    }
}
