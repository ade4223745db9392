/*
 * Measures a text's maximum intrinsic width inside a nested mutable snapshot of whatever snapshot
 * is current on the running thread. The child snapshot is current only for the measurement, then
 * applied and disposed. d_2 builds and submits this task with the style, layout direction, text,
 * density and font resolver it read from the composition.
 */
package util.callback;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;

import kotlin.collections.EmptyList;

import android.os.Trace;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.snapshots.Snapshot;

public final class e_2 implements Runnable {
    public final TextStyle y;

    public final LayoutDirection z;

    public final String A;

    public final androidx.compose.ui.unit.Density B;

    public final androidx.compose.ui.text.font.FontFamily.Resolver C;

    public e_2(TextStyle style, LayoutDirection layoutDirection, String text,
               androidx.compose.ui.unit.Density density, androidx.compose.ui.text.font.FontFamily.Resolver fontResolver) {

        this.y = style;
        this.z = layoutDirection;
        this.A = text;
        this.B = density;
        this.C = fontResolver;
    }

    @Override
    public final void run() {
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            Snapshot current = Snapshot.Companion.getCurrent();
            androidx.compose.runtime.snapshots.MutableSnapshot mutableParent = current instanceof androidx.compose.runtime.snapshots.MutableSnapshot ? (androidx.compose.runtime.snapshots.MutableSnapshot) current : null;
            androidx.compose.runtime.snapshots.MutableSnapshot snapshot;
            // Only a mutable current snapshot can host the child; a read-only one, or a null
            // child, ends in IllegalStateException before anything is measured.
            if (mutableParent == null || (snapshot = mutableParent.takeNestedMutableSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                Snapshot previous = snapshot.makeCurrent();
                try {
                    TextStyle resolved = TextStyleKt.resolveDefaults(y, z);
                    kotlin.collections.EmptyList none = EmptyList.INSTANCE;
                    new androidx.compose.ui.text.platform.AndroidParagraphIntrinsics(A, resolved, none, none, C, B).getMaxIntrinsicWidth();
                } finally {
                    // Restoring in finally keeps the thread's previous snapshot current even when
                    // measuring throws.
                    snapshot.restoreCurrent(previous);
                }
            } catch (Throwable e) {
                // On failure the child is disposed and apply() is skipped.
                snapshot.dispose();
                throw e;
            }
            try {
                // check() on the apply result surfaces a failed apply; the child is disposed
                // either way.
                snapshot.apply().check();
            } finally {
                snapshot.dispose();
            }
        } finally {
            // endSection in the outer finally pairs with beginSection on every exit path.
            Trace.endSection();
        }
    }
}
