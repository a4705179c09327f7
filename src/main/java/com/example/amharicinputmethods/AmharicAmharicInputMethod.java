package com.example.amharicinputmethods;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * Abstract fragment whose setters all forward to one helper created with the fragment, so
 * subclasses only choose titles and icons.
 */
public abstract class AmharicAmharicInputMethod extends PreferenceFragment implements AmharicInputMethodInterface {
    private final AmharicAmharicInputMethods amharicAmharicInputMethods = new AmharicAmharicInputMethods();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Activity activity = getActivity();
        // The screen must be set before init, because init is handed getPreferenceScreen(), which
        // reads back this new screen.
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(activity));
        amharicAmharicInputMethods.init(activity, getPreferenceScreen());
    }

    @Override
    public void setAmharicInputMethodTitle(int resId) {
        amharicAmharicInputMethods.setAmharicInputMethodTitle(resId);
    }

    @Override
    public void setAmharicInputMethodTitle(CharSequence title) {
        amharicAmharicInputMethods.setAmharicInputMethodTitle(title);
    }

    @Override
    public void setSubTypeTitle(int resId) {
        amharicAmharicInputMethods.setSubTypeTitle(resId);
    }

    @Override
    public void setSubTypeTitle(CharSequence title) {
        amharicAmharicInputMethods.setSubTypeTitle(title);
    }

    @Override
    public void setAmharicSubTypeIcon(int resId) {
        amharicAmharicInputMethods.setAmharicSubTypeIcon(resId);
    }

    @Override
    public void setAmharicSubTypeIcon(Drawable icon) {
        amharicAmharicInputMethods.setAmharicSubTypeIcon(icon);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the helper is updated each time the
        // fragment returns.
        amharicAmharicInputMethods.updateSubtypeEnabler();
    }
}
