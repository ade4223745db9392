// Stands in for the navigation SDK's device location provider: the platform LocationManager's GPS
// fixes (the last known one, else the seed r6.g_2, first).
package com.stadiamaps.ferrostar.core

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import java.time.Instant
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import uniffi.ferrostar.CourseOverGround
import uniffi.ferrostar.GeographicCoordinate
import uniffi.ferrostar.Speed
import uniffi.ferrostar.UserLocation

class AndroidSystemLocationProvider(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @SuppressLint("MissingPermission")
    val locations: Flow<UserLocation> = callbackFlow {
        val listener = LocationListener { trySend(it.toUserLocation()) }
        (manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.toUserLocation() ?: r6.g_2.seed)
            ?.let { trySend(it) }
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener, Looper.getMainLooper())
        awaitClose { manager.removeUpdates(listener) }
    }

    private fun Location.toUserLocation() = UserLocation(
        GeographicCoordinate(latitude, longitude),
        if (hasAccuracy()) accuracy.toDouble() else 0.0,
        if (hasBearing()) CourseOverGround(bearing.toDouble(), null) else null,
        Instant.ofEpochMilli(time),
        if (hasSpeed()) Speed(speed.toDouble(), null) else null,
    )
}
