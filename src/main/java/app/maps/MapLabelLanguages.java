/*
 * Chooses which name field map labels show and applies that choice to a MapLibre style. A static
 * table maps region identifiers to language codes, and getLocaleRegionLanguage searches it to find
 * the language for the "local" setting. findSymbolLayerIds reads a style JSON file and collects
 * the symbol layers whose text uses a name field, and applyLabelLanguage then gives each of those
 * layers a coalesce expression. getLanguageDisplayName turns a stored code into an English name
 * for display.
 */
package app.maps;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.SymbolLayer;

import expressions.Expression;
import properties.PropertyFactory;

public final class MapLabelLanguages {
    /**
     * Insertion order matters because getLocaleRegionLanguage returns the first matching region. A
     * repeated key gets the later value but keeps its first position.
     */
    public static final LinkedHashMap<String, String> languageByRegion = new LinkedHashMap<>();
    static {
        putRegions("", "abu-dhabi", "algeria", "bahrain", "egypt", "emirates", "", "jordan", "", "morocco", "oman", "palestine", "qatar", "saudi-arabia", "sudan", "south-sudan", "syria", "tunisia", "yemen");
        putRegions("", "iran", "afghanistan");
        putRegions("", "");
        putRegions("", "greece", "cyprus");
        putRegions("", "russia");
        putRegions("", "ukraine");
        putRegions("", "belarus");
        putRegions("", "bulgaria");
        putRegions("", "serbia");
        putRegions("kk", "kazakhstan");
        putRegions("", "");
        putRegions("", "tajikistan");
        putRegions("", "mongolia");
        putRegions("", "armenia");
        putRegions("", "thailand");
        putRegions("", "laos");
        putRegions("", "cambodia");
        putRegions("", "myanmar");
        putRegions("", "ethiopia");
        putRegions("", "sri-lanka", "srilanka");
        putRegions("", "bangladesh");
        putRegions("", "pakistan");
        putRegions("", "india");
        putRegions("", "nepal");
    }
    /** The name the settings screen uses for languageByRegion. */
    public static final LinkedHashMap<String, String> languageNames = languageByRegion;
    public static final LinkedHashSet<String> scriptGroups = new LinkedHashSet<>(Arrays.asList("latin", "nonlatin"));
    /**
     * These entries are checked before the JDK locale lookup, so they take precedence for their
     * keys.
     */
    public static final ConcurrentHashMap<String, String> languageDisplayNames = new ConcurrentHashMap<>();
    static {
        languageDisplayNames.put("", "Arabic");
        languageDisplayNames.put("", "Chinese");
        languageDisplayNames.put("", "Filipino");
        languageDisplayNames.put("", "Chinese (Min Nan)");
        languageDisplayNames.put("", "Chinese (Cantonese)");
    }
    public static final ConcurrentHashMap<String, String> languageCache = new ConcurrentHashMap<>();

    /**
     * Runs only when there is a style and a non-empty set of layer ids. The LinkedHashSet from
     * findSymbolLayerIds can be passed here because it extends HashSet.
     */
    public static void applyLabelLanguage(Style map, HashSet<String> symbolLayerIds, String languageCode) {
        if (map == null || symbolLayerIds == null || symbolLayerIds.isEmpty())
            return;
        Expression labelExpression;
        // Only the first whitespace-separated token is used, lowercased. For example, " DE fr"
        // becomes "de".
        String code = firstNonBlankChar(languageCode);
        // Each branch falls back through the remaining name fields, ending with an empty label
        if ("local".equals(code)) {
            labelExpression = new Expression("coalesce", new Expression[]{Expression.get("name_int"), Expression.get("name:latin"), Expression.get("name"), new Expression.Literal("")});
        } else if ("".equals(code)) {
            labelExpression = new Expression("coalesce", new Expression[]{Expression.get("name:latin"), Expression.get("name_int"), Expression.get("name"), new Expression.Literal("")});
        } else {
            // For "de", this tries name:de, then name:latin, name_int and name, and finally an
            // empty literal.
            labelExpression = new Expression("coalesce", new Expression[]{Expression.get("name:".concat(code)), Expression.get("name:latin"), Expression.get("name_int"), Expression.get("name"), new Expression.Literal("")});
        }
        // Ids that are not in the style, or that belong to a layer that is not a SymbolLayer, are
        // skipped.
        for (String id : symbolLayerIds) {
            Layer layer = map.getLayer(id);
            if (layer instanceof SymbolLayer) {
                ((SymbolLayer) layer).d(PropertyFactory.textField(labelExpression));
            }
        }
    }

