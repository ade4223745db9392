/*
 * Recolours a map's style layers for a named theme, with the style file's own colours as the
 * fallback. The static initializer fills, in order, the alias table, the layer-id-to-group table
 * and one colour table per group for NIGHT and for GREY. applyThemeColours reads the style file's
 * JSON once per absolute path and keeps each layer's colour paint values as a baseline in
 * baselineCache. It then sets each colour either from the theme's group table or from that
 * baseline. Because the baseline comes from the file, applying STANDARD after another theme puts
 * the original colours back.
 */
package app.maps;

import android.graphics.Color;
import android.util.Log;

import com.google.gson.JsonArray;

import expression.Expression;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.maplibre.android.maps.w_2;
import org.maplibre.android.style.layers.Layer;

import property.ColorProperty;
import styling.PropertyFactory;

public final class MapThemes {
	/**
	 * Keys are upper-case alias names, and every value put here is one of the three names
	 * normalizeThemeName returns, so lookups must upper-case first.
	 */
	public static final HashMap themeAliases = new HashMap<String, String>();
	/**
	 * Maps a style layer id to its group name, which is the key into nightColours and greyColours;
	 * a layer not listed keeps its baseline colours under every theme.
	 */
	public static final HashMap layerGroups = new HashMap<String, String>();
	/**
	 * Group name to a map of paint key to colour string, each string handed to makePaintValue
	 * unchanged.
	 */
	public static final HashMap nightColours = new HashMap<String, Map<String, String>>();
	public static final HashMap greyColours = new HashMap<String, Map<String, String>>();
	/**
	 * Only these six paint properties are captured in the baseline, so they are the only ones a
	 * theme changes; a theme colour under any other key is ignored.
	 */
	public static final List<String> paintKeys = Collections.unmodifiableList(Arrays.asList("background-color", "fill-color", "fill-outline-color", "line-color", "text-color", "text-halo-color"));
	/**
	 * Absolute style-file path to layer id to paint key to the raw value read from the file; an
	 * entry is built once per path, so a file changed later at the same path keeps its first
	 * baseline while its entry stays.
	 */
	public static final ConcurrentHashMap baselineCache;

