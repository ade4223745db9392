package R0;

/**
 * Plain stand-in for Compose ui-text's TextLinkStyles under its R8 name ({@code a} to {@code d} its
 * four span styles); only a dead merged branch of app.lambdas.ExpressionFunction reads it.
 */
public final class e0_2 {
    public final Z_2 a;
    public final Z_2 b;
    public final Z_2 c;
    public final Z_2 d;

    public e0_2(Z_2 style, Z_2 focused, Z_2 hovered, Z_2 pressed) {
        this.a = style;
        this.b = focused;
        this.c = hovered;
        this.d = pressed;
    }
}
