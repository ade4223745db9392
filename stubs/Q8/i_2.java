package Q8;

/** Stands in for the map composable library's icon anchor style enum, under the name the app's compiled code uses. */
public enum i_2 {
    Center, Left, Right, Top, Bottom
}
