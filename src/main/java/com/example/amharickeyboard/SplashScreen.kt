/*
 * Splash activity that shows a loading animation and, after seven seconds, a go button that either
 * shows a loaded interstitial or opens MainActivity. On creation it applies the ad ids already
 * stored in the preference helper and subscribes to the remote "Meta" node. When that node's count
 * rises above the stored count, it fetches the "AdIds" node, copies its ids into the helper and
 * calls setApplicationId again. The helper is the state shared by the listeners and
 * setApplicationId.
 */
package com.example.amharickeyboard

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.annas.admobads.InterstitialManager
import com.example.amharickeyboard.ads.AdIds
import com.example.amharickeyboard.ads.Meta
import com.example.amharickeyboard.ads.SharedPrefHelper.Companion.getInstance
import com.example.amharickeyboard.ads.Test
import com.example.amharickeyboard.databinding.ActivitySplashScreenBinding
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashScreen : AppCompatActivity() {
    var binding: ActivitySplashScreenBinding? = null
    /**
     * Kept so onDestroy can cancel the delayed reveal, since the coroutine runs in its own scope
     * rather than one tied to the activity.
     */
    private var splashTimer: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Uses whatever ids the helper already holds; getVersions may replace them later from the
        // database.
        setApplicationId()
        getVersions()


        InterstitialManager.interactionLimit(2)
        InterstitialManager.requestsLimit(4)
        // After 7000 ms the loading animation is hidden and the go button is shown; the view
        // changes switch to Main because views may only be touched on that thread.
        splashTimer = CoroutineScope(Dispatchers.IO).launch {
            delay(7000)
            withContext(Dispatchers.Main) {
                binding!!.lavLoading.visibility = View.GONE
                binding!!.goBtn.visibility = View.VISIBLE
            }
        }
        // With a loaded interstitial the manager is given this view to show it; otherwise
        // MainActivity starts directly and finish() removes the splash from the back stack.
        binding!!.goBtn.setOnClickListener { view: View? ->
            if (!InterstitialManager.isAdNull()) {
                InterstitialManager.showInterstitialAd(this, view!!, true)
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Stops the pending reveal from touching the binding of a destroyed activity.
        splashTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Works like getAdsIds but reads the "Test" node instead of "AdIds".
     */
    fun getTestAdsIds() {
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val adsIds = firebaseDatabase.reference
        adsIds.child("Test").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val data = snapshot.getValue(
                        Test::class.java
                    )
                    // Every id is overwritten, including with null when the snapshot lacks that
                    // field.
                    getInstance()?.realAppId = data?.appId
                    getInstance()?.realInterstitialId = data?.intId
                    getInstance()?.realNativeId = data?.natId
                    getInstance()?.realBannerId = data?.banId
                    getInstance()?.realAppOpenId = data?.openId
                    setApplicationId()
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    fun getAdsIds() {
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val adsIds = firebaseDatabase.reference
        // addValueEventListener keeps listening, so each later change to this node rewrites the
        // stored ids and requests a new interstitial.
        adsIds.child("AdIds").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val data = snapshot.getValue(
                        AdIds::class.java
                    )
                    getInstance()?.realAppId = data?.appId
                    getInstance()?.realInterstitialId = data?.intId
                    getInstance()?.realNativeId = data?.natId
                    getInstance()?.realBannerId = data?.banId
                    getInstance()?.realAppOpenId = data?.openId
                    setApplicationId()
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    fun getVersions() {
        val db = FirebaseDatabase.getInstance()
        val ref = db.reference
        ref.child("Meta").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val data = snapshot.getValue(
                        Meta::class.java
                    )
                    val count = data?.count
                    // Newer remote count means the ad ids have to be fetched again
                    if (count != null && count > getInstance()?.count!!) {
                        getInstance()?.count = count
                        getAdsIds()
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    /**
     * Puts the helper's app id under the Mobile Ads application id key in this package's meta-data
     * bundle, then requests an interstitial with the stored interstitial id.
     */
    private fun setApplicationId() {
        // A null bundle, helper or interstitial id raises a NullPointerException, which is caught,
        // so no interstitial is requested in that case.
        try {
            val ai = packageManager.getApplicationInfo(
                this.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            bundle.putString(
                "com.google.android.gms.ads.APPLICATION_ID",
                getInstance()?.realAppId
            )
            InterstitialManager.createInterstitialAd(this, getInstance()?.realInterstitialId!!)
        } catch (ignored: PackageManager.NameNotFoundException) {
        } catch (ignored: NullPointerException) {
        }
    }
}
