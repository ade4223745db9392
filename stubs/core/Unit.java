package core;

/** Stands in for kotlin.Unit under a renamed name: {@code INSTANCE} is Unit.INSTANCE. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
