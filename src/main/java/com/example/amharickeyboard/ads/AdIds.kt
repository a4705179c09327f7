package com.example.amharickeyboard.ads

/**
 * Holds the ad application id and the ad unit ids.
 **/
class AdIds(var appId:String? = null,
            var intId:String? = null,
            var natId:String? = null,
            var banId:String? = null,
            var openId:String? = null)
