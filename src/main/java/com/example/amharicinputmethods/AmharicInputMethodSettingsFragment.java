/*
 * Creates an empty preference screen in onCreate and passes it, with the host activity, to one
 * helper; every interface setter forwards to that helper, and onResume asks it to update the
 * subtype enabler.
 */
package com.example.amharicinputmethods;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceFragment;

public abstract class AmharicInputMethodSettingsFragment extends PreferenceFragment implements AmharicInputMethodInterface {
    /**
     * One helper for the fragment's whole life, shared by every setter and lifecycle hook.
     */
    private final AmharicInputMethodSettingsHelper settingsHelper = new AmharicInputMethodSettingsHelper();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Activity activity = getActivity();
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(activity));
        // The screen is set first so getPreferenceScreen hands the helper the screen just created,
        // not null.
        settingsHelper.init(activity, getPreferenceScreen());
    }

    @Override
    public void setAmharicInputMethodTitle(int resId) {
        settingsHelper.setAmharicInputMethodTitle(resId);
    }

    @Override
    public void setAmharicInputMethodTitle(CharSequence title) {
        settingsHelper.setAmharicInputMethodTitle(title);
    }

    @Override
    public void setSubTypeTitle(int resId) {
        settingsHelper.setSubTypeTitle(resId);
    }

    @Override
    public void setSubTypeTitle(CharSequence title) {
        settingsHelper.setSubTypeTitle(title);
    }

    @Override
    public void setAmharicSubTypeIcon(int resId) {
        settingsHelper.setAmharicSubTypeIcon(resId);
    }

    @Override
    public void setAmharicSubTypeIcon(Drawable icon) {
        settingsHelper.setAmharicSubTypeIcon(icon);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after super.onResume, so the enabler is updated each time the
        // fragment returns.
        settingsHelper.updateSubtypeEnabler();
    }
}
