/*
 * Stateless helper shared through INSTANCE. It holds static math and paint helpers, thin wrappers
 * over GLES20 calls, factories for an EntryList and a LinkedHashSet, and a binder that routes a
 * location request to a ResultCallback.
 */
package maps.gl;

import remotecall.TargetBinder;

import entries.EntryFactory;

import interpolation.Interpolator;

import entrylists.EntryList;

import construct.SetFactory;

import location.CallbackAdapter;
import location.LocationService;
import location.ServiceHolder;
import location.UpdateRequest;

import locationrequest.Flags;
import locationrequest.Options;

import tasks.ResultCallback;

import animation.Spring;
import animation.Tween;

import android.opengl.GLES20;
import android.text.TextPaint;
import android.widget.EditText;

import java.nio.Buffer;
import java.util.LinkedHashSet;

import org.maplibre.android.maps.d_2;

public class GlMapUtils implements EntryFactory, SetFactory, TargetBinder, d_2 {
    public static final GlMapUtils INSTANCE = new GlMapUtils();

    public static float distance(float f, float f2, float f3, float f4) {
        return (float) Math.hypot(f3 - f, f4 - f2);
    }

    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Linear blend from f to f2: f3 = 0 gives f, f3 = 1 gives f2, and lerp(10, 20, 0.25) = 12.5.
     */
    public static float lerp(float f, float f2, float f3) {
        return (f3 * f2) + ((1.0f - f3) * f);
    }

    public static final void setTextAlpha(TextPaint textPaint, float f) {
        // NaN leaves the paint untouched. Other values are clamped to 0..1 and scaled, so 0.5
        // becomes Math.round(127.5) = 128.
        if (Float.isNaN(f)) {
            return;
        }
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > 1.0f) {
            f = 1.0f;
        }
        textPaint.setAlpha(Math.round(f * 255));
    }

    public static Spring createSpring(float f, Object obj, int i) {
        // Bits 2 and 4 of the mask replace the arguments with defaults, so createSpring(x, y, 6)
        // builds Spring(1500f, null).
        if ((i & 2) != 0) {
            f = 1500.0f;
        }
        if ((i & 4) != 0) {
            obj = null;
        }
        return new Spring(f, obj);
    }

    public static Tween createTween(int i, Interpolator interpolator) {
        return new Tween(i, 0, interpolator);
    }

    public void bindTexture(int i) {
        // 3553 is GL_TEXTURE_2D, the same target setTextureParameter uses. uploadBuffer passes
        // 35044, GL_STATIC_DRAW, as its usage hint.
        GLES20.glBindTexture(3553, i);
    }

    public void uploadBuffer(int i, int i2, Buffer buffer) {
        GLES20.glBufferData(i, i2, buffer, 35044);
    }

    @Override
    public Object createEntries() {
        return new EntryList();
    }

    @Override
    public Object createSet() {
        return new LinkedHashSet();
    }

    public void setTextureParameter(int i, float f) {
        GLES20.glTexParameterf(3553, i, f);
    }

    @Override
    public void bindTarget(Object obj, Object obj2) {
        ResultCallback resultCallback = (ResultCallback) obj2;
        ServiceHolder holder = (ServiceHolder) obj;
        Options options = new Options(Long.MAX_VALUE, 0, false, null);
        // Throws NullPointerException when holder is null, before any service call is made.
        holder.getClass();
        // Continuous updates are preferred, then a single fix. With neither flag set, the last
        // known value goes to the callback immediately on this thread.
        if (holder.has(Flags.UPDATES)) {
            ((LocationService) holder.getService()).requestUpdates(options, new UpdateRequest(4, null, new CallbackAdapter(resultCallback), null, null));
        } else if (holder.has(Flags.ONCE)) {
            ((LocationService) holder.getService()).requestOnce(options, new CallbackAdapter(resultCallback));
        } else {
            resultCallback.onResult(((LocationService) holder.getService()).lastKnown());
        }
    }
}
