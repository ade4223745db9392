// Stands in for the class the navigation SDK's arrival-time formatter was merged into (kind 1):
// a() gives the clock time, in this device's zone, that a trip of the given seconds ends.
package com.google.android.gms.internal.ads

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class LH(@Suppress("UNUSED_PARAMETER") kind: Int) {
    fun a(seconds: Double): String =
        ZonedDateTime.now().plusSeconds(seconds.toLong()).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
}
