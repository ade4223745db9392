package ripple;

/**
 * Stands in for material-ripple's RippleAlpha under the name app.map.ui.RippleDefaults uses (the
 * decompiler's name; the four values are the ripple's dragged, focused, hovered and pressed
 * alphas).
 */
public final class PaddingValues {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public PaddingValues(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }
}
