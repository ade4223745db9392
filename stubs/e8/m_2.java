package e8;

import java.io.IOException;

/**
 * Stands in for OkHttp's Http2Connection under its R8 name (OkHttp is not on the class path): U is
 * its frame writer (D is ping(ack, payload1, payload2) with the payloads first), e is close(connection
 * code, stream code, cause); plain, nothing is sent.
 */
public class m_2 {
    public final Writer U = new Writer();
    public boolean closed;

    public void e(b_2 connectionCode, b_2 streamCode, IOException cause) {
        closed = true;
    }

    public static class Writer {
        public void D(int payload1, int payload2, boolean ack) throws IOException {
        }
    }
}
