package F;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Stands in for Compose foundation-layout's BoxScopeInstance under its R8 name: {@code a} the scope
 * and {@code a(modifier, alignment)} its align, handing on to the real one.
 */
public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
