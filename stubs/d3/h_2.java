package d3;

/** Stands in for the Kermit logger's Severity (used by the map composable library), under its R8 name. */
public enum h_2 {
    Verbose, Debug, Info, Warn, Error, Assert
}
