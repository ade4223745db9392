/*
 * ConfigLookup fills two roles through the same two untyped fields, whose runtime types depend on
 * the caller. lookup casts them to a c2_2 and a String key, and reads a string from a content
 * provider through a cache held in static fields of U1_2. The A10 callbacks g and j cast them to a
 * pO target and a tO, and hand a task for the target to a handler reached through the tO.
 * PainterNode also builds one with the no-argument constructor and fills both fields itself.
 */
package app.style;

import T.y0_2;
import android.content.ContentResolver;
import android.database.Cursor;
import com.google.android.gms.internal.ads.A10;
import com.google.android.gms.internal.ads.ix;
import com.google.android.gms.internal.ads.pO;
import com.google.android.gms.internal.ads.tO;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.internal.measurement.U1_2;
import com.google.android.gms.internal.measurement.c2_2;

import java.io.Serializable;
import java.util.HashMap;

public final class ConfigLookup implements A10 {

    public Object context;
    public Object key;

    public ConfigLookup(Object context, Serializable key) {
        this.context = context;
        this.key = key;
    }

    // Reads the value for the key from the provider at U1_2.a, caching results per key.
    public Object lookup() {
        c2_2 context = (c2_2) this.context;
        String key = (String) this.key;
        ContentResolver resolver = context.a.getContentResolver();

        Object token;

        // All cache state lives in static fields of U1_2 and is guarded by its class lock, so
        // every instance shares one cache.
        synchronized (U1_2.class) {

            HashMap cache = U1_2.e;

            // The first call creates the cache and a fresh token and registers an observer on the
            // provider URI. On later calls, if U1_2.d is set, every cache map is cleared and the
            // token is replaced. getAndSet clears the flag, so each setting causes exactly one
            // reset.
            if (cache == null) {
                U1_2.d.set(false);
                U1_2.e = new HashMap<>();
                U1_2.j = new Object();
                resolver.registerContentObserver(U1_2.a, true, new T1_2(null));
            } else if (U1_2.d.getAndSet(false)) {
                U1_2.e.clear();
                U1_2.f.clear();
                U1_2.g.clear();
                U1_2.h.clear();
                U1_2.i.clear();
                U1_2.j = new Object();
            }
            // The token is captured under the lock so that a result fetched after a concurrent
            // reset is not written into the cleared cache.
            token = U1_2.j;
            // A cached null counts as a hit, because containsKey is checked rather than the stored
            // value.
            if (U1_2.e.containsKey(key)) {
                String str = U1_2.e.get(key);
                return str != null ? str : null;
            }
            int length = U1_2.k.length;
        }
        // The query runs outside the lock, passing the key as the only selection argument. Only
        // column 1 of the first row is read.
        Cursor cursor = resolver.query(U1_2.a, null, null, new String[]{key}, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                String message = cursor.getString(1);

                if (message != null && message.equals(null)) {
                    message = null;
                }
                synchronized (U1_2.class) {
                    if (token == U1_2.j) {
                        U1_2.e.put(key, message);
                    }
                }
                return message;
            }
            // With no row, the miss is cached as null so that later calls skip the query, but only
            // if no reset happened meanwhile.
            synchronized (U1_2.class) {
                if (token == U1_2.j) {
                    U1_2.e.put(key, null);
                }
            }
            return null;
        } finally {
            // The cursor is closed on every path, including the early returns above.
            cursor.close();
        }
    }

    public ConfigLookup() {
    }

    /**
     * The success and failure callbacks differ only in what they post: g wraps the target alone,
     * while j wraps the target together with the error. Both pass the wrapped task to the
     * handler's M.
     */
    @Override
    public void g(Object data) {
        ix handler = ((tO) this.key).f.c;
        pO target = (pO) this.context;
        handler.M(new Q5.e_2(6, target));
    }

    @Override
    public void j(Throwable error) {
        ix handler = ((tO) this.key).f.c;
        pO target = (pO) this.context;
        handler.M(new y0_2(5, target, error));
    }
}
