/*
 * Writes log messages to Android logcat under the tag held in the inherited field y, which
 * LoggerCache.a sets right after it creates the logger. Each entry point checks Log.isLoggable for
 * its priority before doing any work. printLog then appends the stack trace of any throwable and
 * emits one entry. Plain messages go through logMessage. Templated ones go through formatAndLog,
 * which fills "{}" placeholders from left to right and treats a trailing Throwable argument as the
 * exception rather than as a value.
 */
package log.graphhopper;

import B1.o_2;

import B7.w_2;

import android.util.Log;

import com.graphhopper.routing.ch.CHEntry;

import java.util.HashMap;

/**
 * The actual logger.
 */
public final class AndroidGraphHopperLogger extends w9.a_2 {

    public final void formatAndLog(int level, String format, Object... argArray) {
        if (!Log.isLoggable(y, level)) {
            return;
        }

        // Extract throwable, if present
        Throwable throwable = null;
        // Only the last argument can be taken as the throwable; an empty array leaves it null.
        if (argArray.length != 0) {
            Object lastEntry = argArray[argArray.length - 1];
            if (lastEntry instanceof Throwable) {
                throwable = (Throwable) lastEntry;
            }
        }

        int argIndex = 0;
        if (throwable != null) {
            // Efficiently cut off last
            if (argArray.length == 0) {
                throw new IllegalStateException("non-sensical empty or null argument array");
            }

            // The throwable is dropped so no placeholder consumes it, e.g. ("a {}", 5, ex) leaves
            // [5] and logs "a 5" plus the trace of ex.
            Object[] trimmedCopy = new Object[argArray.length - 1];
            System.arraycopy(argArray, 0, trimmedCopy, 0, argArray.length - 1);
            argArray = trimmedCopy;
        }

        // The 50 spare characters leave room for substituted values so the builder grows less
        // often.
        StringBuilder result = new StringBuilder(format.length() + 50);
        int lastPosition = 0;
        w_2 formatted;
        while (true) {
            // Once the arguments run out, the rest of the format is copied as is, remaining "{}"
            // included, e.g. "{} and {}" with one argument "x" gives "x and {}".
            if (argIndex >= argArray.length) {
                String text = result.append(format, lastPosition, format.length()).toString();
                formatted = new w_2(text, argArray, throwable);
                break;
            }
            int currentPosition = format.indexOf("{}", lastPosition);
            if (currentPosition == -1) {
                if (lastPosition == 0) {
                    // no placeholder at all: the format is the message as it is
                    formatted = new w_2(format, argArray, throwable);
                } else {
                    String text = result.append(format, lastPosition, format.length()).toString();
                    formatted = new w_2(text, argArray, throwable);
                }
                break;
            }

            if (currentPosition != 0 && format.charAt(currentPosition - 1) == '\\') {
                if (currentPosition >= 2 && format.charAt(currentPosition - 2) == '\\') {
                    // \\{}: escaped backslash, the placeholder is still filled in
                    result.append(format, lastPosition, currentPosition - 1);
                    o_2.g(result, argArray[argIndex], new HashMap<>());
                    lastPosition = currentPosition + 2;
                } else {
                    // \{}: escaped placeholder, written as a literal and no argument is used
                    argIndex--;
                    result.append(format, lastPosition, currentPosition - 1);
                    result.append('{');
                    lastPosition = currentPosition + 1;
                }
            } else {
                result.append(format, lastPosition, currentPosition);
                o_2.g(result, argArray[argIndex], new HashMap<>());
                lastPosition = currentPosition + 2;
            }
            argIndex++;
        }

        printLog(level, formatted.y, formatted.z);
    }

    /**
     * Each single-letter override below fixes a logcat priority and forwards to logMessage; j and
     * i also pass an exception, whose stack trace printLog appends.
     */
    @Override
    public final void a(String msg) {
        logMessage(Log.ERROR, null, msg);
    }

    @Override
    public final void d(String msg) {
        logMessage(Log.DEBUG, null, msg);
    }

    @Override
    public final void f(String msg) {
        logMessage(Log.INFO, null, msg);
    }

    @Override
    public final void h(String msg) {
        logMessage(Log.VERBOSE, null, msg);
    }

    @Override
    public final void g(String msg) {
        logMessage(Log.WARN, null, msg);
    }

    @Override
    public final void j(String msg, Exception ex) {
        logMessage(Log.ERROR, ex, msg);
    }

    @Override
    public final void i(String msg, Exception ex) {
        logMessage(Log.WARN, ex, msg);
    }

    public final void logMessage(int level, Exception ex, String msg) {
        // The check is repeated here because these callers do not pass through formatAndLog.
        if (!Log.isLoggable(y, level)) {
            return;
        }

        printLog(level, msg, ex);
    }

    public final void printLog(int level, String msg, Throwable ex) {
        if (ex != null) {
            // The message and its trace are joined with a newline so they go out as a single
            // println call.
            msg = msg + "\n" + Log.getStackTraceString(ex);
        }

        Log.println(level, y, msg);
    }

    @Override
    public final void b(String msg, String arg, Long time) {
        // msg acts as the format, and arg and time fill its first two placeholders.
        formatAndLog(Log.WARN, msg, arg, time);
    }

    @Override
    public final void c(Integer count, String direction) {
        // The direction string is spliced in before "ed", e.g. "add" gives "required shortcuts
        // will be added".
        formatAndLog(Log.VERBOSE, "Finding shortcuts (aggressive) for node {}, required shortcuts will be {}ed", count, direction);
    }

    @Override
    public final void e(Object... args) {
        // The elements of args fill the five placeholders in order. Extra elements are ignored,
        // missing ones leave "{}" in the text, and a trailing Throwable becomes the exception.
        formatAndLog(Log.VERBOSE, "Adding shortcut from {} to {}, weight: {}, firstOrigEdge: {}, lastOrigEdge: {}",
                args);
    }

    @Override
    public final void l(CHEntry entry) {
        formatAndLog(Log.VERBOSE, "Adding shortcuts for target entry {}", entry);
    }

    @Override
    public final void k(Object... args) {
        // args is spread over the four placeholders in the same way as in e.
        formatAndLog(Log.INFO, "took: {}s, graph now - num edges: {}, num nodes: {}, num shortcuts: {}", args);
    }

}
