/*
 * Adapts the platform MeasurementManager to continuation-based calls. In getApiStatus,
 * registerInputEvent and registerTrigger, the continuation is wrapped in a CancellableCall, and
 * that same call is handed to a ContinuationReceiver passed to the platform request along with a
 * new CallbackExecutor. The method then returns whatever call.getResult() gives at that moment. A
 * manager instance is looked up once, in the constructor, and shared by every request.
 */
package measurement;

import A1.ContinuationReceiver;

import B0.ViewUtils;

import E1.WebTriggerRequestFactory;

import kotlin.Unit;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import b7.ContinuationCallback;

import c7.CoroutineState;

import kotlin.jvm.internal.Intrinsics;

import y7.CancellableCall;

public abstract class MeasurementApi {

    public static final class ManagerBackedApi extends MeasurementApi {
        public final MeasurementManager measurementManager;

        public ManagerBackedApi(Context context) {
            // getSystemService(Class) returns null where the service is unavailable. The not-null
            // check makes construction fail at once rather than at the first request.
            Object systemService = context.getSystemService(MeasurementManager.class);
            Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026:class.java\n            )");
            measurementManager = (MeasurementManager) systemService;
        }

        public Object deleteRegistrations(DeletionRequest request, ContinuationCallback<? super Unit> continuation) {
            new CancellableCall<>(1, ViewUtils.intercepted(continuation)).initCancellation();
            DeletionRequestFactory.create();
            // Always ends in a NullPointerException.
            throw null;
        }

        public Object getApiStatus(ContinuationCallback<? super Integer> continuation) {
            CancellableCall call = new CancellableCall<>(1, ViewUtils.intercepted(continuation));
            // The call is prepared before the platform request starts, so it is ready when the
            // receiver gets the answer.
            call.initCancellation();
            measurementManager.getMeasurementApiStatus(new CallbackExecutor(), new ContinuationReceiver(call));
            // Returned unchanged, so a caller sees either COROUTINE_SUSPENDED or the status value
            // itself.
            Object result = call.getResult();
            return result;
        }

        public Object registerInputEvent(Uri uri, InputEvent event, ContinuationCallback<? super Unit> continuation) {
            CancellableCall call = new CancellableCall<>(1, ViewUtils.intercepted(continuation));
            call.initCancellation();
            // The platform method used is registerSource, and the input event is passed through as
            // given.
            measurementManager.registerSource(uri, event, new CallbackExecutor(), new ContinuationReceiver(call));
            Object result = call.getResult();
            // COROUTINE_SUSPENDED means the platform has not answered yet and the caller must
            // suspend, so it is passed back instead of Unit.
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }

        public Object registerTrigger(Uri uri, ContinuationCallback<? super Unit> continuation) {
            CancellableCall call = new CancellableCall<>(1, ViewUtils.intercepted(continuation));
            call.initCancellation();
            // Same pattern as registerInputEvent, but without an input event.
            measurementManager.registerTrigger(uri, new CallbackExecutor(), new ContinuationReceiver(call));
            Object result = call.getResult();
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }

        public Object registerWebSource(WebSourceParams params, ContinuationCallback<? super Unit> continuation) {
            new CancellableCall<>(1, ViewUtils.intercepted(continuation)).initCancellation();
            WebSourceRequestFactory.create();
            // Always ends in a NullPointerException.
            throw null;
        }

        public Object registerWebTrigger(WebTriggerParams params, ContinuationCallback<? super Unit> continuation) {
            new CancellableCall<>(1, ViewUtils.intercepted(continuation)).initCancellation();
            WebTriggerRequestFactory.create();
            // Always ends in a NullPointerException.
            throw null;
        }
    }
}
