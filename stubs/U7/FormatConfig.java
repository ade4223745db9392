package U7;

/** Stands in for the unidentified outside type that {@code speed.SpeedSerializerHolder} keeps as its metadata. */
public final class FormatConfig {
}
