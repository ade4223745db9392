package bytes;

import okio.ByteString;

/**
 * Stands in for okio's ByteString (okio 3.9.1) under the name the tree's Punycode uses:
 * {@code DEFAULT} is the empty string, {@code Companion.fromString} is encodeUtf8.
 */
public final class ByteData extends ByteString {
    public static final ByteData DEFAULT = new ByteData(ByteString.EMPTY.toByteArray());
    public static final Companion Companion = new Companion();

    private ByteData(byte[] data) {
        super(data);
    }

    public static final class Companion {
        public ByteData fromString(String text) {
            return new ByteData(ByteString.Companion.encodeUtf8(text).toByteArray());
        }
    }
}
