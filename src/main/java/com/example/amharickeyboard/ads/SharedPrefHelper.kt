/*
 * Keeps ad ids and a counter in the app's private preferences file, behind one shared instance.
 * initInstance must be called with a context before getInstance returns anything but null, and
 * before any property is used, because every getter and setter dereferences the preferences and
 * editor set up in init. Each property maps to one string or int key. Setters write through the
 * single editor made at construction and save the change at once.
 */
package com.example.amharickeyboard.ads

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface

class SharedPrefHelper private constructor(appContext: Context?) {
    private var context: Context? = null
    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    var tfAppDefault: Typeface? = null

    companion object {
        /**
         * Holds the one instance that every caller of getInstance receives.
         */
        private var INSTANCE: SharedPrefHelper? = null
        fun getInstance(): SharedPrefHelper? = INSTANCE

        /**
         * Only the first call builds the instance; later calls are ignored, even with a different
         * context.
         */
        fun initInstance(appContext: Context?) {
            if (INSTANCE == null) {
                INSTANCE = SharedPrefHelper(appContext)
            }
        }
    }

    init {
        // A null context leaves the preferences and editor unset, so later property access fails
        // on the !! checks.
        if (appContext != null) {
            context = appContext
            // The file name is the package name plus "_preferences", for example
            // com.example.app_preferences.
            sharedPreferences = appContext.getSharedPreferences(
                    appContext.applicationInfo.packageName + "_preferences",
                    Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                editor = sharedPreferences!!.edit()
            }
            tfAppDefault = Typeface.DEFAULT
        }
    }

    var realAppId: String?
        get() = sharedPreferences!!.getString("real_app_id", "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")
        set(realAppId) {
            editor!!.putString("real_app_id", realAppId)
            if (editor != null) editor!!.commit()
            if (editor != null) editor!!.apply()
        }
    /**
     * Each id getter returns the default passed to getString when its key has never been written.
     */
    var realInterstitialId: String?
        get() = sharedPreferences!!.getString("real_Interstitial_id", "")
        set(realInterstitialId) {
            editor!!.putString("real_Interstitial_id", realInterstitialId)
            if (editor != null) editor!!.commit()
            if (editor != null) editor!!.apply()
        }
    var realNativeId: String?
        get() = sharedPreferences!!.getString("real_Native_id", "")
        set(realNativeId) {
            editor!!.putString("real_Native_id", realNativeId)
            if (editor != null) editor!!.commit()
            if (editor != null) editor!!.apply()
        }
    var realBannerId: String?
        get() = sharedPreferences!!.getString("real_Banner_id", "")
        set(realBannerId) {
            editor!!.putString("real_Banner_id", realBannerId)
            if (editor != null) editor!!.commit()
            if (editor != null) editor!!.apply()
        }
    var realAppOpenId: String?
        get() = sharedPreferences!!.getString("real_App_Open_id", "")
        set(realAppOpen) {
            editor!!.putString("real_App_Open_id", realAppOpen)
            if (editor != null) editor!!.commit()
            if (editor != null) editor!!.apply()
        }
    /**
     * Reads 0 until a value has been stored.
     */
    var count: Int
        get() = sharedPreferences!!.getInt("count", 0)
        set(count) {
            editor!!.putInt("count", count)
            if (editor != null) editor!!.commit()
            if (editor != null) editor!!.apply()
        }
}