	static {
		// Keys must already be upper case, since normalizeThemeName upper-cases its input before
		// the lookup.
		themeAliases.put("DEFAULT", "STANDARD");
		themeAliases.put("OSMARENDER", "STANDARD");
		themeAliases.put("MAPZEN", "STANDARD");
		themeAliases.put("OPENMAPTILES", "STANDARD");
		themeAliases.put("OSMAGRAY", "GREY");
		themeAliases.put("NEWTRON", "NIGHT");
		themeAliases.put("TRONRENDER", "NIGHT");
		// Each id maps to one group; listing an id in a second group would move it there, because
		// put replaces the earlier value.
		addLayerGroup("background", ("background"));
		addLayerGroup("water", ("water"), ("water-offset"), ("water-intermittent"));
		addLayerGroup("waterway", ("waterway_tunnel"), ("waterway-other"), ("waterway-other-intermittent"), ("waterway-stream-canal"), ("waterway-stream-canal-intermittent"), ("waterway-river"), ("waterway-river-intermittent"));
		addLayerGroup("wood", ("landcover-wood"));
		addLayerGroup("grass", ("landcover-grass"), ("landcover-grass-park"));
		addLayerGroup("snow", ("landcover-glacier"), ("landcover-ice-shelf"));
		addLayerGroup("sand", ("landcover-sand"));
		addLayerGroup("landuse_residential", ("landuse-residential"));
		addLayerGroup("landuse_commercial", ("landuse-commercial"));
		addLayerGroup("landuse_industrial", ("landuse-industrial"));
		addLayerGroup("landuse_cemetery", ("landuse-cemetery"));
		addLayerGroup("landuse_hospital", ("landuse-hospital"));
		addLayerGroup("landuse_school", ("landuse-school"));
		addLayerGroup("landuse_railway", ("landuse-railway"));
		addLayerGroup("building", ("building"));
		addLayerGroup("building_top", ("building-top"));
		addLayerGroup("casing", ("tunnel-service-track-casing"), ("tunnel-motorway-link-casing"), ("tunnel-minor-casing"), ("tunnel-link-casing"), ("tunnel-secondary-tertiary-casing"), ("tunnel-trunk-primary-casing"), ("tunnel-motorway-casing"), ("tunnel-path-steps-casing"), ("highway-path-steps-casing"), ("highway-motorway-link-casing"), ("highway-link-casing"), ("highway-minor-casing"), ("highway-secondary-tertiary-casing"), ("highway-primary-casing"), ("highway-trunk-casing"), ("highway-motorway-casing"), ("bridge-motorway-link-casing"), ("bridge-link-casing"), ("bridge-secondary-tertiary-casing"), ("bridge-trunk-primary-casing"), ("bridge-motorway-casing"), ("bridge-minor-casing"), ("bridge-path-casing"));
		addLayerGroup("road_motorway", ("tunnel-motorway"), ("tunnel-motorway-link"), ("highway-motorway"), ("highway-motorway-link"), ("bridge-motorway"), ("bridge-motorway-link"));
		addLayerGroup("road_major", ("tunnel-link"), ("tunnel-secondary-tertiary"), ("tunnel-trunk-primary"), ("highway-link"), ("highway-secondary-tertiary"), ("highway-primary"), ("highway-trunk"), ("bridge-link"), ("bridge-secondary-tertiary"), ("bridge-trunk-primary"));
		addLayerGroup("road_minor", ("tunnel-minor"), ("tunnel-service-track"), ("highway-minor"), ("bridge-minor"));
		addLayerGroup("road_path", ("tunnel-path"), ("tunnel-path-steps"), ("highway-path"), ("highway-path-steps"), ("bridge-path"), ("bridge-path-steps"));
		addLayerGroup("road_area", ("highway-area"), ("road_area_pier"), ("road_pier"));
		addLayerGroup("railway", ("tunnel-railway"), ("railway"), ("railway-hatching"), ("bridge-railway"), ("bridge-railway-hatching"));
		addLayerGroup("railway_minor", ("railway-transit"), ("railway-transit-hatching"), ("railway-service"), ("railway-service-hatching"));
		addLayerGroup("ferry", ("ferry"));
		addLayerGroup("cablecar", ("cablecar"), ("cablecar-dash"));
		addLayerGroup("aeroway_line", ("aeroway-taxiway"), ("aeroway-runway"));
		addLayerGroup("aeroway_casing", ("aeroway-taxiway-casing"), ("aeroway-runway-casing"));
		addLayerGroup("aeroway_area", ("aeroway-area"));
		addLayerGroup("boundary", ("boundary-land-level-4"), ("boundary-land-level-2"), ("boundary-land-disputed"));
		addLayerGroup("boundary_water", ("boundary-water"));
		addLayerGroup("label_water", ("waterway-name"), ("water-name-lakeline"), ("water-name-ocean"), ("water-name-other"));
		addLayerGroup("label_poi", ("poi-level-3"), ("poi-level-2"), ("poi-level-1"), ("poi-railway"), ("airport-label-major"));
		addLayerGroup("label_road", ("highway-name-path"), ("highway-name-minor"), ("highway-name-major"));
		addLayerGroup("label_place", ("place-other"), ("place-village"), ("place-town"), ("place-city"), ("place-city-capital"), ("place-state"));
		addLayerGroup("label_country", ("place-country-other"), ("place-country-3"), ("place-country-2"), ("place-country-1"), ("place-continent"));
		// A group or paint key left out of a theme's table keeps the style's baseline value under
		// that theme, e.g. NIGHT gives road_motorway only a line-color.
		putThemeColours(nightColours, "background", "background-color", "#12151a");
		putThemeColours(nightColours, "water", "fill-color", "#0d2233");
		putThemeColours(nightColours, "waterway", "line-color", "#16394f");
		putThemeColours(nightColours, "wood", "fill-color", "#16241a", "fill-outline-color", "#101a13");
		putThemeColours(nightColours, "grass", "fill-color", "#1a2a1c");
		putThemeColours(nightColours, "snow", "fill-color", "#2a3038");
		putThemeColours(nightColours, "sand", "fill-color", "#22201a");
		putThemeColours(nightColours, "landuse_residential", "fill-color", "rgba(255, 255, 255, 0.03)");
		putThemeColours(nightColours, "landuse_commercial", "fill-color", "rgba(255, 170, 170, 0.05)");
		putThemeColours(nightColours, "landuse_industrial", "fill-color", "rgba(255, 240, 170, 0.05)");
		putThemeColours(nightColours, "landuse_cemetery", "fill-color", "rgba(180, 220, 180, 0.05)");
		putThemeColours(nightColours, "landuse_hospital", "fill-color", "rgba(255, 170, 200, 0.06)");
		putThemeColours(nightColours, "landuse_school", "fill-color", "rgba(200, 170, 255, 0.06)");
		putThemeColours(nightColours, "landuse_railway", "fill-color", "rgba(200, 190, 180, 0.06)");
		putThemeColours(nightColours, "building", "fill-color", "#1e2229");
		putThemeColours(nightColours, "building_top", "fill-color", "#232830", "fill-outline-color", "#15181c");
		putThemeColours(nightColours, "casing", "line-color", "#0d1014");
		putThemeColours(nightColours, "road_motorway", "line-color", "#5a6470");
		putThemeColours(nightColours, "road_major", "line-color", "#454c56");
		putThemeColours(nightColours, "road_minor", "line-color", "#2f343c");
		putThemeColours(nightColours, "road_path", "line-color", "#383d45");
		putThemeColours(nightColours, "road_area", "fill-color", "#1c2027", "line-color", "#1c2027", "fill-outline-color", "#0d1014");
		putThemeColours(nightColours, "railway", "line-color", "#3d434b");
		putThemeColours(nightColours, "railway_minor", "line-color", "#31363d");
		putThemeColours(nightColours, "ferry", "line-color", "#24455c");
		putThemeColours(nightColours, "cablecar", "line-color", "#3d434b");
		putThemeColours(nightColours, "aeroway_line", "line-color", "#2e333b");
		putThemeColours(nightColours, "aeroway_casing", "line-color", "#22262c");
		putThemeColours(nightColours, "aeroway_area", "fill-color", "#1b1f25");
		putThemeColours(nightColours, "boundary", "line-color", "#5c6272");
		putThemeColours(nightColours, "boundary_water", "line-color", "#2c4a63");
		putThemeColours(nightColours, "label_place", "text-color", "#ccd2da", "text-halo-color", "rgba(10, 13, 18, 0.85)");
		putThemeColours(nightColours, "label_country", "text-color", "#b3bac5", "text-halo-color", "rgba(10, 13, 18, 0.85)");
		putThemeColours(nightColours, "label_poi", "text-color", "#9aa3af", "text-halo-color", "#12151a");
		putThemeColours(nightColours, "label_road", "text-color", "#8d949e", "text-halo-color", "#12151a");
		putThemeColours(nightColours, "label_water", "text-color", "#5f97c9", "text-halo-color", "rgba(6, 18, 28, 0.8)");
		putThemeColours(greyColours, "background", "background-color", "#f2f2f2");
		putThemeColours(greyColours, "water", "fill-color", "#dbe2e8");
		putThemeColours(greyColours, "waterway", "line-color", "#c3d0da");
		putThemeColours(greyColours, "wood", "fill-color", "#e3e7e1", "fill-outline-color", "#dce0da");
		putThemeColours(greyColours, "grass", "fill-color", "#e8ece4");
		putThemeColours(greyColours, "snow", "fill-color", "#fafafa");
		putThemeColours(greyColours, "sand", "fill-color", "#efece2");
		putThemeColours(greyColours, "landuse_residential", "fill-color", "rgba(0, 0, 0, 0.02)");
		putThemeColours(greyColours, "landuse_commercial", "fill-color", "rgba(0, 0, 0, 0.03)");
		putThemeColours(greyColours, "landuse_industrial", "fill-color", "rgba(0, 0, 0, 0.04)");
		putThemeColours(greyColours, "landuse_cemetery", "fill-color", "rgba(0, 0, 0, 0.04)");
		putThemeColours(greyColours, "landuse_hospital", "fill-color", "rgba(0, 0, 0, 0.05)");
		putThemeColours(greyColours, "landuse_school", "fill-color", "rgba(0, 0, 0, 0.05)");
		putThemeColours(greyColours, "landuse_railway", "fill-color", "rgba(0, 0, 0, 0.04)");
		putThemeColours(greyColours, "building", "fill-color", "#e4e4e4");
		putThemeColours(greyColours, "building_top", "fill-color", "#eaeaea", "fill-outline-color", "#d6d6d6");
		putThemeColours(greyColours, "casing", "line-color", "#c9c9c9");
		putThemeColours(greyColours, "road_motorway", "line-color", "#ffffff");
		putThemeColours(greyColours, "road_major", "line-color", "#ffffff");
		putThemeColours(greyColours, "road_minor", "line-color", "#ffffff");
		putThemeColours(greyColours, "road_path", "line-color", "#dcdcdc");
		putThemeColours(greyColours, "road_area", "fill-color", "#ececec", "line-color", "#ececec", "fill-outline-color", "#c9c9c9");
		putThemeColours(greyColours, "railway", "line-color", "#c0c0c0");
		putThemeColours(greyColours, "railway_minor", "line-color", "#cccccc");
		putThemeColours(greyColours, "ferry", "line-color", "#b9c6ce");
		putThemeColours(greyColours, "cablecar", "line-color", "#c0c0c0");
		putThemeColours(greyColours, "aeroway_line", "line-color", "#ffffff");
		putThemeColours(greyColours, "aeroway_casing", "line-color", "#c9c9c9");
		putThemeColours(greyColours, "aeroway_area", "fill-color", "#f7f7f7");
		putThemeColours(greyColours, "boundary", "line-color", "#9e9ea8");
		putThemeColours(greyColours, "boundary_water", "line-color", "#a9bcc9");
		putThemeColours(greyColours, "label_place", "text-color", "#3a3a3a", "text-halo-color", "rgba(255, 255, 255, 0.85)");
		putThemeColours(greyColours, "label_country", "text-color", "#45454f", "text-halo-color", "rgba(255, 255, 255, 0.85)");
		putThemeColours(greyColours, "label_poi", "text-color", "#6b6b6b", "text-halo-color", "#ffffff");
		putThemeColours(greyColours, "label_road", "text-color", "#77777f", "text-halo-color", "#f2f2f2");
		putThemeColours(greyColours, "label_water", "text-color", "#7d95a8", "text-halo-color", "rgba(255, 255, 255, 0.7)");
		baselineCache = new ConcurrentHashMap<String, Map<String, Map<String, Object>>>();
	}
	/**
	 * The names the route planner uses for the tables and helpers here: the same maps, and
	 * methods that hand on to normalizeThemeName and readFileText.
	 */
	public static final HashMap NIGHT_COLORS = nightColours;
	public static final HashMap GREY_COLORS = greyColours;
	public static final HashMap LAYER_CATEGORIES = layerGroups;

