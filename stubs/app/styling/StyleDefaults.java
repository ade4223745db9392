package app.styling;

/** Stands in for an outside marker interface of Composable style defaults under a renamed name; it declares nothing. */
public interface StyleDefaults {
}
