package e1;

/** Compose's Density under its R8 name (getDensity and getFontScale kept). */
public interface c_2 extends androidx.compose.ui.unit.Density {
}
