package app.common;

import com.google.common.base.Preconditions;

/** Stands in for Guava's Preconditions (guava 33.7.2) under a renamed name, arguments reordered; each member hands on to it. */
public final class Checks {
    private Checks() {
    }

    public static void checkState(String errorMessage, boolean expression) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static void checkStateArg(Object arg, String errorMessageTemplate, boolean expression) {
        Preconditions.checkState(expression, errorMessageTemplate, arg);
    }
}
