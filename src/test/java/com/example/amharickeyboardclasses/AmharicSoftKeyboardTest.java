/*
 * Drives the input method service under Robolectric the way the platform and the key view would.
 * Each test starts input on a new EditText through a wrapped connection, taps keys with press,
 * then checks the field's text, its composing span, the keyboard the view shows, the key events
 * sent, or side effects such as background, vibration and click sound. createService runs before
 * every test. startInput must run before press, key or view, because they read the field and the
 * service's window.
 */
package com.example.amharickeyboardclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;

import com.example.amharickeyboard.R;
import com.example.amharickeyboard.SelectKeyboardActivity;
import com.example.amharickeyboard.SelectThemeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The shadow keeps a request to hide the input window inside the test, where hideRequested records
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPrivilegedOperations.class)
public class AmharicSoftKeyboardTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * Key codes of each ACTION_DOWN event sent through any connection made in the current test, in
     * order; startInput does not clear it, so a test clears it when it needs a fresh count.
     */
    private final List<Integer> sentKeys = new ArrayList<>();
    private AmharicSoftKeyboard service;
    /**
     * Replaced by each startInput; press and text read only the latest field.
     */
    private EditText field;

    /**
     * The subtype and the settings are stored before the service is built, so its creation already
     * sees them; commit writes synchronously. Sound and vibration start off, and only the
     * vibration test turns them on.
     */
    @Before
    public void createService() {
        // The system hands the subtype declared in the input method's metadata.
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setCurrentInputMethodSubtype(new InputMethodSubtype.InputMethodSubtypeBuilder()
                        .setSubtypeLocale("am_ET").setSubtypeMode("keyboard").build());
        prefs.edit().putBoolean("sound", false).putBoolean("vibration", false).commit();
        service = Robolectric.buildService(AmharicSoftKeyboard.class).create().get();
    }

    private void startInput(int inputType, int imeOptions) {
        field = new EditText(context);
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        EditorInfo info = new EditorInfo();
        // Unwraps the field's own connection (false means not mutable) and records each down
        // event, so the tests can tell keys sent as events from text written to the field.
        InputConnection connection = new InputConnectionWrapper(field.onCreateInputConnection(info), false) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    sentKeys.add(event.getKeyCode());
                }
                return super.sendKeyEvent(event);
            }
        };
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(connection, info);
    }

    /**
     * Looked up by id on every call, so it returns whichever keyboard the view shows at that
     * moment.
     */
    private AmharicKeyboardView view() {
        return service.getWindow().findViewById(R.id.keyboard);
    }

    /**
     * Returns the first key, in keyboard order, whose label or first code matches. String.valueOf
     * turns a missing label into "null", so an unlabelled key can still match by code; for example
     * key("", '\n') finds the enter key by its code.
     */
    private Keyboard.Key key(String label, int code) {
        for (Keyboard.Key key : view().getKeyboard().getKeys()) {
            if (label.equals(String.valueOf(key.label)) || key.codes[0] == code) {
                return key;
            }
        }
        throw new AssertionError("no key " + label + " " + code);
    }

    /** Taps a key as the key view does, then reports the new selection as the system does. */
    private void press(String label, int code) {
        Keyboard.Key key = key(label, code);
        Editable text = field.getText();
        // The cursor before the tap, passed below as the old, collapsed selection.
        int before = Selection.getSelectionStart(text);
        service.onPress(key.codes[0]);
        // Keys that carry text go through onText, as the key view sends them; all other keys send
        // their codes through onKey.
        if (key.text != null) {
            service.onText(key.text);
        } else {
            service.onKey(key.codes[0], key.codes);
        }
        service.onRelease(key.codes[0]);
        // Reports the selection and composing span as the editable now holds them, with -1 when no
        // span is set, so the service sees what the system would after the edit.
        service.onUpdateSelection(before, before, Selection.getSelectionStart(text), Selection.getSelectionEnd(text),
                BaseInputConnection.getComposingSpanStart(text), BaseInputConnection.getComposingSpanEnd(text));
    }

    private void press(String label) {
        // Integer.MIN_VALUE is passed as the code so that, in practice, only the label selects the
        // key.
        press(label, Integer.MIN_VALUE);
    }

    private String text() {
        return field.getText().toString();
    }

    @Test
    public void keysComposeAndSeparatorsCommit() {
        startInput(InputType.TYPE_CLASS_TEXT, 0);
        press("ሀ");
        press("ለ");
        assertEquals("ሀለ", text());
        // A span starting at 0 means both letters are still composing.
        assertEquals(0, BaseInputConnection.getComposingSpanStart(field.getText()));
        press("space");
        assertEquals("ሀለ ", text());
        // -1 means the space committed the word and removed the span.
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(field.getText()));
        press("ኤስ");
        press(".");
        assertEquals("ሀለ ኤስ.", text());
        press("ቅ");
        press("ወ");
        // Backspace while composing removes the last composed letter rather than sending a key
        // event.
        press("←");
        assertEquals("ሀለ ኤስ.ቅ", text());
        press("←");
        assertEquals("ሀለ ኤስ.", text());
        press("←");
        // With nothing composing, backspace is sent as a DEL key event, the first event in this
        // test.
        assertEquals(Integer.valueOf(KeyEvent.KEYCODE_DEL), sentKeys.get(0));

        // A word typed before existing text leaves the cursor right after it.
        startInput(InputType.TYPE_CLASS_TEXT, 0);
        // A new field with the cursor at 0, before the existing X.
        field.setText("X");
        Selection.setSelection(field.getText(), 0);
        press("ሀ");
        press("ለ");
        press("space");
        assertEquals("ሀለ X", text());
    }

    @Test
    public void shiftAndSymbolKeysSwitchKeyboards() {
        startInput(InputType.TYPE_CLASS_TEXT, 0);
        assertSame(AmharicSoftKeyboard.amharicKeyboard, view().getKeyboard());
        // Passing KEYCODE_SHIFT also lets the key be found by its code.
        press("↑", Keyboard.KEYCODE_SHIFT);
        assertSame(AmharicSoftKeyboard.amharicUpperCaseKeyboard, view().getKeyboard());
        press("ጥ");
        assertEquals("ጥ", text());
        press("↑", Keyboard.KEYCODE_SHIFT);
        assertSame(AmharicSoftKeyboard.amharicKeyboard, view().getKeyboard());
        press("?123");
        assertSame(AmharicSoftKeyboard.amharicSymbolKeyboard, view().getKeyboard());
        // On the symbol keyboard the same label toggles between the symbol and shifted symbol
        // layouts.
        press("↑");
        assertSame(AmharicSoftKeyboard.amharicSymbolShiftKeyboard, view().getKeyboard());
        press("↑");
        assertSame(AmharicSoftKeyboard.amharicSymbolKeyboard, view().getKeyboard());
        press("↑");
        // From the shifted symbol layout, this key returns to the main keyboard.
        press("ሀለሐ");
        assertSame(AmharicSoftKeyboard.amharicKeyboard, view().getKeyboard());
    }

    @Test
    public void enterAndHardwareKeysSendKeyEvents() {
        startInput(InputType.TYPE_CLASS_TEXT, 0);
        press("ሀ");
        press("⏎");
        // Enter commits the composed letter and adds no newline; it goes out as a key event
        // instead.
        assertEquals("ሀ", text());
        assertEquals(List.of(KeyEvent.KEYCODE_ENTER), sentKeys);

        press("ለ");
        // The hardware DEL is taken by the service because a letter is composing, and it removes
        // that letter.
        assertTrue(service.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertEquals("ሀ", text());
        // With nothing composing, the service returns false, leaving the key to the app.
        assertFalse(service.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));

        // Cleared so only the events from Alt+Space are compared below.
        sentKeys.clear();
        // Alt+Space makes the service send the seven key events listed below, in that order.
        assertTrue(service.onKeyDown(KeyEvent.KEYCODE_SPACE, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_SPACE, 0, KeyEvent.META_ALT_ON)));
        assertEquals(List.of(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_N, KeyEvent.KEYCODE_D, KeyEvent.KEYCODE_R,
                KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_I, KeyEvent.KEYCODE_D), sentKeys);
    }

    @Test
    public void longPressLanguageAndCloseKeys() {
        startInput(InputType.TYPE_CLASS_TEXT, 0);
        // A long press on this key commits its alternate character.
        assertTrue(view().onLongPress(key("y", 0)));
        assertEquals("6", text());
        // The language key does not change the field's text.
        press("", AmharicKeyboard.KEYCODE_LANGUAGE_SWITCH);
        assertEquals("6", text());

        // Closing ends the composition, keeps the text and asks the system to hide the window.
        press("Ⓧ");
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(field.getText()));
        assertEquals("6", text());
        assertTrue(ShadowPrivilegedOperations.hideRequested);
    }

    @Test
    public void fieldChoosesKeyboardAndEnterLabel() {
        // A date field opens on the symbol keyboard.
        startInput(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, 0);
        assertSame(AmharicSoftKeyboard.amharicSymbolKeyboard, view().getKeyboard());
        startInput(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, EditorInfo.IME_ACTION_GO);
        assertSame(AmharicSoftKeyboard.amharicKeyboard, view().getKeyboard());
        // The enter key's label follows the field's IME action.
        assertEquals("Go", key("", '\n').label);
        startInput(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        // IME_FLAG_NO_ENTER_ACTION keeps the plain enter label, even though the field sets an
        // action.
        assertEquals("⏎", key("", '\n').label);
    }

    @Test
    public void pickedColourOrThemeIsTheNextKeyboardsBackground() {
        // The click stores the choice, and the keyboard built by the next startInput shows it as
        // its background.
        Robolectric.buildActivity(SelectKeyboardActivity.class).setup().get().findViewById(R.id.redKeyboard).performClick();
        startInput(InputType.TYPE_CLASS_TEXT, 0);
        assertEquals(R.drawable.red_kb_bg, shadowOf(view().getBackground()).getCreatedFromResId());
        Robolectric.buildActivity(SelectThemeActivity.class).setup().get().findViewById(R.id.themeThree).performClick();
        startInput(InputType.TYPE_CLASS_TEXT, 0);
        assertEquals(R.drawable.theme_three_bg, shadowOf(view().getBackground()).getCreatedFromResId());
    }

    @Test
    public void everyKeyboardDrawsUnderEveryTheme() {
        // Every theme value from 0 to 10 is stored and checked with all four keyboards.
        for (int theme = 0; theme <= 10; theme++) {
            prefs.edit().putInt("theme_key", theme).commit();
            startInput(InputType.TYPE_CLASS_TEXT, 0);
            AmharicKeyboardView view = view();
            for (Keyboard keyboard : new Keyboard[] {AmharicSoftKeyboard.amharicKeyboard,
                    AmharicSoftKeyboard.amharicUpperCaseKeyboard, AmharicSoftKeyboard.amharicSymbolKeyboard,
                    AmharicSoftKeyboard.amharicSymbolShiftKeyboard}) {
                view.setKeyboard(keyboard);
                // The view is measured at an exact width and an unconstrained height, laid out,
                // and drawn into a bitmap of its measured size. createBitmap throws when the
                // height is zero, so each layout must report a positive height; the test fails on
                // any exception.
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                view.draw(new Canvas(Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888)));
            }
        }
    }

    @Test
    public void keyPressVibratesAndClicksAsSettingsSay() {
        List<ShadowMediaPlayer> started = new ArrayList<>();
        // Registers the click sound's resource with a 30 ms duration and no preparation delay, so
        // the shadow player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://" + context.getPackageName() + "/" + R.raw.button_click_sound_one),
                new ShadowMediaPlayer.MediaInfo(30, 0));
        // Records each media player created, which counts the clicks.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> started.add(shadow));
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        prefs.edit().putBoolean("sound", true).putBoolean("vibration", true).commit();
        startInput(InputType.TYPE_CLASS_TEXT, 0);
        press("ሀ");
        assertTrue(shadowOf(vibrator).isVibrating());
        // One key press vibrates for 50 ms.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        assertEquals(1, started.size());

        // The click's player is released once it has played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // END shows the player was released after its 30 ms sound.
        assertEquals(ShadowMediaPlayer.State.END, started.get(0).getState());
        prefs.edit().putBoolean("sound", false).putBoolean("vibration", false).commit();
        startInput(InputType.TYPE_CLASS_TEXT, 0);
        press("ለ");
        assertFalse(shadowOf(vibrator).isVibrating());
        // With both settings off, no new player is created.
        assertEquals(1, started.size());
    }
}
