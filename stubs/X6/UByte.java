package X6;

/**
 * Stands in for a boxed kotlin.UByte under a renamed name; the real box's constructor is private,
 * so this is a plain box with the same equality.
 */
public final class UByte {
    public final byte data;

    public UByte(byte data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UByte && ((UByte) other).data == data;
    }

    @Override
    public int hashCode() {
        return data;
    }

    @Override
    public String toString() {
        return Integer.toString(data & 0xff);
    }
}
