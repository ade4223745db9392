/*
 * Reads a geographic bounding box from a tile archive's fixed-size header, returning null for a
 * missing or short file, wrong magic bytes, an I/O error, or coordinates that are out of range or
 * inverted.
 */
package app.maps;

import geo.Bounds;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PmtilesHeader {
	public static final byte[] PMTILES_MAGIC = {80, 77, 84, 105, 108, 101, 115};

	// Read bounds from PMTiles header
	public static Bounds readBounds(File file) {
		if (file == null) {
			return null;
		}
		if (!file.exists()) {
			return null;
		}
		// A single read must fill all 127 bytes; fewer gives null.
		byte[] header = new byte[127];
		try (InputStream stream = new FileInputStream(file)) {
			int read = stream.read(header);
			if (read < 127) {
				return null;
			}
			for (int i = 0; i < 7; i += 1) {
				if (header[i] != PMTILES_MAGIC[i]) {
					return null;
				}
			}
			ByteBuffer buffer = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
			((Buffer) buffer).position(8);
			// Skip the header fields that come before the bounds
			for (int i3 = 0; i3 < 11; i3 += 1) {
				buffer.getLong();
			}
			for (int i4 = 0; i4 < 6; i4 += 1) {
				buffer.get();
			}
			// Offset: 8 + 11 longs × 8 bytes = 96, plus 6 single bytes = 102, so the four
			// little-endian int32 values fill bytes 102 to 117.
			int minLon = buffer.getInt();
			int minLat = buffer.getInt();
			int maxLon = buffer.getInt();
			int maxLat = buffer.getInt();
			// Stored as degrees × 10^7: 1234567890 becomes 123.456789.
			double minLonValue = ((double)minLon) / 1.0E7D;
			double minLatValue = ((double)minLat) / 1.0E7D;
			double maxLonValue = ((double)maxLon) / 1.0E7D;
			double maxLatValue = ((double)maxLat) / 1.0E7D;
			// Latitudes must lie in [-90, 90] and longitudes in [-180, 180], with min ≤ max for
			// each, so a box crossing the antimeridian, with min longitude above max, is rejected.
			if (minLatValue >= -90.0D) {
			} else {
				return null;
			}
			if (minLatValue <= 90.0D) {
			} else {
				return null;
			}
			if (maxLatValue >= -90.0D) {
			} else {
				return null;
			}
			if (maxLatValue <= 90.0D) {
			} else {
				return null;
			}
			if (minLonValue >= -180.0D) {
			} else {
				return null;
			}
			if (minLonValue <= 180.0D) {
			} else {
				return null;
			}
			if (maxLonValue >= -180.0D) {
			} else {
				return null;
			}
			if (maxLonValue <= 180.0D) {
			} else {
				return null;
			}
			if (minLatValue <= maxLatValue) {
			} else {
				return null;
			}
			if (minLonValue <= maxLonValue) {
			} else {
				return null;
			}
			return new Bounds(minLatValue, minLonValue, maxLatValue, maxLonValue);
		} catch (IOException e) {
			return null;
		}
	}
}
