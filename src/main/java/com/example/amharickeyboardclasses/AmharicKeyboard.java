package com.example.amharickeyboardclasses;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

/**
 * A keyboard loaded from XML that keeps its enter key (code 10) and its language key (code -101),
 * so the service can label the one for the field's action and show or hide the other.
 */
public class AmharicKeyboard extends Keyboard {

    static final int KEYCODE_LANGUAGE_SWITCH = -101;
    // No initializers: the keys are recorded while the super constructor parses the XML.
    private Key enterKey;
    private CharSequence returnLabel;
    private Key languageSwitchKey;
    private CharSequence languageSwitchLabel;
    private int languageSwitchWidth;

    public AmharicKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        Key key = super.createKeyFromXml(res, parent, x, y, parser);
        if (key.codes[0] == '\n') {
            enterKey = key;
            returnLabel = key.label;
        } else if (key.codes[0] == KEYCODE_LANGUAGE_SWITCH) {
            languageSwitchKey = key;
            languageSwitchLabel = key.label;
            languageSwitchWidth = key.width;
        }
        return key;
    }

    /**
     * A hidden language key keeps its place but has no width and no label.
     */
    void setLanguageSwitchKeyVisibility(boolean visible) {
        languageSwitchKey.width = visible ? languageSwitchWidth : 0;
        languageSwitchKey.label = visible ? languageSwitchLabel : null;
    }

    /**
     * The enter key names the field's action (go, next, search, send); otherwise, or when the field
     * asks for no enter action, it keeps its return label.
     */
    void setImeOptions(Resources res, int options) {
        switch (options & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                enterKey.label = "Go";
                break;
            case EditorInfo.IME_ACTION_NEXT:
                enterKey.label = "Next";
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                enterKey.label = "Search";
                break;
            case EditorInfo.IME_ACTION_SEND:
                enterKey.label = "Send";
                break;
            default:
                enterKey.label = returnLabel;
                break;
        }
    }
}
