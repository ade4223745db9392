/*
 * Decompresses an in-memory gzip byte array into a new array, reading the stream in 8 KiB chunks
 * until it ends.
 */
package app.maps;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class GzipUtils {
	// Expand gzip data
	public static byte[] gunzip(byte[] data) throws IOException {
		try (InputStream input = new GZIPInputStream(new ByteArrayInputStream(data))) {
			// Starting capacity guesses four times the input size, at least 64 bytes; the output
			// grows past it as needed.
			ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(64, data.length * 4));
			byte[] buffer = new byte[8192];
			while (true) {
				int read = input.read(buffer);
				if (read == -1) {
					break;
				}
				output.write(buffer, 0, read);
			}
			return output.toByteArray();
		}
	}
	public static final byte[] PMTILES_MAGIC = {80, 77, 84, 105, 108, 101, 115};
}
