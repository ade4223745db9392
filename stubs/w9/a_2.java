/*
 * Checks no level itself before handing a call on: Log.isLoggable runs only in the isTraceEnabled
 * to isErrorEnabled methods, so the subclass's formatAndLog and level methods must drop messages
 * for levels that are switched off.
 */
package w9;

import android.util.Log;

import org.slf4j.helpers.MarkerIgnoringBase;

/**
 * Stands in for org.slf4j.helpers.MarkerIgnoringBase under its R8 name, as the base of the tree's
 * Android logger: y is the logger name (the Android log tag). Each Logger method hands on to the
 * subclass: the plain messages to its R8-named level methods (u9.b_2), messages with arguments or a
 * throwable to its formatAndLog, and the level checks to Log.isLoggable.
 */
public abstract class a_2 extends MarkerIgnoringBase implements u9.b_2 {
    public String y;

    public abstract void formatAndLog(int level, String format, Object... argArray);

    @Override
    public String getName() {
        return y;
    }

    @Override
    public boolean isTraceEnabled() {
        return Log.isLoggable(y, Log.VERBOSE);
    }

    @Override
    public void trace(String msg) {
        h(msg);
    }

    @Override
    public void trace(String format, Object arg) {
        formatAndLog(Log.VERBOSE, format, arg);
    }

    @Override
    public void trace(String format, Object arg1, Object arg2) {
        formatAndLog(Log.VERBOSE, format, arg1, arg2);
    }

    @Override
    public void trace(String format, Object... arguments) {
        formatAndLog(Log.VERBOSE, format, arguments);
    }

    @Override
    public void trace(String msg, Throwable t) {
        formatAndLog(Log.VERBOSE, msg, t);
    }

    @Override
    public boolean isDebugEnabled() {
        return Log.isLoggable(y, Log.DEBUG);
    }

    @Override
    public void debug(String msg) {
        d(msg);
    }

    @Override
    public void debug(String format, Object arg) {
        formatAndLog(Log.DEBUG, format, arg);
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        formatAndLog(Log.DEBUG, format, arg1, arg2);
    }

    @Override
    public void debug(String format, Object... arguments) {
        formatAndLog(Log.DEBUG, format, arguments);
    }

    @Override
    public void debug(String msg, Throwable t) {
        formatAndLog(Log.DEBUG, msg, t);
    }

    @Override
    public boolean isInfoEnabled() {
        return Log.isLoggable(y, Log.INFO);
    }

    @Override
    public void info(String msg) {
        f(msg);
    }

    @Override
    public void info(String format, Object arg) {
        formatAndLog(Log.INFO, format, arg);
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        formatAndLog(Log.INFO, format, arg1, arg2);
    }

    @Override
    public void info(String format, Object... arguments) {
        formatAndLog(Log.INFO, format, arguments);
    }

    @Override
    public void info(String msg, Throwable t) {
        formatAndLog(Log.INFO, msg, t);
    }

    @Override
    public boolean isWarnEnabled() {
        return Log.isLoggable(y, Log.WARN);
    }

    @Override
    public void warn(String msg) {
        g(msg);
    }

    @Override
    public void warn(String format, Object arg) {
        formatAndLog(Log.WARN, format, arg);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        formatAndLog(Log.WARN, format, arg1, arg2);
    }

    @Override
    public void warn(String format, Object... arguments) {
        formatAndLog(Log.WARN, format, arguments);
    }

    @Override
    public void warn(String msg, Throwable t) {
        formatAndLog(Log.WARN, msg, t);
    }

    @Override
    public boolean isErrorEnabled() {
        return Log.isLoggable(y, Log.ERROR);
    }

    @Override
    public void error(String msg) {
        a(msg);
    }

    @Override
    public void error(String format, Object arg) {
        formatAndLog(Log.ERROR, format, arg);
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        formatAndLog(Log.ERROR, format, arg1, arg2);
    }

    @Override
    public void error(String format, Object... arguments) {
        formatAndLog(Log.ERROR, format, arguments);
    }

    @Override
    public void error(String msg, Throwable t) {
        formatAndLog(Log.ERROR, msg, t);
    }
}
