package painter;

/** Stands in for Compose's painterResource under a name the tree's merged lambdas use; hands on to M0.b_2. */
public final class PainterKt {
    private PainterKt() {
    }

    public static androidx.compose.ui.graphics.painter.Painter painterResource(int id, androidx.compose.runtime.Composer composer) {
        return M0.b_2.a(id, composer);
    }
}
