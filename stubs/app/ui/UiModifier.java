package app.ui;

/** Stands in for Compose's Modifier companion under the name app.lambdas.LambdaDispatch uses. */
public final class UiModifier {
    private UiModifier() {
    }

    public static final class Companion {
        public static final androidx.compose.ui.Modifier INSTANCE = androidx.compose.ui.Modifier.Companion;

        private Companion() {
        }
    }
}
