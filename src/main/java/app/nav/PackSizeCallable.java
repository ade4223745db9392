/*
 * Returns the navassets pack's total size in bytes. It falls back to 1048576 (1024×1024) when the
 * state is missing, reports no positive size, or the query throws. Callers therefore always get a
 * positive size.
 */
package app.nav;

import android.util.Log;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class PackSizeCallable implements Callable {
    public final NavAssetManager manager;

    public PackSizeCallable(NavAssetManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object call() {
        NavAssetManager manager = this.manager;
        long size;
        try {
            AssetPackState state = h4.k.a(manager.assetPackManager.c(Collections.singletonList("navassets"))).b()
                    .get("navassets");
            if (state != null && state.h() > 0L) {
                size = state.h();
            } else {
                size = 1048576L;
            }
        } catch (Exception e) {
            Log.e("NavAssetManager", "Error getting pack size", e);
            size = 1048576L;
        }
        return size;
    }
}
