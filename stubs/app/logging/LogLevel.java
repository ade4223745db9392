package app.logging;

import co.touchlab.kermit.Severity;

/** Kermit's Severity (co.touchlab:kermit-jvm 2.0.4) under the name the tree uses; severity() is the real one. */
public enum LogLevel {
    Verbose, Debug, Info, Warn, Error, Assert;

    public Severity severity() {
        return Severity.valueOf(name());
    }
}
