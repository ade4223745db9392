package u0;

import androidx.compose.ui.graphics.vector.PathComponent;
import kotlin.jvm.functions.Function0;

/** Stands in for Compose's vector Path node factory under its R8 name ({@code z}: a new PathComponent). */
public final class k {
    public static final Function0 z = PathComponent::new;

    private k() {
    }
}
