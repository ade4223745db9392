package layout;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Stands in for Compose foundation-layout's PaddingValues, under the name the app's compiled code
 * uses: the four paddings in dp, start and end by layout direction. F.X_2 is the same under its
 * R8 name; the padding modifiers (layout.PaddingMath) hand them to the real ones.
 */
public abstract class PaddingSpec {
    public abstract float top();

    public abstract float bottom();

    public abstract float start(LayoutDirection direction);

    public abstract float end(LayoutDirection direction);
}
