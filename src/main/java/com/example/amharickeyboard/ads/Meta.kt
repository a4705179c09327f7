package com.example.amharickeyboard.ads

/**
 * The remote ids' count (a higher one makes the splash fetch the ids again) and the app version.
 */
class Meta(var count: Int? = null, var version: String? = null)
