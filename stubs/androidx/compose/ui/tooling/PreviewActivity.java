package androidx.compose.ui.tooling;

/**
 * Plain stand-in for an R8-renamed static of Compose's ui-tooling (not on the app's class path);
 * only a dead merged branch of app.style.PainterTask reads {@code U}.
 */
public final class PreviewActivity {
    public static int U;

    private PreviewActivity() {
    }
}
