// Stand-in for the ad library's NativeManager (com.annas.admobads): ad services are not rebuilt
// here, so no native ad ever loads.
package com.annas.admobads

import android.app.Activity
import android.util.Log

class NativeManager {
    companion object {
        fun showNativeAds(activity: Activity, adUnitId: String) {
            Log.d("NativeManager", "no native ad loads for $adUnitId")
        }
    }
}
