package app.buffer;

import app.tasks.TrainStopSelectTask;

import java.nio.ByteBuffer;

public class BufferReader {
    public int offset;
    public int tag;
    public ByteBuffer byteBuffer;
    public int limit;

    public BufferReader() {
        // The first construction creates the shared task; later constructions leave it as is.
        if (TrainStopSelectTask.instance == null) {
            TrainStopSelectTask.instance = new TrainStopSelectTask();
        }
    }

    // Reads a short relative to offset, or 0 when index is not below limit
    public final int readShort(int index) {
        // Index is relative to offset: with offset 100, index 4 reads bytes 104 and 105.
        return index < this.limit ? this.byteBuffer.getShort(this.offset + index) : 0;
    }
}
