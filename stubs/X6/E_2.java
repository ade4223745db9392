package X6;

import kotlin.Unit;

/** Stands in for kotlin.Unit under its R8 name: {@code a} is Unit.INSTANCE. */
public final class E_2 {
    public static final Unit a = Unit.INSTANCE;

    private E_2() {
    }
}
