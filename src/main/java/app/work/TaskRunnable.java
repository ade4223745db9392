/*
 * Runs one of two jobs chosen by kind. It either schedules a single work spec through a
 * DelayedWorkTracker's scheduler and logs it, or encodes a bitmap as PNG and attaches the bytes,
 * labeled "image/png", to the builder held by an Rm. The two constructors fill subject and extra
 * in different roles, so run() casts them to match the kind.
 */
package app.work;

import android.graphics.Bitmap;

import androidx.work.impl.model.WorkSpec;

import app.foundation.Strings;
import app.logging.Logger;

import com.google.android.gms.internal.ads.Bd0;
import com.google.android.gms.internal.ads.Md0;
import com.google.android.gms.internal.ads.Qa0;
import com.google.android.gms.internal.ads.Ra0;
import com.google.android.gms.internal.ads.Rm;
import com.google.android.gms.internal.ads.ob0;

public final class TaskRunnable implements Runnable {

    // 0: schedule a work spec; otherwise: attach a bitmap as PNG
    public final int kind;

    public final Object extra;

    public final Object subject;

    public TaskRunnable(DelayedWorkTracker delayedWorkTracker, WorkSpec workSpec) {
        this.kind = 0;
        this.extra = delayedWorkTracker;
        this.subject = workSpec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The log names the work spec's id before it is handed to the scheduler as a
                // one-element array.
                Logger.get().debug(DelayedWorkTracker.TAG, Strings.concat("Scheduling work ", ((WorkSpec) this.subject).id));
                ((DelayedWorkTracker) this.extra).scheduler.schedule(new WorkSpec[]{(WorkSpec) this.subject});
                return;
            default:
                Rm rm = (Rm) this.subject;
                Bitmap bitmap = (Bitmap) this.extra;
                // getClass() forces an early NullPointerException when rm is null, before any
                // encoding.
                rm.getClass();
                Qa0 qa0 = new Qa0();
                // PNG is lossless, so Android ignores the quality argument 0.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, qa0);
                // The update to rm.a runs while holding rm.h's monitor, so two attachments to the
                // same rm cannot interleave.
                synchronized (rm.h) {
                    ob0 parentBuilder = rm.a;
                    ob0 imageBuilder = Bd0.E();
                    Ra0 imageBytes = qa0.e();
                    imageBuilder.j();
                    ((Bd0) imageBuilder.z).G(imageBytes);
                    imageBuilder.j();
                    ((Bd0) imageBuilder.z).F("image/png");
                    imageBuilder.j();
                    ((Bd0) imageBuilder.z).H(2);
                    Bd0 image = (Bd0) imageBuilder.m();
                    parentBuilder.j();
                    ((Md0) parentBuilder.z).O(image);
                }
                return;
        }
    }

    /**
     * Sets kind 1, so run() takes the bitmap branch.
     */
    public TaskRunnable(Rm rm, Bitmap bitmap) {
        this.kind = 1;
        this.subject = rm;
        this.extra = bitmap;
    }
}
