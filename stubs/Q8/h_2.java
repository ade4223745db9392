package Q8;

/** Stands in for the map composable library's line join style enum, under the name the app's compiled code uses. */
public enum h_2 {
    Bevel, Round, Miter
}
