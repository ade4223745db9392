// Stands in for the navigation SDK's foreground service: it holds the ongoing navigation
// notification while a trip runs, and its stop action ends the trip.
package com.stadiamaps.ferrostar.core.service

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat

class FerrostarForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            stopNavigation?.invoke()
            stopSelf()
            return START_NOT_STICKY
        }
        t6.d_2.createChannel(this)
        val notification = manager?.latest
            ?: NotificationCompat.Builder(this, t6.d_2.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_directions)
                .setOngoing(true)
                .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        return START_NOT_STICKY
    }

    companion object {
        const val NOTIFICATION_ID = 1001
        const val ACTION_STOP = "com.stadiamaps.ferrostar.core.service.STOP"

        @Volatile
        internal var manager: a_2<*>? = null

        @Volatile
        internal var stopNavigation: m6.o_2? = null
    }
}
