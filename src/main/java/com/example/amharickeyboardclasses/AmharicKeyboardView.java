/*
 * Draws a themed soft keyboard on top of the stock KeyboardView and changes what some long presses
 * send. On each draw the base view paints its keys first. onDraw then reads an integer theme_key
 * from the default shared preferences and passes every key to drawThemedKey with three drawable
 * resource ids (normal, space, circle) and the label color. drawThemedKey picks a background and a
 * text size from the key's label or primary code, then calls drawKeyBackground and drawText, and
 * drawText gets a fresh Paint from setupKeyText. onDraw then adds small digit hints, while
 * onLongPress sends replacement key codes to the listener, some of them only when
 * AmharicSoftKeyboard.mActiveKeyboard matches "en_US".
 */
package com.example.amharickeyboardclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodSubtype;

import com.example.amharickeyboard.R;

import java.util.List;

/**
 * Custom keyboard view built from layout attributes. Both constructors cache the context and the
 * default SharedPreferences, which drawKeyBackground and onDraw rely on later.
 */
public class AmharicKeyboardView extends KeyboardView {

    /**
     * Code sent to the listener in place of a long-pressed cancel key. It is negative like the
     * library's own special codes (KEYCODE_CANCEL is -3), so the listener must handle -100 itself
     * rather than treat it as a character.
     */
    static final int KEYCODE_OPTIONS = -100;
    /**
     * Reassigned from getKeyboard() at the start of every onDraw, so it holds the layout drawn
     * most recently, or null when none is attached.
     */
    Keyboard keyboard;
    /**
     * Reused on every frame, but only for the digit hints. onDraw resets its alignment, size,
     * stroke and color on each pass, so earlier settings do not carry into the hints. Key labels
     * use the separate Paint built by setupKeyText.
     */
    Paint paint = new Paint();
    /**
     * ARGB color passed as the foreground to every drawThemedKey call, whatever the theme. The
     * leading ff byte makes it fully opaque.
     */
    private int labelColor = 0xff263238;
    /**
     * Default preferences of the view's context, read for the integer theme_key while each key is
     * drawn.
     */
    SharedPreferences sharedPreferences;
    /**
     * Kept so drawKeyBackground can load drawables from resources.
     */
    Context context;
    /**
     * Inflation constructor. It and the three-argument variant run the same setup after super, so
     * any new field setup must go into both.
     */
    public AmharicKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fetched once here instead of in onDraw; a theme change is still seen because onDraw
        // reads the value from this object each pass.
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        this.context=context;
    }

    /**
     * Style-aware variant; its setup must stay in step with the two-argument constructor.
     */
    public AmharicKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        this.context=context;
    }
    /**
     * Each branch tests the key's primary code, sends one replacement code to the listener with a
     * null codes array, and returns true so the base view opens no popup. Branches are tried top
     * to bottom and the first match wins; keys that match none go to super. For example, a long
     * press on primary code 48 sends 43, and one on 1785 sends 57.
     */
    @Override
    protected boolean onLongPress(Keyboard.Key popupKey) {
        if (popupKey.codes[0] == Keyboard.KEYCODE_CANCEL){
            // Sends KEYCODE_OPTIONS instead of letting the cancel key act; the listener decides
            // what -100 does.
            getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
            return true;
        }
        else if( popupKey.codes[0] == 48){
            getOnKeyboardActionListener().onKey( 43, null);
            return true;
        }
        else if( popupKey.codes[0] == 113 || popupKey.codes[0] == 81 || popupKey.codes[0] == 1777){
            // Each following group pairs two codes with a third from 1776 to 1785 and sends one
            // code from 48 to 57; here 113, 81 or 1777 all send 49.
            getOnKeyboardActionListener().onKey( 49, null);
            return true;
        }
        else if( (popupKey.codes[0] == 119 || popupKey.codes[0] == 87) && AmharicSoftKeyboard.mActiveKeyboard == "en_US" || popupKey.codes[0] == 1778){
            // Because && binds tighter than ||, the mActiveKeyboard test gates only 119 and 87,
            // while 1778 sends 50 under any active keyboard. The 114/82/1780 and 116/84/1781
            // branches below group the same way.
            getOnKeyboardActionListener().onKey( 50, null);
            return true;
        }
        else if( popupKey.codes[0] == 101 || popupKey.codes[0] == 69 || popupKey.codes[0] == 1779){
            // This group needs no keyboard check, so 101, 69 and 1779 send 51 in every layout.
            getOnKeyboardActionListener().onKey( 51, null);
            return true;
        }
        else if( (popupKey.codes[0] == 114 || popupKey.codes[0] == 82) && AmharicSoftKeyboard.mActiveKeyboard == "en_US" || popupKey.codes[0] == 1780){
            getOnKeyboardActionListener().onKey( 52, null);
            return true;
        }
        else if( (popupKey.codes[0] == 116 || popupKey.codes[0] == 84) && AmharicSoftKeyboard.mActiveKeyboard == "en_US" || popupKey.codes[0] == 1781){
            getOnKeyboardActionListener().onKey( 53, null);
            return true;
        }
        else if( popupKey.codes[0] == 121 || popupKey.codes[0] == 89 || popupKey.codes[0] == 1782){
            getOnKeyboardActionListener().onKey( 54, null);
            return true;
        }
        else if( popupKey.codes[0] == 117 || popupKey.codes[0] == 85 || popupKey.codes[0] == 1783){
            getOnKeyboardActionListener().onKey( 55, null);
            return true;
        }
        else if( popupKey.codes[0] == 105 || popupKey.codes[0] == 73 || popupKey.codes[0] == 1784){
            getOnKeyboardActionListener().onKey( 56, null);
            return true;
        }
        else if( popupKey.codes[0] == 111 || popupKey.codes[0] == 79 || popupKey.codes[0] == 1785){
            getOnKeyboardActionListener().onKey( 57, null);
            return true;
        }
        else if(popupKey.codes[0] == 112 || popupKey.codes[0] == 80 || popupKey.codes[0] == 1776){
            // With this group, 1776 through 1785 send 48 through 57 in order: 1776 gives 48 and
            // 1785 gives 57.
            getOnKeyboardActionListener().onKey( 48, null);
            return true;
        }
        else if( (popupKey.codes[0] == 83 || popupKey.codes[0] == 115) && AmharicSoftKeyboard.mActiveKeyboard == "en_US"){
            // These two codes have no third alternative, so this branch fires only while the en_US
            // check holds; otherwise the key falls through to super.
            getOnKeyboardActionListener().onKey( 976, null);
            return true;
        }
        else {
            // The base implementation handles any popup keyboard the key declares.
            return super.onLongPress(popupKey);
        }
    }
    /**
     * Forces every key to be redrawn on the next onDraw.
     */
    void setSubtypeOnSpaceKey(InputMethodSubtype subtype) {
        // onDraw reads theme_key afresh on each pass, so invalidating all keys is enough for a
        // changed theme to show on every key.
        invalidateAllKeys();
    }
    @Override
    public void onDraw(Canvas canvas) {
        // The base view paints the stock keys first. Everything below draws over them, so a themed
        // background covers the default one for each key drawThemedKey matches.
        super.onDraw(canvas);
        List<Keyboard.Key> keys;
        // Fetched again every frame so the field follows layout switches made through setKeyboard.
        keyboard = getKeyboard();
        if(keyboard != null)
            keys = keyboard.getKeys();
        else
            keys = null;

        // With no keyboard attached, the themed pass is skipped and only the base rendering stays.
        if(keys != null) {
            for (Keyboard.Key key : keys) {
                // theme_key falls back to 0 when unset. Values 0 to 5 all pass the simple_white
                // drawables, 6 to 10 each pass their own set, and any other value skips
                // drawThemedKey, leaving the stock key under the hints. The value is read once per
                // branch tested, so a change made between frames shows on the next redraw.
                if (sharedPreferences.getInt("theme_key", 0) == 0){
                    drawThemedKey(canvas, key, com.example.amharickeyboard.R.drawable.simple_white_normal_key,
                            com.example.amharickeyboard.R.drawable.simple_white_space_key, com.example.amharickeyboard.R.drawable.simple_white_circle_key, labelColor);
                }
                else if (sharedPreferences.getInt("theme_key", 0) == 1){
                     drawThemedKey(canvas, key, com.example.amharickeyboard.R.drawable.simple_white_normal_key,
                            com.example.amharickeyboard.R.drawable.simple_white_space_key, com.example.amharickeyboard.R.drawable.simple_white_circle_key, labelColor);
                }
                else if (sharedPreferences.getInt("theme_key", 0) == 2){
                    drawThemedKey(canvas, key, com.example.amharickeyboard.R.drawable.simple_white_normal_key,
                            com.example.amharickeyboard.R.drawable.simple_white_space_key, com.example.amharickeyboard.R.drawable.simple_white_circle_key, labelColor);
                }
                else if (sharedPreferences.getInt("theme_key", 0) == 3){
                    drawThemedKey(canvas, key, com.example.amharickeyboard.R.drawable.simple_white_normal_key,
                            com.example.amharickeyboard.R.drawable.simple_white_space_key, com.example.amharickeyboard.R.drawable.simple_white_circle_key, labelColor);
                }
                else if (sharedPreferences.getInt("theme_key", 0) == 4){
                    drawThemedKey(canvas, key, com.example.amharickeyboard.R.drawable.simple_white_normal_key,
                            com.example.amharickeyboard.R.drawable.simple_white_space_key, com.example.amharickeyboard.R.drawable.simple_white_circle_key, labelColor);
                }
                else if (sharedPreferences.getInt("theme_key", 0) == 5){
                    drawThemedKey(canvas, key, com.example.amharickeyboard.R.drawable.simple_white_normal_key,
                            com.example.amharickeyboard.R.drawable.simple_white_space_key, com.example.amharickeyboard.R.drawable.simple_white_circle_key, labelColor);
                }

                else if (sharedPreferences.getInt("theme_key", 0) == 6){
                    // From index 6 on, the third id is a side_key drawable, which drawThemedKey
                    // uses wherever it asks for the circle background.
                    drawThemedKey(canvas, key, com.example.amharickeyboard.R.drawable.theme_one_simple_key,
                            com.example.amharickeyboard.R.drawable.theme_one_space_key, com.example.amharickeyboard.R.drawable.theme_one_side_key, labelColor);
                }

                else if (sharedPreferences.getInt("theme_key", 0) == 7){
                    drawThemedKey(canvas, key, com.example.amharickeyboard.R.drawable.theme_two_simple_key,
                            com.example.amharickeyboard.R.drawable.theme_two_space_key, com.example.amharickeyboard.R.drawable.theme_two_side_key, labelColor);
                }
                else if (sharedPreferences.getInt("theme_key", 0) == 8){
                    drawThemedKey(canvas, key, com.example.amharickeyboard.R.drawable.theme_three_simple_key,
                            com.example.amharickeyboard.R.drawable.theme_three_space_key, com.example.amharickeyboard.R.drawable.theme_three_side_key, labelColor);
                }
                else if (sharedPreferences.getInt("theme_key", 0) == 9){
                    drawThemedKey(canvas, key, com.example.amharickeyboard.R.drawable.theme_four_simple_key,
                            com.example.amharickeyboard.R.drawable.theme_four_space_key, com.example.amharickeyboard.R.drawable.theme_four_side_key, labelColor);
                }
                else if (sharedPreferences.getInt("theme_key", 0) == 10){
                    drawThemedKey(canvas, key, com.example.amharickeyboard.R.drawable.theme_five_simple_key,
                            com.example.amharickeyboard.R.drawable.theme_five_space_key, com.example.amharickeyboard.R.drawable.theme_five_side_key, labelColor);
                }
            }
        }
        // Set up after the themed pass so the hints draw last, over the labels that drawText
        // painted.
        paint.setTextAlign(Paint.Align.CENTER);
        // Hint text is 12 pixels, far smaller than the 30 to 75 used for key labels.
        paint.setTextSize(12);
        paint.setStrokeWidth(2);
        // The hint color comes from one color resource, so it is the same under every theme.
        paint.setColor(getResources().getColor(com.example.amharickeyboard.R.color.white));
        // Small digit hints on the top-row keys
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            // Keys without a label, such as icon keys, get no hint.
            if(key.label != null) {
                // Each test accepts both letter cases plus a third label, so shifted and unshifted
                // layouts get the same digit.
                if (key.label.toString().equals("q") || key.label.toString().equals("Q") || key.label.toString().equals("\u06f1")) {
                    // The digit is placed right of centre near the top. For a key at x 0, y 0 with
                    // width 100, integer width/2 gives 50, plus 10 is 60, so the text centre sits
                    // at (60, 40). The offsets are fixed pixel values and do not scale with key
                    // size.
                    canvas.drawText(String.valueOf(1), key.x + key.width / 2 + 10, key.y + 40, paint);
                } else if (((key.codes[0] == 119 || key.codes[0] == 87) && AmharicSoftKeyboard.mActiveKeyboard == "en_US") || key.label.toString().equals("\u06f2")){
                    // Unlike its neighbours, this branch decides by primary code and the active
                    // keyboard, the same en_US check onLongPress uses; only its third alternative
                    // compares the label.
                    canvas.drawText(String.valueOf(2), key.x + key.width / 2 + 10, key.y + 40, paint);
                }
                else if (key.label.toString().equals("e") || key.label.toString().equals("E") || key.label.toString().equals("\u06f3")){
                    canvas.drawText(String.valueOf(3), key.x + key.width / 2 + 10, key.y + 40, paint);
                }
                else if (key.label.toString().equals("r") || key.label.toString().equals("R") || key.label.toString().equals("\u06f4")){
                    canvas.drawText(String.valueOf(4), key.x + key.width / 2 + 10, key.y + 40, paint);
                }
                else if (key.label.toString().equals("t") || key.label.toString().equals("T") || key.label.toString().equals("\u06f5")){
                    canvas.drawText(String.valueOf(5), key.x + key.width / 2 + 10, key.y + 40, paint);
                }
                else if (key.label.toString().equals("y") || key.label.toString().equals("Y") || key.label.toString().equals("\u06f6")){
                    canvas.drawText(String.valueOf(6), key.x + key.width / 2 + 10, key.y + 40, paint);
                }
                else if (key.label.toString().equals("u") || key.label.toString().equals("U") || key.label.toString().equals("\u06f7")){
                    canvas.drawText(String.valueOf(7), key.x + key.width / 2 + 10, key.y + 40, paint);
                }
                else if (key.label.toString().equals("i") || key.label.toString().equals("I") || key.label.toString().equals("\u06f8")){
                    canvas.drawText(String.valueOf(8), key.x + key.width / 2 + 10, key.y + 40, paint);
                }
                else if (key.label.toString().equals("o") || key.label.toString().equals("O") || key.label.toString().equals("\u06f9")){
                    canvas.drawText(String.valueOf(9), key.x + key.width / 2 + 10, key.y + 40, paint);
                }
                else if (key.label.toString().equals("p") || key.label.toString().equals("P") || key.label.toString().equals("\u06f0")){
                    // The tenth group draws 0 rather than 10, so the hints read 1 to 9 and then 0
                    // across the matched keys.
                    canvas.drawText(String.valueOf(0), key.x + key.width / 2 + 10, key.y + 40, paint);
                }
            }
        }
    }

    /**
     * Loads the drawable from resources on each call. It copies the key's current drawable state
     * so state-list drawables can show pressed or checked variants; a key whose primary code is 0
     * keeps the drawable's default state.
     */
    private void drawKeyBackground(int backgroundResId, Canvas canvas, Keyboard.Key key) {
        Drawable drawable = context.getResources().getDrawable(backgroundResId);
        int[] drawableState = key.getCurrentDrawableState();
        if (key.codes[0] != 0) {
           drawable.setState(drawableState);
        }
        // For a key at (10, 20) sized 100 by 80, the drawable fills the rectangle from (10, 20) to
        // (110, 100).
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        // Paints straight onto the canvas given to onDraw, so the call order in drawThemedKey
        // decides whether background or label ends up on top.
        drawable.draw(canvas);
    }

    /**
     * Draws the label centred horizontally, with its baseline a fifth of the key height below the
     * vertical middle. A null or empty label draws nothing, so a branch that passes an empty label
     * paints only the background.
     */
    private void drawText(Canvas canvas, Keyboard.Key key, int color, int textSize) {
        if (key.label != null && !key.label.toString().isEmpty()) {
            Paint paint = setupKeyText(color, textSize);
            // The result of width / 2.0 is cast to int, dropping the half for odd widths: width
            // 101 gives 50.
            int x = key.x + (int) (key.width / 2.0);
            // Both terms use integer division. Height 100 gives 50 + 20 = 70, so the baseline is
            // 70 pixels below the key top; height 99 gives 49 + 19 = 68.
            int y = key.y + ((key.height / 2) + (key.height / 5));
            canvas.drawText(key.label.toString(), x, y, paint);
        }
    }

    /**
     * Returns a new Paint for each label, so labels never share text state with the hint Paint
     * field. textSize is in pixels, as Paint.setTextSize expects.
     */
    Paint setupKeyText(int color, int textSize){
        Paint paint= new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        // Labels are drawn without synthetic bolding at every size.
        paint.setFakeBoldText(false);
        paint.setColor(color);
        return paint;
    }

    /**
     * Compares the label against each branch in order, and only the first match draws. Labels that
     * match no branch fall through to the key-code tests near the end. A key whose label is null
     * skips every test, code tests included, and keeps its base rendering. foregrund colors every
     * label; the three ids must be drawable resources.
     */
    public void drawThemedKey (Canvas canvas, Keyboard.Key key, int normalBackground, int spaceBackground, int circleBackground,  int foregrund) {
    // Draws the key's background and label, chosen by its label or key code
        if (key.label != null) {
            // Letter keys in this run all use the normal background with 45-pixel text. Only the
            // special branches further down change the size or the background.
            if (key.label.toString().equals("\u1245")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12c8")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1220")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a0\u122d")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1272")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("y")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12e9")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a5\u1294")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a6")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1308\u133d")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1200")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a4\u1235")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1218")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1228")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1230")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1238")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1304")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12ad")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a4\u120d")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12dd")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("x")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1210")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1241")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1208")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("n")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a4\u121d")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1325")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12c8")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a2")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a0\u122d")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1272")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12cb\u12ed")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12e9")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a0\u12ed")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a6")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1352")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1200")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a4\u1235")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12f2")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a4\u134d")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1302")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a4\u127d")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1304")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12ac")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a4\u120d")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12dc\u12f5")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("X")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1232")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u126a")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u1208")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a4\u1295")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a4\u1295")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u12a4\u121d")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("\u24cd")) {
                // Gets the circle or side background and the largest text, 75, the same as the
                // arrow label at the end of the chain.
                drawKeyBackground(circleBackground, canvas, key);
                drawText(canvas, key, foregrund, 75);
            } else if (key.label.toString().equals("?123")) {
                // Drawn at 30, the same small size the mode-change branch uses for keys matched by
                // code.
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 30);
            } else if (key.label.toString().equals("\u00b0\u203f\u00b0")) {
                // One of the few labels on the circle background, with 35-pixel text.
                drawKeyBackground(circleBackground, canvas, key);
                drawText(canvas, key, foregrund, 35);
            } else if (key.label.toString().equals("space")) {
                // The only branch that uses spaceBackground; its label is drawn at 35.
                drawKeyBackground(spaceBackground, canvas, key);
                drawText(canvas, key, foregrund, 35);
            } else if (key.label.toString().equals(".")) {
                // This label gets the circle background with 50-pixel text.
                drawKeyBackground(circleBackground, canvas, key);
                drawText(canvas, key, foregrund, 50);
            } else if (key.label.toString().equals("←")) {
                // This label uses the normal background but larger 60-pixel text.
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 60);
            } else if (key.label.toString().equals("1")) {
                // Digit labels use the normal background at 45, the same as letters.
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("2")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("3")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("4")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("5")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("6")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("7")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("8")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("9")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("0")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("@")) {
                // Symbol labels from here on use the normal background at 45, unless a branch says
                // otherwise.
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("#")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("$")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("%")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("^")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("&")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("*")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("-")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("=")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("(")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals(")")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("!")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("")) {
                // An empty label gets only the normal background, because drawText returns early
                // on empty text.
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("'")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals(":")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals(";")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("/")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("?")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("~")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("±")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("×")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("÷")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("•")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("°")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("`")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("´")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("{")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("}")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("©")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("£")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("€")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("^")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("®")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("¥")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("_")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("+")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("[")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("]")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("&lt;")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("¢")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("|")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);

            } else if (key.label.toString().equals("\\")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("¿")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("…")) {
                // The only label in the punctuation run that takes the circle background; it still
                // uses the common size 45.
                drawKeyBackground(circleBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("¡")) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.codes[0] == Keyboard.KEYCODE_MODE_CHANGE) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 30);
            } else if (key.codes[0] == -10000) {
                // This and the following branches match the primary code alone; any non-empty
                // label they carry is drawn at 45 on the normal background.
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.codes[0] == 60) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.codes[0] == 62) {
                drawText(canvas, key, foregrund, 45);
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.codes[0] == 50) {
                drawKeyBackground(normalBackground, canvas, key);
                drawText(canvas, key, foregrund, 45);
            } else if (key.label.toString().equals("↑")) {
                // Tested after all the code branches, so a key with this label and one of those
                // codes is drawn by its code branch at 45 instead of here at 75.
                drawKeyBackground(circleBackground, canvas, key);
                drawText(canvas, key, foregrund, 75);
            }
        }
    }
}
