package app.logging;

import app.logbackend.LogBackend;

import co.touchlab.kermit.LoggerConfig;

/** Kermit's Logger under the name the tree uses (see LogBackend, its BaseLogger). */
public class AppLogBackend extends LogBackend {
    public AppLogBackend(LoggerConfig config) {
        super(config);
    }
}
