package Q8;

/** Stands in for the map composable library's icon rotation alignment style enum, under the name the app's compiled code uses. */
public enum d_2 {
    Map, Viewport, Auto
}
