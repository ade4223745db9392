/*
 * Implements several unrelated callback interfaces in one class, with kind recording which
 * constructor built the instance and therefore what delegate and target hold. The generic
 * constructor supports the duration formatting in e and the function forwarding in a and d. Kind 1
 * wraps a WorkManager database for preference reads and writes. Kind 2 drives a rewarded-video
 * adapter, kind 3 stores a source with an int array, and kind 5 caches a string read from its
 * source. Each method casts its fields without checking kind, so it is only valid on an instance
 * built for it.
 */
package app.navigation.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.RemoteException;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.Preference;

import com.google.android.gms.internal.ads.DN;
import com.google.android.gms.internal.ads.QZ;
import com.google.android.gms.internal.ads.cN;
import com.google.android.gms.internal.ads.fZ;
import com.google.android.gms.internal.ads.gw;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.ads.py;
import com.google.android.gms.internal.ads.sN;
import com.google.android.gms.internal.ads.uH;
import com.google.android.gms.internal.ads.xF;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import p3.u0_2;

public final class SdkBridge implements A6.r_2, py, e0.m_2 {
    public final int kind;
    public final Object delegate;
    public final Object target;

    public SdkBridge(int i, Object obj, Object obj2) {
        this.kind = i;
        this.delegate = obj;
        this.target = obj2;
    }

    /**
     * The Y2.c_2 helper is built on the same database, so insertPreference writes through it
     * inside the database's own transaction.
     */
    public SdkBridge(WorkDatabase_Impl workDatabase_Impl) {
        this.kind = 1;
        this.delegate = workDatabase_Impl;
        this.target = new Y2.c_2(workDatabase_Impl);
    }

    /**
     * The parent is only null-checked. Only the wrapper and callback are stored.
     */
    public SdkBridge(uH parent, xF wrapper, cN callback) {
        this.kind = 2;
        this.delegate = wrapper;
        this.target = callback;
        Objects.requireNonNull(parent);
    }

    public SdkBridge(QZ source, int[] values) {
        this.kind = 3;
        this.delegate = fZ.x(source);
        this.target = values;
    }

    /**
     * If source.c() throws RemoteException, the failure is logged and delegate stays null, so
     * toString then returns null.
     */
    public SdkBridge(u0_2 source) {
        this.kind = 5;
        this.target = source;
        String str = null;
        try {
            // lets the compiler accept the RemoteException handler below
            if (false) {
                throw (RemoteException) null;
            }
            str = source.c();
        } catch (RemoteException e) {
            t3.k.d("", e);
        }
        this.delegate = str;
    }

    @Override
    public String e(double durationSeconds) {
        // The input in seconds is rounded to whole minutes with a floor of 1. For example, 5430 s
        // is 90.5 min, which rint rounds half-to-even to 90, giving hours 1 and minutes 30. Thus
        // 10 s still shows as 1 minute.
        long iters = Math.max(1L, (long) Math.rint(durationSeconds / 60.0d));
        long hours = iters / 60;
        long minutes = iters % 60;
        String str = (String) this.delegate;

        // The hours form is printed as "1 <target> 30 <delegate>". Below an hour only minutes and
        // the delegate string are printed.
        if (hours > 0) {
            return hours + " " + (String) this.target + " " + minutes + " " + str;
        }
        return minutes + " " + str;
    }

    @Override
    public Object a(Object obj) {
        return ((Function1) this.target).invoke(obj);
    }

    @Override
    public cN b() {
        return (cN) this.target;
    }

    @Override
    public void c(boolean z, Context context, gw extras) throws oy {
        try {
            xF wrapper = (xF) this.delegate;
            DN adapter = (DN) wrapper.b;
            adapter.b(z);
            // Any Throwable from T() is wrapped in sN, so the outer handler turns it into an oy
            // carrying the original cause.
            try {
                adapter.a.T();
            } catch (Throwable e) {
                throw new sN(e);
            }
        } catch (sN e) {
            t3.k.g("Cannot show rewarded video.", e);
            throw new oy(e.getCause());
        }
    }

    @Override
    public Object d(e0.o_2 evaluationContext, Object obj) {
        return ((Function2) this.delegate).invoke(evaluationContext, obj);
    }

    @Override
    public String toString() {
        // Only kind 5 overrides the text form, returning the string read from the source at
        // construction.
        switch (this.kind) {
            case 5:
                return (String) this.delegate;
            default:
                return super.toString();
        }
    }

    public Long findLongPreference(String key) {
        // Room query objects are pooled, so acquire is paired with release in the finally block
        // below.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        acquire.bindString(1, key);
        WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.delegate;
        workDatabase_Impl.assertNotSuspendingTransaction();
        Cursor query = workDatabase_Impl.query(acquire, null);
        try {
            // A missing row and a stored SQL NULL both yield null, so callers cannot tell the two
            // apart.
            Long valueOf = (query.moveToFirst() && !query.isNull(0)) ? Long.valueOf(query.getLong(0)) : null;
            return valueOf;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public void insertPreference(Preference preference) {
        WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.delegate;
        workDatabase_Impl.assertNotSuspendingTransaction();
        // setTransactionSuccessful comes before endTransaction, so the write commits. If t()
        // throws, endTransaction runs without it, the write rolls back, and the throwable is
        // rethrown.
        workDatabase_Impl.beginTransaction();
        try {
            ((Y2.c_2) this.target).t(preference);
            workDatabase_Impl.setTransactionSuccessful();
            workDatabase_Impl.endTransaction();
        } catch (Throwable th) {
            workDatabase_Impl.endTransaction();
            throw th;
        }
    }
}
