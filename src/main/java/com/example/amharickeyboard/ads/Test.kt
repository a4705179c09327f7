/*
 * Holds an ad application id and four ad unit ids, all nullable.
 */
package com.example.amharickeyboard.ads

class Test(var appId: String? = null, var intId: String? = null, var natId: String? = null, var banId: String? = null, var openId: String? = null)
