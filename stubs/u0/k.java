package u0;

import androidx.compose.ui.graphics.vector.PathComponent;

/** Stands in for Compose's vector Path node factory under its R8 name ({@code z}: a new PathComponent). */
public final class k {
    public static final l7.a_2 z = PathComponent::new;

    private k() {
    }
}
