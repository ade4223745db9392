/*
 * Runs one of two background jobs chosen by the variant. Variant 0 reports whether the navigation
 * asset pack is downloaded, downloading or absent, checking files on disk first and then the pack
 * manager's reported state. Any other variant collects the stored entries of a D5.f_2 controller
 * into a heartbeats JSON payload, then gzips it and base64-encodes it into a string.
 */
package app.nav;

import V4.N_2;

import android.util.Base64OutputStream;
import android.util.Log;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NavPackStatusCallable implements Callable {
    public final int variant;
    public final Object source;

    public NavPackStatusCallable(int type, Object source) {
        this.variant = type;
        this.source = source;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.variant) {
            case 0: {
                NavAssetManager manager = (NavAssetManager)this.source;
                NavAssetManager.PackStatus status;
                // A forced redownload reports NOT_DOWNLOADED without looking at disk or pack
                // state, so a complete pack on disk is still fetched again.
                if (manager.forceRedownload) {
                    status = NavAssetManager.PackStatus.NOT_DOWNLOADED;
                } else {
                    V4.c_2 packManager = manager.assetPackManager;
                    N_2 location = packManager.f();
                    if (location != null) {
                        String path = location.d;
                        if (path != null) {
                            File navDir = new File(path, "nav-gh");
                            // The pack counts as installed only if both the nav-gh folder and its
                            // nodes file exist at the pack location. A missing location or path
                            // falls through to the state query.
                            if (navDir.exists() && new File(navDir, "nodes").exists()) {
                                return NavAssetManager.PackStatus.DOWNLOADED;
                            }
                        }
                    }
                    try {
                        // Asks for the state of the single pack navassets. Any exception is logged
                        // and treated as not downloaded.
                        AssetPackState state = h4.k.a(packManager.c(Collections.singletonList("navassets")))
                                .b().get("navassets");
                        if (state != null) {
                            int packStatus = state.g();
                            // Status codes 1, 2 and 3 map to DOWNLOADING and 4 maps to DOWNLOADED.
                            // Any other code, or a null state, ends as NOT_DOWNLOADED.
                            if (packStatus == 2 || packStatus == 1 || packStatus == 3) {
                                return NavAssetManager.PackStatus.DOWNLOADING;
                            }
                            if (packStatus == 4) {
                                return NavAssetManager.PackStatus.DOWNLOADED;
                            }
                        }
                    } catch (Exception e) {
                        Log.e("NavAssetManager", "Error checking pack state", e);
                    }
                    status = NavAssetManager.PackStatus.NOT_DOWNLOADED;
                }
                return status;
            }
            default: {
                D5.f_2 controller = (D5.f_2)this.source;
                // The controller lock keeps the c() read and the b() call on storage from
                // interleaving with other code that synchronizes on the controller.
                synchronized (controller) {
                    D5.j_2 storage = (D5.j_2) controller.a.get();
                    ArrayList list = storage.c();
                    storage.b();
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < list.size(); i++) {
                        D5.k entry = (D5.k) list.get(i);
                        JSONObject object = new JSONObject();
                        object.put("agent", entry.b());
                        // Each entry becomes an object holding its agent and its dates array. An
                        // empty list gives an empty heartbeats array.
                        object.put("dates", new JSONArray(entry.a()));
                        array.put(object);
                    }
                    JSONObject object = new JSONObject();
                    object.put("heartbeats", array);
                    object.put("version", "2");
                    // Gzipped JSON, base64-encoded.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Try-with-resources closes gzip first and base64 second, so the gzip trailer
                    // is written and the encoder flushes its last characters into the buffer.
                    try (Base64OutputStream base64 = new Base64OutputStream(stream, 11);
                            GZIPOutputStream gzip = new GZIPOutputStream(base64)) {
                        gzip.write(object.toString().getBytes("UTF-8"));
                    }
                    // The buffer is read only after the try block has closed both streams. Reading
                    // it earlier would miss the gzip trailer and the final base64 output.
                    return stream.toString("UTF-8");
                }
            }
        }
    }
}
