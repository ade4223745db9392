/*
 * EdgeShape subclass holding five public mutable floats; it adds no behavior.
 */
package bottomappbar;

import N4.EdgeShape;

public final class BottomAppBarState extends EdgeShape implements Cloneable {
    public float fabTranslationX;
    public float cradleWidth;
    public float cradleHeight;
    public float horizontalOffset;
    public float verticalOffset;
}
