package app.logging;

import co.touchlab.kermit.LoggerConfig;

/**
 * Kermit's LoggerConfig under the name the tree uses, its minSeverity read as a field (minLevel):
 * the real config's value when the logger is made.
 */
public final class LogConfig {
    public final LogLevel minLevel;

    public LogConfig(LoggerConfig config) {
        this.minLevel = LogLevel.valueOf(config.getMinSeverity().name());
    }
}
