package app.transport;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.my;

import app.logging.ResultCallback;
import app.messaging.IntentForwarder;
import app.tracking.RemoteAppService;
import app.tracking.ServiceClient;
import app.tracking.LogComponents;
import app.tracking.MeasurementComponent;

/**
 * Runnable whose {@code run()} performs one of several small actions, selected by {@code kind}:
 * <ul>
 *   <li>0 - sends {@code target} as a message on the payload call's real call</li>
 *   <li>1 - hands the {@link Intent} payload to the target's handler</li>
 *   <li>2 - passes the string payload to a {@link ResultCallback}</li>
 *   <li>3 - passes the integer payload to {@code my} while its {@code f} is 0</li>
 *   <li>otherwise - sends the measurement-enabled state to the remote service</li>
 * </ul>
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Arguments here are payload then target; the four-argument constructor takes target first.
     */
    public DispatchTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each branch casts target and payload to its own types, so a kind that does not match the
        // objects passed fails with ClassCastException when run.
        switch (this.kind) {
            case 0: {
                com.google.protobuf.w_2 fieldPathMarker = (com.google.protobuf.w_2) this.target;
                CameraFitTask broadcastSender = (CameraFitTask) this.payload;
                broadcastSender.realCall.sendMessage(fieldPathMarker);
                return;
            }
            case 1: {
                IntentForwarder intentExtrasReceiver = (IntentForwarder) this.target;
                Intent broadcastIntent = (Intent) this.payload;
                intentExtrasReceiver.handler.handle(broadcastIntent);
                return;
            }
            case 2: {
                ResultCallback defaultSprintModeDebounceMs = (ResultCallback) this.target;
                String capabilitiesBundleWrapper = (String) this.payload;
                defaultSprintModeDebounceMs.onResult(capabilitiesBundleWrapper, null);
                return;
            }
            case 3: {
                my attachSink = (my) this.target;
                Object pausedSoftContinueDispatch = this.payload;
                if (attachSink.f == 0) {
                    attachSink.a((Integer) pausedSoftContinueDispatch);
                }
                return;
            }
            default: {
                app.tracking.ResultCallback idleStateUpdated = (app.tracking.ResultCallback) this.target;
                ServiceClient capabilitiesRemoteCall = (ServiceClient) this.payload;
                RemoteAppService authenticateCodeOracleBinding = capabilitiesRemoteCall.service;
                MeasurementComponent distanceSettings = (MeasurementComponent) capabilitiesRemoteCall.host;
                // Without a bound service the state is not sent and onServiceCalled is not
                // invoked; the failure is only logged.
                if (authenticateCodeOracleBinding == null) {
                    LogComponents alpha = distanceSettings.logComponents;
                    // The log components are checked before their errorLog is used, in both
                    // failure paths.
                    MeasurementComponent.requireLogComponents(alpha);
                    alpha.errorLog.log("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    authenticateCodeOracleBinding.sendMeasurementEnabled(idleStateUpdated);
                    // Reached only when the send did not throw.
                    capabilitiesRemoteCall.onServiceCalled();
                    return;
                } catch (RemoteException gravityModeEnabled) {
                    LogComponents allCarpoolUser = distanceSettings.logComponents;
                    MeasurementComponent.requireLogComponents(allCarpoolUser);
                    allCarpoolUser.errorLog.logWithDetail(gravityModeEnabled, "Failed to send measurementEnabled to the service");
                    return;
                }
            }
        }
    }

    /**
     * Same fields as the other constructor, with target before payload; the boolean is not kept.
     */
    public DispatchTask(int kind, Object target, Object payload, boolean reversed) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
