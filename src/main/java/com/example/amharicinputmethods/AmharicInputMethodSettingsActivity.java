/*
 * Hosts the language settings: a fresh start puts a LanguageSettings fragment in the content area,
 * which titles its helper's category and entry.
 */
package com.example.amharicinputmethods;

import android.app.Activity;
import android.os.Bundle;

import com.example.amharickeyboard.R;

/**
 * The keyboard's settings, opened from the system's keyboard list: one entry for its languages.
 */
public class AmharicInputMethodSettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so no new one is added.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new LanguageSettings())
                    .commit();
        }
    }

    public static class LanguageSettings extends AmharicInputMethodSettingsFragment {
        @Override
        public void onCreate(Bundle bundle) {
            // This call comes first because the setters below read resources through the context
            // that the helper's init gets here.
            super.onCreate(bundle);
            setAmharicInputMethodTitle(R.string.language_selection_title);
            setSubTypeTitle(R.string.select_language);
        }
    }
}
