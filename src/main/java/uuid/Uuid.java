/*
 * Immutable 128-bit identifier stored as two longs, with NIL holding zero in both. Ordering
 * compares the high half first and treats each half as unsigned. Equality requires both halves to
 * match. toString writes the 36-character hyphenated form, filling the groups between hyphens
 * through p_2.d.
 */
package uuid;

import Q5.p_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class Uuid implements Comparable, Serializable {
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    @Override
    public final int compareTo(Object o) {
        Uuid other = (Uuid) o;
        Intrinsics.checkNotNullParameter(other, "other");
        long mostBits = this.mostSignificantBits;
        long otherMostBits = other.mostSignificantBits;
        // unsigned comparison
        if (mostBits != otherMostBits) {
            // XOR with MIN_VALUE flips the sign bit, so a signed compare gives unsigned order,
            // e.g. -1 (all bits set) becomes MAX_VALUE and sorts after 1.
            return Long.compare(mostBits ^ Long.MIN_VALUE, otherMostBits ^ Long.MIN_VALUE);
        }
        return Long.compare(this.leastSignificantBits ^ Long.MIN_VALUE, other.leastSignificantBits ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) other;
        return this.mostSignificantBits == uuid.mostSignificantBits && this.leastSignificantBits == uuid.leastSignificantBits;
    }

    @Override
    public final int hashCode() {
        // The halves are XORed first, so swapped halves such as (1, 2) and (2, 1) get the same
        // hash.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    @Override
    public final String toString() {
        // The 36 bytes are 32 digits plus hyphens (ASCII 45) at 8, 13, 18 and 23, giving groups of
        // 8, 4, 4, 4 and 12 characters.
        byte[] bytes = new byte[36];
        p_2.d(this.mostSignificantBits, bytes, 0, 0, 4);
        bytes[8] = 45;
        p_2.d(this.mostSignificantBits, bytes, 9, 4, 6);
        bytes[13] = 45;
        p_2.d(this.mostSignificantBits, bytes, 14, 6, 8);
        bytes[18] = 45;
        p_2.d(this.leastSignificantBits, bytes, 19, 0, 2);
        bytes[23] = 45;
        p_2.d(this.leastSignificantBits, bytes, 24, 2, 8);
        // Every byte is ASCII, so decoding as UTF-8 yields one character per byte.
        return new String(bytes, Charsets.UTF_8);
    }
}
