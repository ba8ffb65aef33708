package com.hl.utils.location

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import com.hl.utils.activityResult.ActivityResultHelper
import com.hl.utils.activityResult.OnActivityResult

object GpsUtil {

    private fun isGpsEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /**
     * Reports whether location is on; when it is off, opens the location settings first and
     * reports the state the user comes back with.
     */
    fun checkGpsEnable(helper: ActivityResultHelper, callback: (Boolean) -> Unit) {
        val context = helper.context
        if (isGpsEnabled(context)) {
            callback(true)
            return
        }
        helper.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), object : OnActivityResult {
            override fun onResultOk(data: Intent?) = callback(isGpsEnabled(context))
            override fun onResultCanceled(data: Intent?) = callback(isGpsEnabled(context))
            override fun onResultOther(resultCode: Int, data: Intent?) = callback(isGpsEnabled(context))
        })
    }
}
