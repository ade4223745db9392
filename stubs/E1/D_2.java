package E1;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** AndroidX's OnApplyWindowInsetsListener under its R8 name: a is onApplyWindowInsets. */
public interface D_2 extends OnApplyWindowInsetsListener {
    k0_2 a(View view, k0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return a(view, new k0_2(insets)).compat;
    }
}
