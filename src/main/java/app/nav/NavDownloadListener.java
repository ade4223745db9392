package app.nav;

import androidx.fragment.app.Fragment;

/**
 * Hears how a download of the navigation pack ends badly (onError); the pack state listener also
 * posts its progress and completion to the screen this$0 while it is attached.
 */
public abstract class NavDownloadListener {
    public final Fragment this$0;

    public NavDownloadListener(Fragment fragment) {
        this.this$0 = fragment;
    }

    public abstract void onError(String message);
}
