/*
 * Checks whether the device has a location provider switched on. Along the way it asks for
 * location permission when fine location has not been granted.
 */
package com.smart.sanitationToilet.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 定位服务检测
 */
object LocationUtils {
    /**
     * 定位服务是否开启；未授予定位权限时向用户申请
     */
    fun isLocationEnabled(context: Context, activity: Activity): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request does not wait for the user: this method goes on and returns, and the
            // answer reaches the activity later under request code 1.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                1
            )
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either GPS or network location being on counts as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
