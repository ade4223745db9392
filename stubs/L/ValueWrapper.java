package L;

/** Stands in for the unidentified outside type that {@code speed.SpeedSerializerHolder} keeps as its extra. */
public final class ValueWrapper {
}
