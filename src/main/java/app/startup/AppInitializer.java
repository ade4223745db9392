/*
 * Runs startup initializers named in a metadata Bundle. discoverAndInitialize collects each key
 * whose value equals the androidx_startup string and whose class implements Initializer.
 * doInitialize then creates each one after its dependencies, depth first. Created objects are
 * cached in initialized, and a set of classes still in progress detects cycles. A single shared
 * instance is obtained through getInstance.
 */
package app.startup;

import prisavel.net.mapsv3_java.R;
import tracing.Tracing;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object lock = new Object();
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discovered = new HashSet();
    public final HashMap initialized = new HashMap();

    public AppInitializer(Context context) {
        // Stores the application context, so the singleton does not hold on to the caller's
        // Activity or Service.
        this.appContext = context.getApplicationContext();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check under the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle bundle) {
        String string = this.appContext.getString(R.string.androidx_startup);
        // A null bundle initializes nothing.
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator it = bundle.keySet().iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    HashSet hashSet2 = this.discovered;
                    if (!hasNext) {
                        break;
                    }
                    String str = (String) it.next();
                    if (string.equals(bundle.getString(str, null))) {
                        Class cls = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            hashSet2.add(cls);
                        }
                    }
                }
                // One in-progress set is shared by all top-level calls. Each class removes itself
                // after a successful create, so the set is empty again between calls.
                Iterator it2 = this.discovered.iterator();
                while (it2.hasNext()) {
                    doInitialize((Class) it2.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    public final synchronized Object doInitialize(Class cls, HashSet hashSet) {
        Object create;
        boolean isEnabled = Tracing.isEnabled();
        try {
            if (isEnabled) {
                Tracing.beginSection(cls.getSimpleName());
            }
            // Example: if A depends on B and B depends on A, initializing A adds A and recurses
            // into B. B's dependency A is then found here, so this exception is raised and wrapped
            // in InitializationException by the catch blocks of both B and A.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            HashMap hashMap = this.initialized;
            // A class that is already cached is returned as is instead of being created again.
            if (hashMap.containsKey(cls)) {
                create = hashMap.get(cls);
            } else {
                hashSet.add(cls);
                try {
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class cls2 = (Class) it.next();
                            if (!hashMap.containsKey(cls2)) {
                                doInitialize(cls2, hashSet);
                            }
                        }
                    }
                    create = initializer.create(this.appContext);
                    hashSet.remove(cls);
                    hashMap.put(cls, create);
                } catch (Throwable th) {
                    throw new InitializationException(th);
                }
            }
            return create;
        } finally {
            Trace.endSection();
        }
    }
}
