/*
 * At process start, initialises the preference helper first, because the app-open ad manager is
 * then built from its stored app-open id.
 */
package com.example.amharickeyboard

import android.app.Application
import com.annas.admobads.AppOpenAdManager
import com.example.amharickeyboard.ads.SharedPrefHelper

class AmharicApp : Application() {

    override fun onCreate() {
        super.onCreate()
        SharedPrefHelper.initInstance(this)
        AppOpenAdManager(this, SharedPrefHelper.getInstance()?.realAppOpenId!!)
    }
}
