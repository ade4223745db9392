package icons;

/** Stands in for material3's Icon (painter form) under a name the tree's merged lambdas use; hands on to Q.M_2. */
public final class IconKt {
    private IconKt() {
    }

    public static void Icon(androidx.compose.ui.graphics.painter.Painter painter, String description,
            androidx.compose.ui.Modifier modifier, long tint, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Q.M_2.a(painter, description, modifier != null ? modifier : androidx.compose.ui.Modifier.Companion, tint, composer, changed, defaults);
    }
}
