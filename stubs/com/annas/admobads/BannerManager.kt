// Stand-in for the ad library's BannerManager (com.annas.admobads): ad services are not rebuilt
// here, so no banner ever loads.
package com.annas.admobads

import android.app.Activity
import android.util.Log

class BannerManager {
    companion object {
        fun initBannerAd(activity: Activity, adUnitId: String) {
            Log.d("BannerManager", "no banner loads for $adUnitId")
        }
    }
}
