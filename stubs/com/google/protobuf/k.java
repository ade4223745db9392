package com.google.protobuf;

/**
 * Stands in for protobuf-javalite's CodedOutputStream under its R8 name: h1 is
 * computeUInt32SizeNoTag, the bytes of an unsigned varint. The real jar can't come beside the
 * tree's protobuf stand-ins (GeneratedMessageLite, Timestamp), whose names it also holds.
 */
public final class k {
    private k() {
    }

    public static int h1(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
