package app.tracking;

import android.util.Log;

/** Stands in for Firebase Analytics' log component (play-services-measurement, not served): its level loggers. */
public class LogComponents {
    public final LevelLog logger = new LevelLog(Log.VERBOSE);
    public final LevelLog infoLogger = new LevelLog(Log.INFO);
    public final LevelLog errorLog = new LevelLog(Log.ERROR);
}
