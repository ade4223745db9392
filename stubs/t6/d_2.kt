// Stands in for the navigation SDK's foreground notification builder, under the name the app's
// compiled code uses: it lays out the distance to the manoeuvre and the instruction, and the
// subclass's b() wraps that in the notification's content view.
package t6

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import uniffi.ferrostar.TripState

abstract class d_2(private val context: Context) {
    private val distanceFormatter = A6.s_2(A6.q_2.SI, 1)

    fun a(): Context = context

    abstract fun b(
        platformSpecificRemoteViews: RemoteViews,
        primaryActionIcon: Int,
        primaryActionDescription: String?,
        addInfo: String?,
    ): RemoteViews

    fun build(state: m6.s_2): Notification {
        createChannel(context)
        val navigating = state.a as? TripState.Navigating
        val platform = RemoteViews(context.packageName, android.R.layout.simple_list_item_1)
        platform.setTextViewText(
            android.R.id.text1,
            navigating?.let {
                distanceFormatter.a(it.progress.distanceToNextManeuver) + " · " +
                    it.visualInstruction?.primaryContent?.text.orEmpty()
            } ?: "",
        )
        val content = b(platform, android.R.drawable.ic_lock_silent_mode_off, null, null)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_directions)
            .setCustomContentView(content)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setCategory(NotificationCompat.CATEGORY_NAVIGATION)
            .build()
    }

    companion object {
        const val CHANNEL_ID = "ferrostar_navigation"

        fun createChannel(context: Context) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Navigation", NotificationManager.IMPORTANCE_LOW),
            )
        }
    }
}
