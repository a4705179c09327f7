package com.example.amharickeyboard.ads

/**
 * The remote ids' count; a higher one makes the splash fetch the ids again.
 */
class Meta(var count: Int? = null)
