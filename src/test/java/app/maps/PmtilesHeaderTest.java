/*
 * Checks that PmtilesHeader.readBounds turns a PMTiles header into geographic bounds, both on the
 * bundled map and on hand-built headers that it must reject with null.
 */
package app.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import geo.Bounds;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PmtilesHeaderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a 127-byte little-endian header: the magic, version byte 3, and at offset 102 the
     * west, south, east and north edges as int32 in units of 1e-7 degree. Only the first length
     * bytes are written, so a short length truncates the file.
     */
    private File pmtiles(byte[] magic, int length, int minLon, int minLat, int maxLon, int maxLat) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(127).order(ByteOrder.LITTLE_ENDIAN);
        b.put(magic).put((byte) 3);
        b.position(102);
        b.putInt(minLon).putInt(minLat).putInt(maxLon).putInt(maxLat);
        File f = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b.array(), 0, length);
        }
        return f;
    }

    @Test
    public void readsTheRegionBoundsFromTheBundledMap() throws IOException {
        Context context = ApplicationProvider.getApplicationContext();
        File map = new File(tmp.getRoot(), "rangoon_myanmar.pmtiles");
        try (InputStream in = context.getAssets().open("maps/rangoon_myanmar/rangoon_myanmar.pmtiles")) {
            Files.copy(in, map.toPath());
        }
        Bounds b = PmtilesHeader.readBounds(map);
        assertEquals(16.3, b.south, 1e-9);
        assertEquals(95.8, b.west, 1e-9);
        assertEquals(17.25, b.north, 1e-9);
        assertEquals(96.3, b.east, 1e-9);
    }

    @Test
    public void rejectsShortFilesWrongMagicAndInvertedBoxes() throws IOException {
        // 100 bytes end before offset 102, so the file holds no bounds.
        assertNull(PmtilesHeader.readBounds(pmtiles(PmtilesHeader.PMTILES_MAGIC, 100, 1, 1, 2, 2)));
        assertNull(PmtilesHeader.readBounds(pmtiles("PMTilez".getBytes(), 127, 1, 1, 2, 2)));
        // A west edge of 1790000000 is 179 degrees and an east edge of -1790000000 is -179
        // degrees, so west lies east of east.
        assertNull(PmtilesHeader.readBounds(pmtiles(PmtilesHeader.PMTILES_MAGIC, 127, 1790000000, 1, -1790000000, 2)));
        // A file that does not exist must also give null rather than throw.
        assertNull(PmtilesHeader.readBounds(new File(tmp.getRoot(), "missing.pmtiles")));
    }
}
