package app.messages;

/** Stands in for the unidentified outside severity type of {@code MiscUtils.defaultSeverity}. */
public enum Severity {
    INFORMATIONAL
}
