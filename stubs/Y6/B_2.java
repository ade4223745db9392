package Y6;

import kotlin.collections.MapsKt;

/** Stands in for kotlin.collections.MapsKt (JVM part) under its R8 name; each member hands on to it. */
public final class B_2 {
    private B_2() {
    }

    /** mapCapacity */
    public static int h(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
