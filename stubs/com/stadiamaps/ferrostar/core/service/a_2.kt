// Stands in for the navigation SDK's foreground service manager, under the name the app's
// compiled code uses: a() starts FerrostarForegroundService with the core's stop, c() posts the
// ongoing notification for a state, b() stops the service.
package com.stadiamaps.ferrostar.core.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import t6.e_2

class a_2<T : t6.d_2>(private val context: Context, private val builder: T) : e_2 {
    override fun a(stopNavigation: m6.o_2?) {
        FerrostarForegroundService.manager = this
        FerrostarForegroundService.stopNavigation = stopNavigation
        ContextCompat.startForegroundService(context, Intent(context, FerrostarForegroundService::class.java))
    }

    override fun b() {
        if (FerrostarForegroundService.manager === this) {
            FerrostarForegroundService.manager = null
            FerrostarForegroundService.stopNavigation = null
            context.stopService(Intent(context, FerrostarForegroundService::class.java))
        }
    }

    override fun c(state: m6.s_2) {
        latest = builder.build(state)
        if (FerrostarForegroundService.manager === this) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(FerrostarForegroundService.NOTIFICATION_ID, latest)
        }
    }

    internal var latest: android.app.Notification? = null
}
