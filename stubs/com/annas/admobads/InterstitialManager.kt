// Stand-in for the ad library's InterstitialManager (com.annas.admobads): ad services are not
// rebuilt here, so no interstitial ever loads and every caller takes its no-ad branch. Interactions
// are still counted against the limit.
package com.annas.admobads

import android.app.Activity
import android.util.Log
import android.view.View

class InterstitialManager {
    companion object {
        private var interactions = 0
        private var interactionLimit = 0
        private var requestsLimit = 0

        fun interactionLimit(limit: Int) {
            interactionLimit = limit
        }

        fun requestsLimit(limit: Int) {
            requestsLimit = limit
        }

        fun createInterstitialAd(activity: Activity, adUnitId: String) {
            Log.d("InterstitialManager", "no ad loads for $adUnitId (request limit $requestsLimit)")
        }

        fun isAdNull(): Boolean = true

        fun showInterstitialAd(activity: Activity, view: View, navigate: Boolean) {
            Log.d("InterstitialManager", "no ad to show")
        }

        fun addInteraction() {
            interactions++
        }

        fun isInteractionCompeted(): Boolean = interactions >= interactionLimit
    }
}
