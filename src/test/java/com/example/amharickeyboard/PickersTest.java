/*
 * Checks the three picker screens through the default shared preferences. Each colour or theme
 * button should write its number under one theme key. The settings switches should save their
 * states under two keys each and show them again on reopening, and every back arrow should finish
 * its screen.
 */
package com.example.amharickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Clicks each choice in turn and reads the key right after; a read of -1 means nothing was
     * written.
     */
    private static void assertStores(View[] choices, int[] values) {
        for (int i = 0; i < choices.length; i++) {
            choices[i].performClick();
            assertEquals(values[i], prefs().getInt(SelectKeyboardActivity.THEME_KEY, -1));
        }
    }

    @Test
    public void colourPickerStoresEachKeyboardNumber() {
        SelectKeyboardActivity picker = Robolectric.buildActivity(SelectKeyboardActivity.class).setup().get();
        // Default comes last so that its 0 overwrites purple's 5, which shows that it resets the
        // key.
        assertStores(new View[] {picker.binding.greenKeyboard, picker.binding.orangeKeyboard,
                picker.binding.redKeyboard, picker.binding.blueKeyboard, picker.binding.purpleKeyboard,
                picker.binding.defaultKeyBoard}, new int[] {1, 2, 3, 4, 5, 0});
    }

    @Test
    public void themePickerStoresSixToTen() {
        SelectThemeActivity picker = Robolectric.buildActivity(SelectThemeActivity.class).setup().get();
        // Themes take 6 to 10 under the same key, after the colours' 1 to 5.
        assertStores(new View[] {picker.binding.themeOne, picker.binding.themeTwo, picker.binding.themeThree,
                picker.binding.themeFour, picker.binding.themeFive, picker.binding.defaultKeyBoard},
                new int[] {6, 7, 8, 9, 10, 0});
    }

    @Test
    public void settingsSaveEachSwitchUnderBothKeysAndShowThemAgain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A fresh store starts with the vibrate switch off.
        assertFalse(settings.binding.vibrateSwitch.isChecked());
        settings.binding.vibrateSwitch.performClick();
        settings.binding.soundSwitch.performClick();
        // Sound is clicked twice, on then off, so false must actually be written, since the reads
        // below default to true.
        settings.binding.soundSwitch.performClick();
        // Each switch is expected under a literal key and also under a constant on
        // SelectKeyboardActivity.
        assertTrue(prefs().getBoolean("isChecked", false));
        assertTrue(prefs().getBoolean(SelectKeyboardActivity.IS_VIBRATION_SELECTED, false));
        assertFalse(prefs().getBoolean("isSoundSelect", true));
        assertFalse(prefs().getBoolean(SelectKeyboardActivity.IS_SOUND_SELECTED, true));

        // A new instance must read the stored states back into its switches.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(reopened.binding.vibrateSwitch.isChecked());
        assertFalse(reopened.binding.soundSwitch.isChecked());
    }

    @Test
    public void backArrowClosesEachScreen() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(
                SelectKeyboardActivity.class, SelectThemeActivity.class, SettingsActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The lookup goes by id, so each layout must hold a view with the backArrow id.
            activity.findViewById(R.id.backArrow).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
