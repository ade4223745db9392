/*
 * Builds the custom notification layout for active navigation: a platform-specific content view, a
 * mute button and an optional text line. The constructor prepares a single broadcast
 * PendingIntent, and b() attaches it to the button each time the view is rebuilt. The superclass
 * supplies the context used through a().
 */
package app.navigation.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;
import prisavel.net.mapsv3_java.R;

public final class NavigationNotification extends t6.d_2 {
    public final e6.a_2 navigationState;
    public final PendingIntent muteIntent;
    public final kotlin.jvm.functions.Function0 muteListener;
    public final A6.s_2 ttsState;

    public NavigationNotification(Context context, e6.a_2 navigationState, kotlin.jvm.functions.Function0 actionDispatcher) {
        super(context);
        this.navigationState = navigationState;
        this.muteListener = actionDispatcher;
        this.ttsState = new A6.s_2(A6.q_2.SI, 1);
        // The mute broadcast is limited to this app's own package by setPackage. FLAG_IMMUTABLE is
        // required for PendingIntents on Android 12 and later. FLAG_UPDATE_CURRENT means repeated
        // construction with request code 1 reuses one intent instead of creating duplicates.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 1, new Intent("prisavel.net.mapsv3_java.navigation.TOGGLE_MUTE").setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        this.muteIntent = broadcast;
    }

    public final RemoteViews b(RemoteViews platformSpecificRemoteViews, int primaryActionIcon, String primaryActionDescription, String addInfo) {
        RemoteViews remoteViews = new RemoteViews(a().getPackageName(), R.layout.notification_navigation_content_mute);
        // The container is emptied before the new content view is added. Without this, each
        // rebuild would stack another copy of the info view inside layoutInfo.
        remoteViews.removeAllViews(R.id.layoutInfo);
        remoteViews.addView(R.id.layoutInfo, platformSpecificRemoteViews);
        remoteViews.setImageViewResource(R.id.primaryFunctionButton, primaryActionIcon);
        remoteViews.setContentDescription(R.id.primaryFunctionButton, primaryActionDescription);
        remoteViews.setOnClickPendingIntent(R.id.primaryFunctionButton, this.muteIntent);
        // The values 0 and 8 are View.VISIBLE and View.GONE. With a null addInfo the text row is
        // removed from layout entirely, not just left blank.
        if (addInfo != null) {
            remoteViews.setTextViewText(R.id.textTTS, addInfo);
            remoteViews.setViewVisibility(R.id.textTTS, 0);
        } else {
            remoteViews.setViewVisibility(R.id.textTTS, 8);
        }
        return remoteViews;
    }
}
