package Q5;

import kotlin.uuid.UuidKt;

/**
 * Stands in for kotlin-stdlib's UUID helpers under their R8 name: {@code d} is formatBytesInto, which
 * writes bytes startByte..endByte of a long as hex digits into a byte array; it hands on to the stdlib.
 */
public final class p_2 {
    private p_2() {
    }

    public static void d(long value, byte[] destination, int destinationOffset, int startByte, int endByte) {
        UuidKt.formatBytesInto(value, destination, destinationOffset, startByte, endByte);
    }
}
