/*
 * Implements an Android input method that shows a custom keyboard view, switches among four
 * layouts (lowercase, uppercase, symbols, shifted symbols) and turns key taps into text for the
 * focused editor. The system calls onCreate and onInitializeInterface first; then, for each field,
 * onStartInput rebuilds the view and picks a layout from the field's input class and the current
 * subtype locale, and onStartInputView captures the connection. Typed characters collect in one
 * StringBuilder shown as composing text; word separators, the close key or a cursor move away from
 * its end commit or drop it. Key handling ends with an optional click sound and vibration, read
 * from default shared preferences.
 */
package com.example.amharickeyboardclasses;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.example.amharickeyboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the input method service and the listener that the keyboard view reports taps and
 * swipes to.
 */
public class AmharicSoftKeyboard extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener {
  /**
   * Set in onCreate; used to read the current subtype and to switch to the next input method.
   */
  public static InputMethodManager inputMethodManager;
  /**
   * Written only by swipeLeft in this class; public static, so any class in the app can read them.
   */
  public static float startX;
  public static float startY;
  public static float endX;
  public static float endY;
  /**
   * True between onPress and onRelease of a key.
   */
  public static boolean isKeyPressed;
  /**
   * Holds ps_latin_AF, fa_AF, ps_AF or Arabic when the subtype locale is one of those, and en_US
   * for any other locale.
   */
  public static String mActiveKeyboard;
  /**
   * Captured in onStartInputView; the methods here fetch a fresh connection through
   * getCurrentInputConnection instead.
   */
  public static InputConnection mInputConnection;
  /**
   * Built in onInitializeInterface; the code compares these by identity to tell which layout the
   * view shows.
   */
  public static AmharicKeyboard amharicKeyboard;
  public static AmharicKeyboard amharicSymbolKeyboard;
  public static AmharicKeyboard amharicSymbolShiftKeyboard;
  public static AmharicKeyboard amharicUpperCaseKeyboard;
  /**
   * Text typed but not yet committed, shown as composing text; emptied on commit, at input start
   * and finish, and when the cursor leaves its end.
   */
  private final StringBuilder stringBuilder = new StringBuilder();
  boolean isShiftedEnabled;
  SharedPreferences sharedPreferences;
  /**
   * Indexed by the stored theme_key preference; every slot holds the same layout, so a theme
   * changes only the background chosen in onCreateInputView.
   */
  int[] THE_LAYOUTS = {
    R.layout.keybord1,
    R.layout.keybord1,
    R.layout.keybord1,
    R.layout.keybord1,
    R.layout.keybord1,
    R.layout.keybord1,
    R.layout.keybord1,
    R.layout.keybord1,
    R.layout.keybord1,
    R.layout.keybord1,
    R.layout.keybord1,
    R.layout.keybord1
  };
  static final boolean HARD_KEY_PROCESS = true;
  private boolean completionOn;
  private ArrayList<String> list;
  private AmharicCandidateView amharicCandidateView;
  private AmharicKeyboard amharicCurrentKeyboard;
  private AmharicKeyboardView amharicKeyboardView;
  /**
   * Last width from getMaxWidth; lets onInitializeInterface skip rebuilding keyboards when the
   * width is unchanged.
   */
  private int displayWidth;
  /**
   * Reset to 0 whenever onStartInput is not a restart.
   */
  private long metaState;
  /**
   * Re-read from preferences on each onStartInput, defaulting to true.
   */
  private boolean sound;
  private boolean vibration;
  /**
   * Loaded from a string resource in onCreate; each of its characters counts as a separator in
   * isWordSeparator.
   */
  private String wordSeparators;

  /**
   * Caches the input method manager, the separator set and the default preferences before any
   * other callback needs them.
   */
  @Override
  public void onCreate() {
    super.onCreate();
    inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    wordSeparators = getResources().getString(R.string.word_separators);
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
  }

