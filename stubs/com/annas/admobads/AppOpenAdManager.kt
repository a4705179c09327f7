// Stand-in for the ad library's AppOpenAdManager (com.annas.admobads): ad services are not rebuilt
// here, so no app-open ad ever loads.
package com.annas.admobads

import android.app.Application
import android.util.Log

class AppOpenAdManager(application: Application, adUnitId: String) {
    init {
        Log.d("AppOpenAdManager", "no app-open ad loads for $adUnitId")
    }
}
