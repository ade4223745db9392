package Q8;

/** Stands in for the map composable library's line cap style enum, under the name the app's compiled code uses. */
public enum g_2 {
    Butt, Round, Square
}