  @Override
  public void onInitializeInterface() {
    // Builds the four keyboards while amharicKeyboard is still null; once they exist they are
    // rebuilt only when the width changes, e.g. stored 1080 and a rotation reports 1920, so the
    // new width is stored and the keyboards are rebuilt, while 1080 again returns early.
    if (amharicKeyboard != null) {
      int displayWidth = getMaxWidth();
      if (displayWidth == this.displayWidth) {
        return;
      }
      this.displayWidth = displayWidth;
    }
    amharicKeyboard = new AmharicKeyboard(this, R.xml.amharic_lowercase);
    amharicUpperCaseKeyboard = new AmharicKeyboard(this, R.xml.amharic_upercase);
    amharicSymbolKeyboard = new AmharicKeyboard(this, R.xml.symbols);
    amharicSymbolShiftKeyboard = new AmharicKeyboard(this, R.xml.symbols_shift);
  }

  @SuppressLint("InflateParams")
  @Override
  public View onCreateInputView() {
    // Inflates a new view on every call and reads theme_key again for each comparison below.
    amharicKeyboardView =
      (AmharicKeyboardView)
        getLayoutInflater().inflate(THE_LAYOUTS[sharedPreferences.getInt("theme_key", 0)], null);
    // Values 0 to 10 pick a background; 11 matches no branch, so the layout's own background
    // stays.
    if (sharedPreferences.getInt("theme_key", 0) == 0) {
      amharicKeyboardView.setBackgroundResource(R.drawable.default_kb_bg);
    } else if (sharedPreferences.getInt("theme_key", 0) == 1) {
      amharicKeyboardView.setBackgroundResource(R.drawable.green_kb_bg);
    } else if (sharedPreferences.getInt("theme_key", 0) == 2) {
      amharicKeyboardView.setBackgroundResource(R.drawable.orange_kb_bg);
    } else if (sharedPreferences.getInt("theme_key", 0) == 3) {
      amharicKeyboardView.setBackgroundResource(R.drawable.red_kb_bg);
    } else if (sharedPreferences.getInt("theme_key", 0) == 4) {
      amharicKeyboardView.setBackgroundResource(R.drawable.blue_kb_bg);
    } else if (sharedPreferences.getInt("theme_key", 0) == 5) {
      amharicKeyboardView.setBackgroundResource(R.drawable.purple_kb_bg);
    } else if (sharedPreferences.getInt("theme_key", 0) == 6) {
      amharicKeyboardView.setBackgroundResource(R.drawable.theme_one_bg);
    } else if (sharedPreferences.getInt("theme_key", 0) == 7) {
      amharicKeyboardView.setBackgroundResource(R.drawable.theme_two_bg);
    } else if (sharedPreferences.getInt("theme_key", 0) == 8) {
      amharicKeyboardView.setBackgroundResource(R.drawable.theme_three_bg);
    } else if (sharedPreferences.getInt("theme_key", 0) == 9) {
      amharicKeyboardView.setBackgroundResource(R.drawable.theme_four_bg);
    } else if (sharedPreferences.getInt("theme_key", 0) == 10) {
      amharicKeyboardView.setBackgroundResource(R.drawable.theme_five_bg);
    }
    amharicKeyboardView.setOnKeyboardActionListener(this);
    // On each finger-down the view's closing() runs first; returning false lets the view's own
    // touch handling still process the tap.
    amharicKeyboardView.setOnTouchListener(
      new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
          if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            amharicKeyboardView.closing();
          }
          return false;
        }
      }
    );
    // Attaches the keyboard chosen from the subtype before the view is returned.
    setLatinKeyboard(getSelectedSubtype());
    return amharicKeyboardView;
  }

  /**
   * Maps the current subtype's locale to mActiveKeyboard and returns whatever
   * amharicCurrentKeyboard holds afterwards, so for the four listed locales the caller gets the
   * keyboard chosen earlier.
   */
  private AmharicKeyboard getSelectedSubtype() {
    String selectedSubtype = inputMethodManager.getCurrentInputMethodSubtype().getLocale();
    // Only the default locale switches the current keyboard; the others keep it.
    switch (selectedSubtype) {
      case "ps_latin_AF":
        mActiveKeyboard = "ps_latin_AF";
        break;
      case "fa_AF":
        mActiveKeyboard = "fa_AF";
        break;
      case "ps_AF":
        mActiveKeyboard = "ps_AF";
        break;
      case "Arabic":
        mActiveKeyboard = "Arabic";
        break;
      default:
        mActiveKeyboard = "en_US";
        amharicCurrentKeyboard = amharicKeyboard;
        break;
    }
    return amharicCurrentKeyboard;
  }

  /**
   * Every keyboard change in this class goes through here, which turns on the language switch key
   * before the view swaps layouts.
   */
  private void setLatinKeyboard(AmharicKeyboard nextKeyboard) {
    nextKeyboard.setLanguageSwitchKeyVisibility(true);
    amharicKeyboardView.setKeyboard(nextKeyboard);
  }

  /**
   * The candidate view receives this service through setService.
   */
  @Override
  public View onCreateCandidatesView() {
    amharicCandidateView = new AmharicCandidateView(this);
    amharicCandidateView.setService(this);
    return amharicCandidateView;
  }

  @Override
  public void onStartInput(EditorInfo attribute, boolean restarting) {
    super.onStartInput(attribute, restarting);
    // The view is rebuilt for each new field, so a theme saved in preferences shows at the next
    // field.
    setInputView(onCreateInputView());
    // Drops uncommitted text from the previous field.
    stringBuilder.setLength(0);
    if (!restarting) {
      metaState = 0;
    }
    completionOn = false;
    // For example an email field has class TYPE_CLASS_TEXT and variation
    // TYPE_TEXT_VARIATION_EMAIL_ADDRESS, so the branch below forces en_US and the lowercase
    // keyboard.
    int inputClass = attribute.inputType & EditorInfo.TYPE_MASK_CLASS;
    switch (inputClass) {
      case EditorInfo.TYPE_CLASS_NUMBER:
        // Number fields keep the current keyboard.
        break;
      case EditorInfo.TYPE_CLASS_DATETIME:
        // Date and time fields open on the symbols layout.
        amharicCurrentKeyboard = amharicSymbolKeyboard;
        break;
      case EditorInfo.TYPE_CLASS_TEXT:
        amharicCurrentKeyboard = getSelectedSubtype();
        int variation = attribute.inputType & EditorInfo.TYPE_MASK_VARIATION;
        if (
          variation == EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
          variation == EditorInfo.TYPE_TEXT_VARIATION_URI ||
          variation == EditorInfo.TYPE_TEXT_VARIATION_FILTER
        ) {
          mActiveKeyboard = "en_US";
          amharicCurrentKeyboard = amharicKeyboard;
        }
        // Editor completions are accepted only in fullscreen auto-complete fields; completionOn
        // gates onDisplayCompletions.
        if ((attribute.inputType & EditorInfo.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
          completionOn = isFullscreenMode();
        }
        updateShiftKeyState(attribute);
        break;
      // Any other class, such as phone, uses the subtype's keyboard like text.
      default:
        amharicCurrentKeyboard = getSelectedSubtype();
        updateShiftKeyState(attribute);
    }
    // Passes the editor's imeOptions to whichever keyboard was chosen above.
    amharicCurrentKeyboard.setImeOptions(getResources(), attribute.imeOptions);
    sound = sharedPreferences.getBoolean("sound", true);
    vibration = sharedPreferences.getBoolean("vibration", true);
    // Applied last, after the view created at the start of this method exists.
    setLatinKeyboard(amharicCurrentKeyboard);
  }

  @Override
  public void onFinishInput() {
    // Empties the buffer and candidates and resets the current keyboard to lowercase; the null
    // check covers a finish before any view was created.
    super.onFinishInput();
    clearCandidateView();
    stringBuilder.setLength(0);
    setCandidatesViewShown(false);
    amharicCurrentKeyboard = amharicKeyboard;
    if (amharicKeyboardView != null) {
      amharicKeyboardView.closing();
    }
  }

  @Override
  public void onStartInputView(EditorInfo attribute, boolean restarting) {
    super.onStartInputView(attribute, restarting);
    // Stored in a public static field, so any class in the app can reach the connection.
    mInputConnection = getCurrentInputConnection();
    Log.d("TAG", "onStartInputView: ");
    amharicKeyboardView.closing();
    InputMethodSubtype subtype = inputMethodManager.getCurrentInputMethodSubtype();
    amharicKeyboardView.setSubtypeOnSpaceKey(subtype);
  }

  /**
   * Same locale mapping as getSelectedSubtype, applied at once; for the four listed locales the
   * keyboard on screen stays as it was.
   */
  @Override
  public void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
    amharicKeyboardView.setSubtypeOnSpaceKey(subtype);
    String subtypeTag = subtype.getLocale();
    switch (subtypeTag) {
      case "ps_latin_AF":
        mActiveKeyboard = "ps_latin_AF";
        break;
      case "fa_AF":
        mActiveKeyboard = "fa_AF";
        break;
      case "ps_AF":
        mActiveKeyboard = "ps_AF";
        break;
      case "Arabic":
        mActiveKeyboard = "Arabic";
        break;
      default:
        mActiveKeyboard = "en_US";
        amharicCurrentKeyboard = amharicKeyboard;
        break;
    }
    setLatinKeyboard(amharicCurrentKeyboard);
  }

  @Override
  public void onUpdateSelection(
    int oldSelStart,
    int oldSelEnd,
    int newSelStart,
    int newSelEnd,
    int candidatesStart,
    int candidatesEnd
  ) {
    super.onUpdateSelection(
      oldSelStart,
      oldSelEnd,
      newSelStart,
      newSelEnd,
      candidatesStart,
      candidatesEnd
    );
    // While composing, a cursor that is no longer at the end of the composing span drops the
    // buffer and tells the editor to keep what it shows. Example: composing spans 10 to 12 and the
    // user taps at 5, so newSelStart 5 differs from 12 and the buffer is reset.
    if (stringBuilder.length() > 0) {
      if (newSelStart != candidatesEnd || newSelEnd != candidatesEnd) {
        stringBuilder.setLength(0);
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
          ic.finishComposingText();
        }
      }
    }
  }

  @Override
  public void onDisplayCompletions(CompletionInfo[] completions) {
    if (!completionOn) {
      return;
    }
    if (completions == null) {
      return;
    }
    List<String> stringList = new ArrayList<>();
    for (CompletionInfo ci : completions) {
      if (ci != null) {
        stringList.add(ci.getText().toString());
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Only the first Back press goes to the view; handleBack returns true when it dismissed
        // something, and the press is then consumed.
        if (event.getRepeatCount() == 0 && amharicKeyboardView != null) {
          if (amharicKeyboardView.handleBack()) {
            return true;
          }
        }
        break;
      case KeyEvent.KEYCODE_DEL:
        // Hardware delete edits the buffer only while it is non-empty; otherwise the editor
        // handles the key itself.
        if (stringBuilder.length() > 0) {
          onKey(Keyboard.KEYCODE_DELETE, null);
          return true;
        }
        break;
      case KeyEvent.KEYCODE_ENTER:
        // Enter is left unconsumed so the editor receives it.
        return false;
      default:
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
          // Alt+Space types "android" as key events.
          if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
              ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
              keyDownUp(KeyEvent.KEYCODE_A);
              keyDownUp(KeyEvent.KEYCODE_N);
              keyDownUp(KeyEvent.KEYCODE_D);
              keyDownUp(KeyEvent.KEYCODE_R);
              keyDownUp(KeyEvent.KEYCODE_O);
              keyDownUp(KeyEvent.KEYCODE_I);
              keyDownUp(KeyEvent.KEYCODE_D);
              return true;
            }
          }
        }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    return super.onKeyUp(keyCode, event);
  }

  /**
   * Commits the buffer as final text with the cursor after it, then empties it; does nothing when
   * empty.
   */
  private void commitTyped(InputConnection inputConnection) {
    Log.d("TAG", "commitTyped: ");
    if (stringBuilder.length() > 0) {
      inputConnection.commitText(stringBuilder, 1);
      stringBuilder.setLength(0);
    }
  }

  /**
   * Refreshes the shift icon only when there is an editor and a view, and the view shows the
   * lowercase keyboard.
   */
  private void updateShiftKeyState(EditorInfo attribute) {
    Log.d("TAG,", "updateShiftKeyState: ");
    if (attribute != null && amharicKeyboardView != null && amharicKeyboard == amharicKeyboardView.getKeyboard()) {
      updateShiftIcon();
    }
  }

  private boolean isAlphabet(int code) {
    return Character.isLetter(code);
  }

  /**
   * Sends a press and release pair without meta state, so KEYCODE_A arrives unshifted.
   */
  private void keyDownUp(int keyEventCode) {
    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
  }

  /**
   * Newline becomes an Enter key event and digits become digit key events: '7' is 55, and 55 - 48
   * + KEYCODE_0 gives KEYCODE_7. Other codes are appended to the buffer and the whole buffer is
   * committed; onKey calls this after commitTyped has emptied it, so a space commits alone.
   */
  private void sendKey(int keyCode) {
    Log.d("TAG", "sendKey: ");
    switch (keyCode) {
      case '\n':
        keyDownUp(KeyEvent.KEYCODE_ENTER);
        break;
      default:
        if (keyCode >= '0' && keyCode <= '9') {
          keyDownUp(keyCode - '0' + KeyEvent.KEYCODE_0);
        } else {
          stringBuilder.append((char) keyCode);
          getCurrentInputConnection().commitText(stringBuilder, 1);
        }
        break;
    }
  }

  @Override
  public void onKey(int primaryCode, int[] keyCodes) {
    // Separators are checked first, then special codes, then characters; every path except close
    // ends with sound and vibration.
    if (isWordSeparator(primaryCode)) {
      if (stringBuilder.length() > 0) {
        commitTyped(getCurrentInputConnection());
      }
      // Code 32 is space, which also clears the candidate list.
      if (primaryCode == 32) {
        if (list != null) {
          clearCandidateView();
        }
      }
      sendKey(primaryCode);
      updateShiftKeyState(getCurrentInputEditorInfo());
    } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
      handleBackspace();
    } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
      Log.d("TAG", "onKey: shift key is pressed");
      handleShift();
    } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
      // Closing skips the key feedback below.
      handleClose();
      return;
    } else if (primaryCode == AmharicKeyboard.KEYCODE_LANGUAGE_SWITCH) {
      // Needs the IME window token from getToken, which is null before the window exists.
      inputMethodManager.switchToNextInputMethod(getToken(), false);
    } else if (primaryCode != AmharicKeyboardView.KEYCODE_OPTIONS) {
      // Toggles letters and symbols: from either symbol layout back to lowercase, otherwise to
      // unshifted symbols.
      if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE && amharicKeyboardView != null) {
        Keyboard currentKeyboard = amharicKeyboardView.getKeyboard();
        if (currentKeyboard == amharicSymbolKeyboard || currentKeyboard == amharicSymbolShiftKeyboard) {
          setLatinKeyboard(amharicKeyboard);
          updateShiftIcon();
        } else {
          setLatinKeyboard(amharicSymbolKeyboard);
          amharicSymbolKeyboard.setShifted(false);
        }
      } else {
        // Codes -10000 and -2000 insert nothing but still give feedback.
        if (primaryCode == -10000) {
        } else if (primaryCode == -10001) {
          // Appends the zero-width non-joiner U+200C to the composing text.
          stringBuilder.append("\u200c");
          getCurrentInputConnection().setComposingText(stringBuilder, 1);
        } else if (primaryCode == -10002) {
          stringBuilder.append("ẋ");
          getCurrentInputConnection().setComposingText(stringBuilder, 1);
        } else if (primaryCode == -10003) {
          stringBuilder.append("Ẋ");
          getCurrentInputConnection().setComposingText(stringBuilder, 1);
        } else if (primaryCode == 1567) {
          stringBuilder.append("؟");
          getCurrentInputConnection().setComposingText(stringBuilder, 1);
        } else if (primaryCode == -2000) {
        } else {
          handleCharacter(primaryCode, keyCodes);
        }
      }
    }
    if (sound) {
      playSound();
    }
    if (vibration) {
      playVibration();
    }
  }

  @Override
  public void onText(CharSequence text) {
    // Does nothing without a connection; otherwise commits any pending buffer and the new text
    // inside one batch edit, so the editor sees a single change.
    InputConnection inputConnection = getCurrentInputConnection();
    if (inputConnection == null) {
      return;
    }
    inputConnection.beginBatchEdit();
    if (stringBuilder.length() > 0) {
      commitTyped(inputConnection);
    }
    inputConnection.commitText(text, 1);
    inputConnection.endBatchEdit();
    updateShiftKeyState(getCurrentInputEditorInfo());
  }

  /**
   * Example: buffer "abc" becomes "ab" and stays composing; buffer "a" is emptied and
   * commitText("", 0) replaces the composing span with nothing; an empty buffer sends a Delete key
   * event to remove text already in the editor.
   */
  private void handleBackspace() {
    int length = stringBuilder.length();
    if (length > 1) {
      stringBuilder.delete(length - 1, length);
      getCurrentInputConnection().setComposingText(stringBuilder, 1);
    } else if (length > 0) {
      stringBuilder.setLength(0);
      getCurrentInputConnection().commitText("", 0);
    } else {
      keyDownUp(KeyEvent.KEYCODE_DEL);
    }
    updateShiftKeyState(getCurrentInputEditorInfo());
  }

  /**
   * Toggles lowercase and uppercase keyboards, and symbols and shifted symbols; shift flags are
   * set on both sides so each layout's state matches. Other keyboards only refresh the shift icon.
   */
  private void handleShift() {
    if (amharicKeyboardView == null) {
      return;
    }
    Keyboard currentKeyboard = amharicKeyboardView.getKeyboard();
    if (amharicKeyboard == currentKeyboard) {
      setLatinKeyboard(amharicUpperCaseKeyboard);
      amharicKeyboardView.setShifted(true);
      Log.i("KEYCODE_SHIFT", "Current status " + isShiftedEnabled);
      amharicKeyboardView.invalidateAllKeys();
      Log.d("TAG", "handleShift: currentKeyboard");
    } else if (currentKeyboard == amharicUpperCaseKeyboard) {
      setLatinKeyboard(amharicKeyboard);
      amharicKeyboardView.setShifted(false);
      Log.i("KEYCODE_SHIFT", "Current status " + isShiftedEnabled);
      amharicKeyboardView.invalidateAllKeys();
    } else if (currentKeyboard == amharicSymbolKeyboard) {
      amharicSymbolKeyboard.setShifted(true);
      setLatinKeyboard(amharicSymbolShiftKeyboard);
      amharicSymbolShiftKeyboard.setShifted(true);
      Log.d("TAG", "handleShift: mSymbolsKeyboard");
    } else if (currentKeyboard == amharicSymbolShiftKeyboard) {
      amharicSymbolShiftKeyboard.setShifted(false);
      setLatinKeyboard(amharicSymbolKeyboard);
      amharicSymbolKeyboard.setShifted(false);
      Log.d("TAG", "handleShift: mSymbolsShiftedKeyboard");
    }
    updateShiftIcon();
  }

  /**
   * Scans the uppercase keyboard's keys, leaving out the last one, for the first shift key and
   * clears its label so the view draws its icon; the view is invalidated on each pass before the
   * check.
   */
  private void updateShiftIcon() {
    List<Keyboard.Key> keyList = amharicUpperCaseKeyboard.getKeys();
    for (int i = 0; i < keyList.size() - 1; i++) {
      Keyboard.Key key = keyList.get(i);
      amharicKeyboardView.invalidateAllKeys();
      if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
        key.label = null;
        break;
      }
    }
  }

  /**
   * Upper-cases the code while the view is shown and shifted, e.g. 'a' (97) becomes 'A' (65). Both
   * branches append to the composing buffer; only letters refresh the shift state.
   */
  private void handleCharacter(int primaryCode, int[] keyCodes) {
    Log.d("TAG", "handleCharacter: ");
    if (isInputViewShown()) {
      if (amharicKeyboardView.isShifted()) {
        primaryCode = Character.toUpperCase(primaryCode);
      }
    }
    if (isAlphabet(primaryCode)) {
      stringBuilder.append((char) primaryCode);
      getCurrentInputConnection().setComposingText(stringBuilder, 1);
      updateShiftKeyState(getCurrentInputEditorInfo());
    } else {
      stringBuilder.append((char) primaryCode);
      getCurrentInputConnection().setComposingText(stringBuilder, 1);
    }
  }

  /**
   * Commits pending text first so it is not lost when the window hides.
   */
  private void handleClose() {
    commitTyped(getCurrentInputConnection());
    requestHideSelf(0);
    amharicKeyboardView.closing();
  }

  /**
   * Returns the IME window's token, or null when the dialog or its window does not exist yet.
   */
  private IBinder getToken() {
    final Dialog dialog = getWindow();
    if (dialog == null) {
      return null;
    }
    final Window window = dialog.getWindow();
    if (window == null) {
      return null;
    }
    return window.getAttributes().token;
  }

  private String getWordSeparators() {
    return wordSeparators;
  }

  /**
   * Casts the code to a char and checks membership, e.g. 32 matches when the resource string holds
   * a space.
   */
  public boolean isWordSeparator(int code) {
    String separators = getWordSeparators();
    return separators.contains(String.valueOf((char) code));
  }

  @Override
  public void swipeRight() {}

  /**
   * Records a horizontal line across the vertical middle from the right edge to x 0 and redraws;
   * integer division makes a height of 301 give 150 for both y values.
   */
  @Override
  public void swipeLeft() {
    startX = amharicKeyboardView.getWidth();
    startY = amharicKeyboardView.getHeight() / 2;
    endX = 0;
    endY = amharicKeyboardView.getHeight() / 2;
    amharicKeyboardView.invalidate();
  }

  /**
   * Same as the close key but without sound or vibration.
   */
  @Override
  public void swipeDown() {
    handleClose();
  }

  @Override
  public void swipeUp() {}

  @Override
  public void onPress(int primaryCode) {
    Log.d("TAG", "onPress: ");
    // Cleared again in onRelease.
    isKeyPressed = true;
    // No preview bubble for shift, delete, the mode toggle, -10000, the language key or space.
    if (primaryCode == Keyboard.KEYCODE_SHIFT || primaryCode == Keyboard.KEYCODE_DELETE ||
      primaryCode == Keyboard.KEYCODE_MODE_CHANGE || primaryCode == -10000 ||
      primaryCode == AmharicKeyboard.KEYCODE_LANGUAGE_SWITCH ||
      primaryCode == ' ') {
      amharicKeyboardView.setPreviewEnabled(false);
    } else {
      amharicKeyboardView.setPreviewEnabled(true);
    }
  }

  @Override
  public void onRelease(int primaryCode) {
    Log.d("TAG", "onRelease: ");
    isKeyPressed = false;
  }

  /**
   * Does nothing while list is null.
   */
  public void clearCandidateView() {
    if (list != null) {
      list.clear();
    }
  }

  /**
   * Creates a new player for each tap and releases it when playback completes.
   */
  private void playSound() {
    MediaPlayer player = MediaPlayer.create(this, R.raw.button_click_sound_one);
    player.setOnCompletionListener(MediaPlayer::release);
    player.start();
  }

  /**
   * Vibrates for 50 milliseconds per key.
   */
  private void playVibration() {
    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    vibrator.vibrate(50);
  }
}
