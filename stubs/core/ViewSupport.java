package core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * Stands in for androidx.core.view.ViewCompat: viewStates is its animator map (private there,
 * unused here); InsetsApi.setInsetsListener hands on to ViewCompat.setOnApplyWindowInsetsListener.
 */
public final class ViewSupport {

    public static final WeakHashMap<View, ViewState> viewStates = new WeakHashMap<>();

    private ViewSupport() {
    }

    public static final class InsetsApi {

        private InsetsApi() {
        }

        public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        }
    }
}
