/*
 * Robolectric tests that load the bundled rangoon_myanmar style into a MapLibre map and then check
 * layer properties after MapThemes and MapLabelLanguages act on it. After each setStyle the tests
 * idle the main looper so the style has finished loading before getStyle is read. They read every
 * property through the paint helper.
 */
package app.maps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.expressions.Expression;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapThemesTest {
    /**
     * Returns the raw property value: a colour string where the layer has a plain colour, or an
     * Expression where it uses one, which is why callers cast some results.
     */
    private Object paint(Style style, String layer, String key) {
        return style.getLayer(layer).getProperty(key).value;
    }

    @Test
    public void nightRecoloursTheBundledStyleAndStandardRestoresIt() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The asset is copied to a real file because the style is loaded from a file URI, and that
        // same File is handed to applyThemeColours alongside the live style.
        File styleFile = new File(context.getFilesDir(), "style.json");
        try (InputStream in = context.getAssets().open("maps/rangoon_myanmar/style.json")) {
            Files.copy(in, styleFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        MapLibreMap map = new MapView(context).getMapLibreMap();
        map.setStyle(new Style.Builder().fromUri("file://" + styleFile.getAbsolutePath()));
        shadowOf(Looper.getMainLooper()).idle();
        Style style = map.getStyle();

        // NEWTRON is an old name of the NIGHT theme.
        MapThemes.applyThemeColours(style, styleFile, " newtron ");
        // The theme name is passed padded and in lower case, so these checks also cover trimming
        // and case-insensitive matching.
        assertEquals("#0d2233", paint(style, "water", "fill-color"));
        assertEquals("#12151a", paint(style, "background", "background-color"));
        assertEquals("#454c56", paint(style, "highway-primary", "line-color"));
        assertEquals("#ccd2da", paint(style, "place-city", "text-color"));

        // Switching back on the same style object must undo the night colours, not just apply more
        // colours on top of them.
        MapThemes.applyThemeColours(style, styleFile, "STANDARD");
        assertEquals("#a0c8f0", paint(style, "water", "fill-color"));
        assertEquals("#f8f4f0", paint(style, "background", "background-color"));
        assertEquals("#333333", paint(style, "place-city", "text-color"));
        // A legacy "stops" colour comes back as an interpolation over zoom.
        Object[] primary = ((Expression) paint(style, "highway-primary", "line-color")).toArray();
        assertEquals("interpolate", primary[0]);
        // In an interpolate expression the last element is the output for the highest zoom stop.
        assertEquals("#fcc879", primary[primary.length - 1]);
    }

    @Test
    public void labelsTakeTheWholeLanguageCode() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        MapLibreMap map = new MapView(context).getMapLibreMap();
        // Here the style loads straight from the asset URI; this check needs no file.
        map.setStyle(new Style.Builder().fromUri("asset://maps/rangoon_myanmar/style.json"));
        shadowOf(Looper.getMainLooper()).idle();
        Style style = map.getStyle();
        HashSet<String> labels = new HashSet<>(Collections.singleton("place-city"));

        MapLabelLanguages.applyLabelLanguage(style, labels, "en");
        // The first argument of the text-field expression is a field lookup whose second element
        // is the field name: the whole code name:en for en, and name_int for local.
        assertEquals("name:en", ((Object[]) ((Expression) paint(style, "place-city", "text-field")).toArray()[1])[1]);
        MapLabelLanguages.applyLabelLanguage(style, labels, "local");
        assertEquals("name_int", ((Object[]) ((Expression) paint(style, "place-city", "text-field")).toArray()[1])[1]);
    }
}
