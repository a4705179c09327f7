/*
 * Inflates the theme picker once and keeps its root with a back button, a default button and five
 * theme buttons, found by id so the activity and its tests can use them as fields.
 */
package com.example.amharickeyboard.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.amharickeyboard.R;

/**
 * View binding for activity_select_theme.xml: one field per view with an id.
 */
public final class ActivitySelectThemeBinding {
  private final LinearLayout rootView;

  public final Button backArrow;
  public final Button defaultKeyBoard;
  public final Button themeOne;
  public final Button themeTwo;
  public final Button themeThree;
  public final Button themeFour;
  public final Button themeFive;

  private ActivitySelectThemeBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // backArrow and defaultKeyBoard share their ids with the keyboard picker's layout; each
    // binding searches only its own tree, so the two never mix.
    this.backArrow = rootView.findViewById(R.id.backArrow);
    this.defaultKeyBoard = rootView.findViewById(R.id.defaultKeyBoard);
    this.themeOne = rootView.findViewById(R.id.themeOne);
    this.themeTwo = rootView.findViewById(R.id.themeTwo);
    this.themeThree = rootView.findViewById(R.id.themeThree);
    this.themeFour = rootView.findViewById(R.id.themeFour);
    this.themeFive = rootView.findViewById(R.id.themeFive);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given; the caller attaches the root.
   */
  public static ActivitySelectThemeBinding inflate(LayoutInflater inflater) {
    return new ActivitySelectThemeBinding((LinearLayout) inflater.inflate(R.layout.activity_select_theme, null, false));
  }
}
