package app.tasks;

import com.google.flatbuffers.Utf8;
import com.google.flatbuffers.Utf8Safe;

import java.nio.ByteBuffer;

/**
 * Stands in for FlatBuffers' default UTF-8 codec (flatbuffers-java 24.3.25) under the name the
 * tree's FlatBuffers table ({@code app.buffer.BufferReader}) uses: {@code instance} is the default
 * codec, made once; each member hands on to the real Utf8Safe.
 */
public final class TrainStopSelectTask extends Utf8 {
    public static TrainStopSelectTask instance;

    private final Utf8Safe codec = new Utf8Safe();

    @Override
    public int encodedLength(CharSequence text) {
        return codec.encodedLength(text);
    }

    @Override
    public void encodeUtf8(CharSequence text, ByteBuffer out) {
        codec.encodeUtf8(text, out);
    }

    @Override
    public String decodeUtf8(ByteBuffer buffer, int offset, int length) {
        return codec.decodeUtf8(buffer, offset, length);
    }
}
