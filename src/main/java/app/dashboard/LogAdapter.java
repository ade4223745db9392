/*
 * One class serves three unrelated roles, each casting the shared target to a different type. The
 * Logger2 methods forward messages to an AppLogBackend, pruneStaleFiles deletes files from a
 * CacheDirectory, and onStateChanged restarts location updates on a DashboardFragment. An instance
 * works only for the role its target matches; calling another role's method throws
 * ClassCastException. The logging methods differ only in level and in whether a Throwable is
 * passed on.
 */
package app.dashboard;

import app.cache.CacheDirectory;
import app.files.FileCleaner;
import app.logbackend.LogBackend;
import app.logging.AppLogBackend;
import app.logging.LogConfig;
import app.logging.LogLevel;
import app.util.LogListener;
import app.util.Logger2;
import app.util.StateEvent;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class LogAdapter implements Logger2, LogListener, FileCleaner {
    /**
     * Its runtime type decides which interface methods can be called. A null target only works for
     * the logging methods, which then do nothing.
     */
    public final Object target;

    public LogAdapter(Object obj) {
        this.target = obj;
    }

    @Override // Logger2
    public void warn(String tag, String msg) {
        LogBackend logBackend = (AppLogBackend) this.target;
        if (logBackend != null) {
            LogLevel logLevel = LogLevel.Warn;
            // The filter passes when minLevel compares at or before the message level. With
            // minLevel equal to Warn, compareTo gives 0 and the message is logged; a minLevel
            // ordered after Warn drops it.
            if (logBackend.config.minLevel.compareTo(logLevel) <= 0) {
                // The null Throwable marks a plain message; the WithError variants pass their
                // Throwable through the same call.
                logBackend.log(logLevel, tag, msg, null);
            }
        }
    }

    @Override // Logger2
    public void warnWithError(String tag, String msg, Throwable tr) {
        LogBackend logBackend = (AppLogBackend) this.target;
        if (logBackend != null) {
            LogLevel logLevel = LogLevel.Warn;
            if (logBackend.config.minLevel.compareTo(logLevel) <= 0) {
                logBackend.log(logLevel, tag, msg, tr);
            }
        }
    }

    @Override // Logger2
    public void error(String tag, String msg) {
        LogBackend logBackend = (AppLogBackend) this.target;
        if (logBackend != null) {
            LogLevel logLevel = LogLevel.Error;
            if (logBackend.config.minLevel.compareTo(logLevel) <= 0) {
                logBackend.log(logLevel, tag, msg, null);
            }
        }
    }

    @Override // Logger2
    public void verbose(String tag, String msg) {
        LogBackend logBackend = (AppLogBackend) this.target;
        if (logBackend != null) {
            LogLevel logLevel = LogLevel.Verbose;
            if (logBackend.config.minLevel.compareTo(logLevel) <= 0) {
                logBackend.log(logLevel, tag, msg, null);
            }
        }
    }

    @Override // Logger2
    public void errorWithError(String tag, String msg, Throwable tr) {
        LogBackend logBackend = (AppLogBackend) this.target;
        if (logBackend != null) {
            LogLevel logLevel = LogLevel.Error;
            if (logBackend.config.minLevel.compareTo(logLevel) <= 0) {
                logBackend.log(logLevel, tag, msg, tr);
            }
        }
    }

    @Override // Logger2
    public void verboseWithError(String tag, String msg, Throwable tr) {
        LogBackend logBackend = (AppLogBackend) this.target;
        if (logBackend != null) {
            LogLevel logLevel = LogLevel.Verbose;
            if (logBackend.config.minLevel.compareTo(logLevel) <= 0) {
                logBackend.log(logLevel, tag, msg, tr);
            }
        }
    }

    @Override // FileCleaner
    public void pruneStaleFiles(Object obj) {
        // Must be a List of file names; contains() compares them with each file's bare name, not
        // its path.
        List list = (List) obj;
        CacheDirectory cacheDirectory = (CacheDirectory) this.target;
        // Read once before the scan, so every file is compared against the same version.
        int currentVersion = cacheDirectory.versionSource.getVersion();
        Iterator it = cacheDirectory.getFiles().iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            // A file survives when its name is listed or its stored version equals the current
            // one. For current version 3, an unlisted file with version 2 is deleted, while a
            // listed one with version 2 is kept.
            if (!list.contains(file.getName()) && CacheDirectory.readVersion(file, true) != currentVersion) {
                CacheDirectory.deleteFile(file);
            }
        }
    }

    @Override // Logger2
    public void debug(String tag, String msg) {
        LogBackend logBackend = (AppLogBackend) this.target;
        if (logBackend != null) {
            LogLevel logLevel = LogLevel.Debug;
            if (logBackend.config.minLevel.compareTo(logLevel) <= 0) {
                logBackend.log(logLevel, tag, msg, null);
            }
        }
    }

    @Override // Logger2
    public void debugWithError(String tag, String msg, Throwable tr) {
        LogBackend logBackend = (AppLogBackend) this.target;
        if (logBackend != null) {
            LogLevel logLevel = LogLevel.Debug;
            if (logBackend.config.minLevel.compareTo(logLevel) <= 0) {
                logBackend.log(logLevel, tag, msg, tr);
            }
        }
    }

    @Override // Logger2
    public void info(String tag, String msg) {
        LogBackend logBackend = (AppLogBackend) this.target;
        if (logBackend != null) {
            LogLevel logLevel = LogLevel.Info;
            if (logBackend.config.minLevel.compareTo(logLevel) <= 0) {
                logBackend.log(logLevel, tag, msg, null);
            }
        }
    }

    @Override // Logger2
    public void infoWithError(String tag, String msg, Throwable tr) {
        LogBackend logBackend = (AppLogBackend) this.target;
        if (logBackend != null) {
            LogLevel logLevel = LogLevel.Info;
            if (logBackend.config.minLevel.compareTo(logLevel) <= 0) {
                logBackend.log(logLevel, tag, msg, tr);
            }
        }
    }

    @Override // LogListener
    public void onStateChanged(StateEvent stateEvent) {
        // The event itself is ignored; requestPending is cleared before startLocationUpdates is
        // called.
        DashboardFragment dashboardFragment = (DashboardFragment) this.target;
        dashboardFragment.requestPending = false;
        dashboardFragment.startLocationUpdates();
    }
}