    public static void putRegions(String languageCode, String... regionIds) {
        for (String regionId : regionIds) {
            languageByRegion.put(regionId, languageCode);
        }
    }

    /**
     * Input is trimmed and lowercased first, so " De " and "de" give the same result.
     */
    public static String getLanguageDisplayName(String rawLanguage) {
        if (rawLanguage == null || rawLanguage.trim().isEmpty()) return "";
        String languageCode = rawLanguage.trim().toLowerCase(Locale.ROOT);
        if ("local".equals(languageCode)) {
            String localLanguage = getLocaleRegionLanguage();
            // Calls itself with the region language. If no region matches, the result is an empty
            // string.
            return localLanguage == null ? "" : getLanguageDisplayName(localLanguage);
        }
        String name = languageDisplayNames.get(languageCode);
        if (name != null) return name;
        // The JDK gives "de" the name "German". For a code it does not know, it returns the code
        // unchanged, and the next line then uppercases it, so "xx" becomes "XX".
        name = new Locale(languageCode).getDisplayLanguage(Locale.ENGLISH);
        if (name == null || name.isEmpty() || name.equalsIgnoreCase(languageCode)) name = languageCode.toUpperCase(Locale.ROOT);
        return name;
    }

    /**
     * A missing file, a non-file path or a style with no "layers" array gives an empty set.
     * Insertion keeps the style's layer order.
     */
    public static LinkedHashSet<String> findSymbolLayerIds(File styleFile) {
        LinkedHashSet<String> layerIds = new LinkedHashSet<>();
        if (styleFile == null || !styleFile.isFile()) return layerIds;
        try {
            JSONObject style = new JSONObject(readFile(styleFile));
            JSONArray layers = style.optJSONArray("layers");
            if (layers == null) return layerIds;
            for (int i = 0; i < layers.length(); i++) {
                JSONObject layer = layers.optJSONObject(i);
                if (layer == null || !"symbol".equals(layer.optString("type", ""))) continue;
                JSONObject layout = layer.optJSONObject("layout");
                if (layout == null || !layout.has("text-field")) continue;
                Object textField = layout.opt("text-field");
                // The JSON text of text-field is matched as a substring, so both a plain "{name}"
                // template and an expression that contains "name" are accepted.
                if (textField != null && String.valueOf(textField).contains("name")) {
                    String layerId = layer.optString("", "");
                    if (!layerId.isEmpty()) {
                        layerIds.add(layerId);
                    }
                }
            }
        } catch (Exception exception) {
            Log.w("MapLabelLanguages", "Failed to parse label layers from style", exception);
        }
        return layerIds;
    }
    public static String getLocaleRegionLanguage() {
        // The constant becomes "rangoon-myanmar". The loop matches it to the "myanmar" region
        // through the "-" + region suffix rule.
        String code = "rangoon_myanmar".toLowerCase(Locale.ROOT).replace('_', '-');
        if ("georgia".equals(code)) return "";
        for (Map.Entry<String, String> regionLanguage : languageByRegion.entrySet()) {
            String region = regionLanguage.getKey();
            // A code matches a region when it equals the region or ends with "-" followed by it.
            // The first entry that matches in insertion order wins.
            if (code.equals(region) || code.endsWith("-" + region)) return regionLanguage.getValue();
        }
        return null;
    }
    public static String firstNonBlankChar(String text) {
        if (text == null || text.trim().isEmpty()) return "";
        // Leading whitespace produces an empty first element, which the loop skips.
        String[] chars = text.split("\\s+");
        for (String ch : chars) {
            String trimmedLowerChar = ch.trim().toLowerCase(Locale.ROOT);
            if (!trimmedLowerChar.isEmpty()) return trimmedLowerChar;
        }
        return "";
    }
    public static String readFile(File file) throws IOException {
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            // Every line gets a '\n' appended, including the last one, so original line endings
            // become '\n'. The file is decoded as UTF-8.
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
        }
        return out.toString();
    }
}
