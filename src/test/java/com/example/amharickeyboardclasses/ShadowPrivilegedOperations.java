/*
 * Stands in for the system when the input method asks to hide its own window, and records that
 * request.
 */
package com.example.amharickeyboardclasses;

import android.view.inputmethod.ImeTracker;

import com.android.internal.inputmethod.InputMethodPrivilegedOperations;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Plays the system's part when the input method asks to hide its own window.
 */
@Implements(value = InputMethodPrivilegedOperations.class, isInAndroidSdk = false)
public class ShadowPrivilegedOperations {

    /**
     * Set by any hide request; Robolectric calls the resetter between tests to clear it.
     */
    static boolean hideRequested;

    @Implementation
    protected void hideMySoftInput(ImeTracker.Token statsToken, int flags, int reason) {
        hideRequested = true;
    }

    @Resetter
    public static void reset() {
        hideRequested = false;
    }
}
