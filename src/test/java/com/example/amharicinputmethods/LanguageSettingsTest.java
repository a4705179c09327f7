/*
 * Checks the language settings screen end to end under Robolectric. A shadowed manager supplies
 * the installed keyboards and the enabled subtypes, the activity is built and resumed, and the
 * test reads the category and entry that the helper made. It then clicks the entry to check the
 * system intent. Finally it adds a subtype and pauses and resumes the activity to check that the
 * summary refreshes.
 */
package com.example.amharicinputmethods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.example.amharickeyboardclasses.AmharicSoftKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LanguageSettingsTest.ShadowEnabledSubtypes.class)
public class LanguageSettingsTest {

    /** Plays the system's part: the subtypes that the user enabled for this keyboard. */
    @Implements(InputMethodManager.class)
    public static class ShadowEnabledSubtypes extends ShadowInputMethodManager {
        /**
         * Static and shared by every test, so each test clears it first; the shadow hands out this
         * very list, so later additions show at the next refresh.
         */
        static final List<InputMethodSubtype> enabled = new ArrayList<>();

        @Implementation
        protected List<InputMethodSubtype> getEnabledInputMethodSubtypeList(InputMethodInfo info, boolean implicit) {
            // Ignores both arguments, so every input method gets the same list.
            return enabled;
        }
    }

    private static InputMethodSubtype subtype(String locale) {
        // Only the locale is set; the helper's summary turns it into a display name.
        return new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale(locale).setSubtypeMode("keyboard").build();
    }

    @Test
    public void entryListsEnabledLanguagesAndOpensTheirSystemScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // Built with this app's package so the helper's package lookup finds it; the other
        // keyboard comes first to show that the lookup skips packages that don't match.
        InputMethodInfo keyboard = new InputMethodInfo(context.getPackageName(),
                AmharicSoftKeyboard.class.getName(), "Amharic", AmharicInputMethodSettingsActivity.class.getName());
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setInputMethodInfoList(Arrays.asList(
                new InputMethodInfo("com.other.keyboard", "com.other.keyboard.Ime", "Other", null), keyboard));
        ShadowEnabledSubtypes.enabled.clear();
        ShadowEnabledSubtypes.enabled.add(subtype("am_ET"));

        // setup runs create, start and resume, so the helper has been built and refreshed.
        ActivityController<AmharicInputMethodSettingsActivity> controller =
                Robolectric.buildActivity(AmharicInputMethodSettingsActivity.class).setup();
        AmharicInputMethodSettingsActivity activity = controller.get();
        AmharicInputMethodSettingsFragment fragment =
                (AmharicInputMethodSettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // Index 0 on the screen is the helper's category, and index 0 inside it is the entry.
        PreferenceGroup category = (PreferenceGroup) fragment.getPreferenceScreen().getPreference(0);
        Preference entry = category.getPreference(0);
        assertEquals("Amharic Keyboard Settings", activity.getTitle().toString());
        assertEquals("Languages", category.getTitle().toString());
        assertEquals("Select languages", entry.getTitle().toString());
        assertEquals("Amharic (Ethiopia)", entry.getSummary().toString());

        entry.getOnPreferenceClickListener().onPreferenceClick(entry);
        // Robolectric records started intents instead of launching them.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, intent.getAction());
        assertEquals(keyboard.getId(), intent.getStringExtra(Settings.EXTRA_INPUT_METHOD_ID));

        ShadowEnabledSubtypes.enabled.add(subtype("en_US"));
        // Pausing and resuming drives onResume, which refreshes the summary; the names join in
        // list order.
        controller.pause().resume();
        assertEquals("Amharic (Ethiopia), English (United States)", entry.getSummary().toString());
    }
}
