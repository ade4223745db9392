package log.graphhopper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches one logger per shortened name. Names are cut to at most 23 characters because Android's
 * Log.isLoggable rejects longer tags before API 24.
 */
public final class LoggerCache implements u9.a_2 {

    public final ConcurrentHashMap<String, u9.b_2> loggers = new ConcurrentHashMap<>();

    /**
     * Called only with names longer than 23 characters. With no dot, the name must exceed 22
     * characters, or substring gets a negative index. "*" plus the last 22 characters is exactly
     * 23.
     */
    public static String shortenLoggerName(String name) {
        int length_0 = name.length();
        int i = name.lastIndexOf('.');

        // take the class name if it fits, else the last 22 characters behind a star
        if (i != -1) {
            i++;
            if (length_0 - i <= 23) {
                return name.substring(i);
            }
        }
        return "*" + name.substring(length_0 - 22);
    }

    @Override
    public final u9.b_2 a(String name) {
        int length = name.length();
        if (length > 23) {
            // A prefix may reach 23 characters before the loop stops, and each step adds up to 3
            // ("x*.").
            StringBuilder fastStack = new StringBuilder(26 /* 23 + 3 */);
            int start = 0;
            int lastShortenedLength = 0;
            // shorten the package names to their first letter until 23
            // chars, then take class name

            int i;
            // "com.graphhopper.util.Helper" becomes "c*.g*.u*.Helper" (15 characters).
            // "com.graphhopper.storage.GraphHopperStorage" gives 27, so the class name
            // "GraphHopperStorage" is used instead.
            while ((i = name.indexOf('.', start)) != -1) {
                fastStack.append(name.charAt(start)); // append the first letter of the package name
                if (i - start > 1) {
                    fastStack.append('*'); // append a star if the package name is longer
                }
                fastStack.append('.'); // append a dot
                start = i + 1;
                lastShortenedLength = fastStack.length();

                if (lastShortenedLength > 23) {
                    break; // the shortened packages alone are already too long
                }
            }
            if (lastShortenedLength > 23
                    || lastShortenedLength == 0 // no package name could be shortened
                    || lastShortenedLength + (length - start) > 23) // don't forget about the class name
            {
                name = shortenLoggerName(name); // still too long, take class name as last resort.
            }
            else {
                fastStack.append(name, start, length); // append the class name
                name = fastStack.toString();
            }
        }
        ConcurrentHashMap<String, u9.b_2> loggers = this.loggers;
        u9.b_2 existing = loggers.get(name);
        if (null == existing) {
            w9.a_2 logger = new AndroidGraphHopperLogger();
            // The tag is set before the logger is published to the map.
            logger.y = name;

            // putIfAbsent makes concurrent callers asking for one name share a single logger; a
            // losing new logger is discarded.
            u9.b_2 current = loggers.putIfAbsent(name, logger);

            if (null == current) {
                return logger;
            }
            return current;
        }

        return existing;
    }

}
