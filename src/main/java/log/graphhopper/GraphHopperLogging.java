/*
 * Singleton holder for the shared LoggerCache, plus constants for a version string and the cache's
 * class name.
 */
package log.graphhopper;

public final class GraphHopperLogging {

    public static final GraphHopperLogging INSTANCE = new GraphHopperLogging();

    public static final String VERSION = "1.6.99";

    /**
     * The implementation of our loggers caches.
     */
    public final LoggerCache loggerCache = new LoggerCache();

    public static final String LOGGER_CLASS_NAME = LoggerCache.class.getName();
}
