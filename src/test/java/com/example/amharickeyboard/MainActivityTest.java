/*
 * Checks the home screen. The switch should reflect whether this app's keyboard is among the
 * enabled input methods. Each button, Back and the exit screen should start or finish the expected
 * activities.
 */
package com.example.amharickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Makes one input method per package with a made-up service class and sets them as the enabled
     * list; called with no arguments, it leaves the list empty.
     */
    private static void enableKeyboards(String... packages) {
        InputMethodInfo[] methods = new InputMethodInfo[packages.length];
        for (int i = 0; i < packages.length; i++) {
            methods[i] = new InputMethodInfo(packages[i], packages[i] + ".Keyboard", "Keyboard", null);
        }
        InputMethodManager imm = (InputMethodManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Arrays.asList(methods));
    }

    /**
     * Explicit intents give their class name and implicit ones give their action, so both kinds
     * compare as strings.
     */
    private static String started(MainActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void homeShowsTheKeyboardStateAndOpensEachScreen() {
        enableKeyboards("com.other.keyboard", "com.example.amharickeyboard");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // The enabled list holds this app's package, so the switch is expected to be on.
        assertTrue(home.binding.switchBtn.isChecked());

        enableKeyboards();
        // The state is expected to be read again on resume, after the list has been emptied.
        controller.pause().resume();
        assertFalse(home.binding.switchBtn.isChecked());

        home.binding.switchBtn.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started(home));
        home.binding.selectKeyboardBtn.performClick();
        assertEquals(SelectKeyboardActivity.class.getName(), started(home));
        home.binding.selectThemesBtn.performClick();
        assertEquals(SelectThemeActivity.class.getName(), started(home));
        home.binding.settings.performClick();
        assertEquals(SettingsActivity.class.getName(), started(home));

        // Back is expected to open the exit screen without finishing home.
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertFalse(home.isFinishing());
        // The exit screen is built from the intent that home started.
        ExitActivity exitScreen = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        // finishAffinity marks the exit screen as finishing.
        exitScreen.binding.exitBtn.performClick();
        assertTrue(exitScreen.isFinishing());
    }

    @Test
    public void onlyOtherKeyboardsEnabledLeavesTheSwitchOff() {
        // Another package on its own must not count as this keyboard.
        enableKeyboards("com.other.keyboard");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(home.binding.switchBtn.isChecked());
    }
}
