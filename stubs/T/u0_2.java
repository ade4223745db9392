package T;

/**
 * Stands in for Compose's MutableIntState under its R8 name ({@code k} the value, {@code h} sets
 * it); only a dead merged branch of app.style.PainterTask names it.
 */
public interface u0_2 {
    int k();

    void h(int value);
}