	public static String resolveMode(String theme) {
		return normalizeThemeName(theme);
	}

	public static String readText(File file) throws IOException {
		return readFileText(file);
	}
	/**
	 * Only layers with an id, a paint block and at least one of the six keys are touched, and only
	 * those for which mapInstance.h returns non-null.
	 */
	public static void applyThemeColours(w_2 mapInstance, File styleFile, String theme) {
		if (mapInstance == null) {
			return;
		}
		if (styleFile == null) {
			return;
		}
		// The baseline comes from the file, not the live layers, so it still holds the style's own
		// colours after an earlier theme has overwritten them on the map.
		Map baseline = (Map)baselineCache.get(styleFile.getAbsolutePath());
		if (baseline == null) {
			baseline = new LinkedHashMap<String, Map<String, Object>>();
			try {
				String text = readFileText(styleFile);
				// A read or JSON error jumps to the catch with whatever layers were gathered so
				// far, and that partial baseline is what gets cached.
				JSONObject root = new JSONObject(text);
				JSONArray layers = root.optJSONArray("layers");
				if (layers != null) {
					for (int i = 0; i < layers.length(); i++) {
						JSONObject layerEntry = layers.optJSONObject(i);
						if (layerEntry != null) {
							String id = layerEntry.optString("id", "");
							JSONObject paint = layerEntry.optJSONObject("paint");
							// Layer ids are the baseline keys, so a later layer with a repeated id
							// replaces the earlier one's paint values.
							if (!id.isEmpty() && paint != null) {
								Map layerPaint = new LinkedHashMap();
								Iterator keyIterator = paintKeys.iterator();
								while (true) {
									if (!keyIterator.hasNext()) {
										break;
									}
									String key = (String)keyIterator.next();
									// opt gives null for an absent key, so only keys the layer
									// sets are kept; a layer using none of the six is left out of
									// the baseline.
									Object value = paint.opt(key);
									if (value != null) {
										layerPaint.put(key, value);
									}
								}
								if (!layerPaint.isEmpty()) {
									baseline.put(id, layerPaint);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				Log.w("MapThemes", "Failed to read baseline colours from style", e);
			}
			// Cached even when empty or partial after a failure, so the file is not read again and
			// every later call for it returns early.
			baselineCache.put(styleFile.getAbsolutePath(), baseline);
		}
		if (baseline.isEmpty()) {
			return;
		}
		// STANDARD, blank, null and unknown names all leave themeMap null, so every baseline layer
		// gets its file colours back.
		String themeName = normalizeThemeName(theme);
		HashMap themeMap = null;
		if ("NIGHT".equals(themeName)) {
			themeMap = nightColours;
		} else if ("GREY".equals(themeName)) {
			themeMap = greyColours;
		}
		Iterator layerIterator = baseline.entrySet().iterator();
		while (true) {
			if (!layerIterator.hasNext()) {
				break;
			}
			Map.Entry layerEntry = (Map.Entry)layerIterator.next();
			Layer layer = mapInstance.h((String)layerEntry.getKey());
			if (layer == null) {
				continue;
			}
			// Example under NIGHT: layer "water-offset" maps to group "water", whose fill-color
			// "#0d2233" replaces the file's fill-color; an id in no group gets no table and keeps
			// its file values.
			String groupName = (String)layerGroups.get(layerEntry.getKey());
			Map groupColours = null;
			if (themeMap != null) {
				if (groupName != null) {
					groupColours = (Map)themeMap.get(groupName);
				}
			}
			// Iterating the baseline's keys, not the theme table's, means a theme colour is
			// applied only for paint keys the layer's style already sets; road_area's line-color
			// would be skipped on a layer whose style has only fill-color.
			Iterator paintIterator = ((Map)layerEntry.getValue()).entrySet().iterator();
			while (true) {
				if (!paintIterator.hasNext()) {
					break;
				}
				Map.Entry paintEntry = (Map.Entry)paintIterator.next();
				String key = (String)paintEntry.getKey();
				String colour = groupColours == null ? null : (String)groupColours.get(key);
				Object value = paintEntry.getValue();
				// Each key is set inside its own try, so a bad colour string or expression is
				// logged and the remaining keys and layers still go ahead.
				try {
					ColorProperty property = null;
					if (colour != null) {
						property = makePaintValue(key, colour);
					} else if (value instanceof String) {
						property = makePaintValue(key, (String)value);
					} else if (value == null) {
						continue;
					} else {
						Object expression = toPaintExpression(value);
						if (expression == null) {
							property = null;
						} else {
							switch (key) {
							case "background-color":
								property = new ColorProperty((Expression)expression, "background-color");
								break;
							case "fill-color":
								property = new ColorProperty((Expression)expression, "fill-color");
								break;
							case "fill-outline-color":
								property = new ColorProperty((Expression)expression, "fill-outline-color");
								break;
							case "line-color":
								property = new ColorProperty((Expression)expression, "line-color");
								break;
							case "text-color":
								property = new ColorProperty((Expression)expression, "text-color");
								break;
							case "text-halo-color":
								property = new ColorProperty((Expression)expression, "text-halo-color");
								break;
							default:
								property = null;
								break;
							}
						}
					}
					// When no property could be built, nothing is set and the layer's current
					// value for that key stays as it is.
					if (property == null) {
						continue;
					}
					layer.d(property);
				} catch (Exception e) {
					Log.w("MapThemes", "Could not set " + key + " on layer " + layer.b(), e);
				}
			}
		}
	}
	/**
	 * Reads values as alternating paint key and colour, dropping a trailing key with no colour; an
	 * existing table for the group is replaced, not merged. Example: ("wood", "fill-color",
	 * "#16241a", "fill-outline-color", "#101a13") stores two entries.
	 */
	public static void putThemeColours(HashMap target, String group, String... values) {
		Map colours = new LinkedHashMap();
		int index = 0;
		// index + 1 < length keeps both reads in bounds: with three values, index 0 stores one
		// pair, then index 2 fails the test.
		while (index + 1 < values.length) {
			colours.put(values[index], values[index + 1]);
			index += 2;
		}
		target.put(group, colours);
	}
	/**
	 * Stores each id with this group as its value; an id already present is moved to this group.
	 */
	public static void addLayerGroup(String group, String... layerIds) {
		for (String layerId : layerIds) {
			layerGroups.put(layerId, group);
		}
	}
	/**
	 * Null or blank input gives STANDARD; otherwise the trimmed, upper-cased name is kept if it is
	 * STANDARD, NIGHT or GREY, else looked up in themeAliases, and an unknown name gives STANDARD.
	 * Example: " tronrender " becomes "TRONRENDER", which maps to NIGHT.
	 */
	public static String normalizeThemeName(String theme) {
		if (theme == null || theme.trim().isEmpty()) {
			return "STANDARD";
		}
		// Locale.ROOT keeps case mapping independent of the device locale, so a Turkish locale
		// cannot turn "i" into a dotted capital that misses the table.
		String key = theme.trim().toUpperCase(Locale.ROOT);
		if ("STANDARD".equals(key) || "NIGHT".equals(key) || "GREY".equals(key)) {
			return key;
		}
		String mapped = (String)themeAliases.get(key);
		return mapped == null ? "STANDARD" : mapped;
	}
	// Turns a paint value that is an expression array or a legacy "stops" function into an expression
	public static Expression toPaintExpression(Object value) {
		// Arrays are taken as expressions already and reparsed from their JSON text; objects are
		// read as legacy functions; any other value gives null, and the caller then sets nothing
		// for that key.
		if (value instanceof JSONArray) {
			return Expression.ExpressionParser.parse(Expression.ExpressionParser.GSON.b(JsonArray.class, ((JSONArray)value).toString()));
		} else {
			if (value instanceof JSONObject) {
				JSONObject obj = (JSONObject)value;
				JSONArray stops = obj.optJSONArray("stops");
				// A function without stops, or with an empty stops array, gives null.
				if (stops == null) {
					return null;
				}
				if (stops.length() == 0) {
					return null;
				}
				// A single stop cannot be interpolated, so its output colour becomes a constant
				// rgba expression; a single stop whose output is not a string gives null.
				if (stops.length() == 1) {
					JSONArray only = stops.optJSONArray(0);
					Object onlyValue = only == null ? null : only.opt(1);
					if (onlyValue instanceof String) {
						// parseColor throws IllegalArgumentException on an unrecognised colour
						// string; the caller's catch logs it and moves on to the next key.
						int color = Color.parseColor((String)onlyValue);
						// red, green and blue stay 0-255, alpha becomes 0-1
						float[] components = new float[]{(float)((color >> 16) & 255), (float)((color >> 8) & 255), (float)(color & 255), (float)((color >> 24) & 255) / 255.0f};
						// Example: "#80ff0000" gives rgba(255, 0, 0, 128 / 255 ≈ 0.502).
						return new Expression("rgba", new Expression.Literal(Float.valueOf(components[0])), new Expression.Literal(Float.valueOf(components[1])), new Expression.Literal(Float.valueOf(components[2])), new Expression.Literal(Float.valueOf(components[3])));
					}
					return null;
				}
				// Two or more stops become ["interpolate", ["exponential", base], ["zoom"], z0,
				// v0, z1, v1, ...], where the default base 1.0 makes it linear; only base and
				// stops are read, and the input is always zoom.
				JSONArray interpolate = new JSONArray();
				interpolate.put("interpolate");
				interpolate.put((new JSONArray()).put("exponential").put(Double.valueOf(obj.optDouble("base", 1.0D))));
				interpolate.put((new JSONArray()).put("zoom"));
				for (int i = 0; i < stops.length(); i += 1) {
					JSONArray stop = stops.optJSONArray(i);
					// One stop that is not an [input, output] pair voids the whole function
					// instead of being dropped.
					if (stop == null) {
						return null;
					}
					if (stop.length() < 2) {
						return null;
					}
					interpolate.put(stop.opt(0));
					interpolate.put(stop.opt(1));
				}
				// Example: {"base": 1.2, "stops": [[5, "#000"], [10, "#fff"]]} becomes
				// ["interpolate", ["exponential", 1.2], ["zoom"], 5, "#000", 10, "#fff"].
				return Expression.ExpressionParser.parse(Expression.ExpressionParser.GSON.b(JsonArray.class, interpolate.toString()));
			} else {
				return null;
			}
		}
	}
	/**
	 * Builds a constant colour property for one of the six paint keys and returns null for any
	 * other key, which the caller treats as nothing to set; text-color goes through
	 * PropertyFactory.textColor, the rest construct ColorProperty directly.
	 */
	public static ColorProperty makePaintValue(String key, String value) {
		switch (key) {
		case "background-color":
			return new ColorProperty(value, "background-color");
		case "fill-color":
			return new ColorProperty(value, "fill-color");
		case "fill-outline-color":
			return new ColorProperty(value, "fill-outline-color");
		case "line-color":
			return new ColorProperty(value, "line-color");
		case "text-color":
			return PropertyFactory.textColor(value);
		case "text-halo-color":
			return new ColorProperty(value, "text-halo-color");
		default:
			return null;
		}
	}
	/**
	 * Reads the file as UTF-8 line by line and joins the lines with '\n', so CRLF or CR line ends
	 * come back as LF and every line, the last included, ends with '\n'; an empty file gives an
	 * empty string.
	 */
	public static String readFileText(File file) throws IOException {
		InputStream stream = new FileInputStream(file);
		BufferedReader reader;
		try {
			reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
			StringBuilder text = new StringBuilder();
			String line;
			try {
				while (true) {
					line = reader.readLine();
					if (line == null) {
						break;
					}
					text.append(line).append('\n');
				}
			} catch (Throwable e) {
				try {
					reader.close();
				} catch (Throwable closeError) {
					e.addSuppressed(closeError);
				}
				throw e;
			}
			// Closing the BufferedReader also closes the wrapped file stream; the outer catch
			// closes stream again on any failure, including a rethrown read error, adding close
			// errors as suppressed.
			reader.close();
			return text.toString();
		} catch (Throwable e) {
			try {
				stream.close();
			} catch (Throwable closeError) {
				e.addSuppressed(closeError);
			}
			throw e;
		}
	}
}
