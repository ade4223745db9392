/*
 * Returns a value chosen by kind: a field read from a k, an end-of-input parse message, a field of
 * an m_2 source, or, for any other kind, the foreground service's NotificationManager.
 */
package app.navigation

import android.app.NotificationManager
import android.content.Context
import com.stadiamaps.ferrostar.core.service.FerrostarForegroundService
import M.k

class NotificationManagerSupplier(
    val kind: Int,
    val source: Any
): () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> (source as k).A.a
        1 -> "Unexpected end of input: yet to parse ${(source as N7.h_2).b()}"
        2 -> (source as T8.m_2).f
        else -> (source as FerrostarForegroundService).getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
    }
}
