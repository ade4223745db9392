package app.logbackend;

import app.logging.LogConfig;
import app.logging.LogLevel;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.LoggerConfig;

/**
 * Kermit's BaseLogger (co.touchlab:kermit-jvm 2.0.4) under the name the tree uses: the real logger,
 * its config read as a field, and log taking the message before the throwable.
 */
public class LogBackend extends BaseLogger {
    public final LogConfig config;

    public LogBackend(LoggerConfig config) {
        super(config);
        this.config = new LogConfig(config);
    }

    public void log(LogLevel level, String tag, String message, Throwable throwable) {
        log(level.severity(), tag, throwable, message);
    }
}
