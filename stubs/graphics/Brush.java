package graphics;

/**
 * Stands in for Compose's Shape under the name app.map.ui's Surface pieces use for a surface's shape
 * (app.map.ui.ChipUtils hands it on to Material's Surface as its shape).
 */
public interface Brush extends androidx.compose.ui.graphics.Shape {
}
