/*
 * Declares the calls a client can make on a remote measurement service, extending IInterface so it
 * can be exposed over Android binder IPC. Twelve of the sixteen methods take a ResultCallback. The
 * rest return lists or bytes directly, or return nothing at all.
 */
package app.tracking;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface RemoteAppService extends IInterface {
    void logEvent(TransitPackStore transitPackStore, ResultCallback resultCallback);
    List getUserProperties(String str, String str2, boolean z, ResultCallback resultCallback);
    List queryUserPropertiesFiltered(String str, String str2, String str3, boolean z);
    List queryConditionalProperties(String str, String str2, String str3);
    /**
     * Hands back the packed form as raw bytes instead of through a callback.
     */
    byte[] getPackedEvent(TransitPackStore transitPackStore, String metaInfo);
    List queryUserProperties(String str, String str2, ResultCallback resultCallback);
    String getAppInstanceId(ResultCallback resultCallback);
    void setDefaultEventParams(Bundle bundle, ResultCallback resultCallback);
    void addConditionalProperty(ConditionalProperty conditionalProperty, ResultCallback resultCallback);
    void setMeasurementConfig(MeasurementConfig measurementConfig, ResultCallback resultCallback);
    void uploadPendingData(ResultCallback resultCallback);
    /**
     * Takes no ResultCallback, so the caller gets no reply for this call.
     */
    void recordLaunchTime(long launchTime, String metaInfo, String str2, String userId);
    void resetAppInstanceId(ResultCallback resultCallback);
    void endSession(ResultCallback resultCallback);
    void startSession(ResultCallback resultCallback);
    void sendMeasurementEnabled(ResultCallback resultCallback);
}
