/*
 * Gathers small static helpers and three style defaults built inside composer groups. The pack
 * methods share packLong, which puts a float's raw bits in the low 32 bits under caller-chosen
 * high bits. isInstantApp2 keeps a process-wide cached answer tied to the application context it
 * was computed for. It is synchronized so the two static cache fields change together.
 */
package app.instantapp;

import android.content.Context;

import app.descriptors.ContextualDescriptor;
import app.descriptors.Descriptor;
import app.factory.InstanceFactory;
import app.fonts.Weight;
import app.lambdas.TextStyleSpec;
import app.messages.Severity;
import app.navigation.ui.NavigationStyleDefaults;
import app.platform.PlatformVersion;
import app.reflect.ClassRef;
import app.runtime.Composer;
import app.semantics.PropertyConfig;
import app.semantics.PropertyKey;
import app.serialization.TypeMarker;
import app.styling.StyleDefaults;
import app.theme.ThemeUtils;
import app.threads.WorkerThreadFactory;
import app.util.Validation;
import app.values.IntValue;
import app.wrappers.NullableDescriptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MiscUtils implements InstanceFactory, TypeMarker, StyleDefaults {
    public static Context appContext;
    public static Boolean instantAppCache;

    public static IntValue fromInt(int value) {
        return new IntValue(value);
    }


    /**
     * Follows NullableDescriptor wrappers recursively until a ContextualDescriptor supplies its
     * classRef; any other descriptor, at any depth, yields null.
     */
    public static ClassRef unwrap(Descriptor descriptor) {
        Descriptor current = descriptor;
        if (current instanceof ContextualDescriptor) {
            return ((ContextualDescriptor) current).classRef;
        }
        return current instanceof NullableDescriptor ? unwrap(((NullableDescriptor) current).original) : null;
    }

    /**
     * Uses different high bits from packInt and packDouble, so the same float gets a different
     * unit type here.
     */
    public static long packFloat(float value) {
        return packLong(8589934592L, value);
    }


    public static Object resolveValue(PropertyConfig config, PropertyKey key) {
        Object obj = config.values.lookup(key);
        if (obj == null) {
            obj = null;
        }
        return obj;
    }

    /**
     * The double is narrowed to float first, so digits beyond float precision are lost before
     * packing.
     */
    public static long packDouble(double value) {
        return packLong(4294967296L, (float) value);
    }

    public static long packInt(int value) {
        return packLong(4294967296L, (float) value);
    }

    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext;
        Boolean boolValueOf;
        applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        // Recomputes when nothing is cached yet or when a different application context is seen;
        // otherwise the cached Boolean is returned without asking the platform again.
        if (cachedContext == null || instantAppCache == null || cachedContext != applicationContext) {
            instantAppCache = null;
            if (PlatformVersion.isAtLeastO()) {
                boolValueOf = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                // Older platforms: detect the instant apps runtime by its class
                try {
                    // Only whether the class can be loaded matters, and it is looked up through
                    // the passed context's class loader, not the application context's.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    boolValueOf = Boolean.TRUE;
                } catch (ClassNotFoundException unused) {
                    boolValueOf = Boolean.FALSE;
                }
            }
            instantAppCache = boolValueOf;
            appContext = applicationContext;
        }
        return instantAppCache;
    }

    // Upper bits carry the unit type, the lower 32 bits the float's raw bits
    public static long packLong(long typeBits, float value) {
        // The mask stops sign extension: -1.0f has raw bits 0xBF800000, a negative int, and
        // without the mask widening would set all 32 high bits and wipe out typeBits.
        long bits = Float.floatToRawIntBits(value) & 4294967295L;
        return typeBits | bits;
    }

    public static String describeObject(Object obj) {
        // Anonymous classes have an empty simple name, so their full name is used instead; %07x
        // zero-pads the identity hash to at least seven hex digits, so 255 gives "00000ff".
        return (obj.getClass().isAnonymousClass() ? obj.getClass().getName() : obj.getClass().getSimpleName()) + "@" + String.format("%07x", new Object[]{Integer.valueOf(System.identityHashCode(obj))});
    }

    @Override
    public Object create() {
        // Each call returns a new single-thread executor rather than a shared one.
        ExecutorService executorService = Executors.newSingleThreadExecutor(new WorkerThreadFactory());
        Validation.requireValue(executorService);
        return executorService;
    }

    public TextStyleSpec createTextStyle(Composer composer) {
        // startGroup and endGroup must stay paired around the lookup so the composer's groups stay
        // balanced.
        composer.startGroup(1307171495);
        TextStyleSpec style = new TextStyleSpec(NavigationStyleDefaults.selectSurfaceColor(composer), packInt(20), Weight.STRONG, 16777208);
        composer.endGroup();
        return style;
    }

    public TextStyleSpec createLabelStyle(Composer composer) {
        composer.startGroup(-1033782681);
        // The color follows whether the theme is dark, the size is 14 and no weight is given.
        TextStyleSpec style = new TextStyleSpec(ThemeUtils.isDarkTheme(composer) ? NavigationStyleDefaults.onSurfaceColor : NavigationStyleDefaults.darkOutlineColor, packInt(14), (Weight) null, 16777212);
        composer.endGroup();
        return style;
    }

    public Severity defaultSeverity(Composer composer) {
        composer.startGroup(998074357);
        Severity severity = Severity.INFORMATIONAL;
        composer.endGroup();
        return severity;
    }
}
