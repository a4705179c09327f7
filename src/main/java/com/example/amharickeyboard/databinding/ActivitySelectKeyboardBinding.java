/*
 * Inflates the keyboard colour picker once and keeps its root with a back button, a default button
 * and five colour buttons. Each is found by id so that the picker activity and its tests can use
 * them as fields.
 */
package com.example.amharickeyboard.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.amharickeyboard.R;

/**
 * View binding for activity_select_keyboard.xml: one field per view with an id.
 */
public final class ActivitySelectKeyboardBinding {
  private final LinearLayout rootView;

  public final Button backArrow;
  /**
   * Field names follow the layout's ids exactly, including the capital B in defaultKeyBoard.
   */
  public final Button defaultKeyBoard;
  public final Button greenKeyboard;
  public final Button orangeKeyboard;
  public final Button redKeyboard;
  public final Button blueKeyboard;
  public final Button purpleKeyboard;

  private ActivitySelectKeyboardBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.backArrow = rootView.findViewById(R.id.backArrow);
    this.defaultKeyBoard = rootView.findViewById(R.id.defaultKeyBoard);
    this.greenKeyboard = rootView.findViewById(R.id.greenKeyboard);
    this.orangeKeyboard = rootView.findViewById(R.id.orangeKeyboard);
    this.redKeyboard = rootView.findViewById(R.id.redKeyboard);
    this.blueKeyboard = rootView.findViewById(R.id.blueKeyboard);
    this.purpleKeyboard = rootView.findViewById(R.id.purpleKeyboard);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast requires the layout's root to be a LinearLayout.
   */
  public static ActivitySelectKeyboardBinding inflate(LayoutInflater inflater) {
    return new ActivitySelectKeyboardBinding((LinearLayout) inflater.inflate(R.layout.activity_select_keyboard, null, false));
  }
}
