package t1;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Stands in for androidx.core.content.ContextCompat under its R8 name; each member hands on to it. */
public final class a_2 {
    private a_2() {
    }

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
