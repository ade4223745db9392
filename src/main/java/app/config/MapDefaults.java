/*
 * Holds mutable static defaults for base density and unit, plus a fixed scale of 1. Loading the
 * class also obtains its logger.
 */
package app.config;

import java.util.logging.Logger;

public abstract class MapDefaults {

  static {
    // Creates the logger for this class.
    Logger.getLogger(MapDefaults.class.getName());
  }

  public static float baseDensity = 160.0f;

  public static Platform defaultUnit = Platform.UNKNOWN;

  public static final float unitScale = 1f;
}
