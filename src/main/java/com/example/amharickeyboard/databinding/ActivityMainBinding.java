/*
 * Inflates the home layout once and keeps its root plus the switch and three buttons, found by id
 * in the constructor so activities and tests can reach them as fields.
 */
package com.example.amharickeyboard.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.example.amharickeyboard.R;

/**
 * View binding for activity_main.xml: one field per view with an id.
 */
public final class ActivityMainBinding {
  private final LinearLayout rootView;

  public final Switch switchBtn;
  public final Button selectKeyboardBtn;
  public final Button selectThemesBtn;
  public final Button settings;

  private ActivityMainBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the inflated tree; an id absent from the layout would leave its field
    // null.
    this.switchBtn = rootView.findViewById(R.id.switchBtn);
    this.selectKeyboardBtn = rootView.findViewById(R.id.selectKeyboardBtn);
    this.selectThemesBtn = rootView.findViewById(R.id.selectThemesBtn);
    this.settings = rootView.findViewById(R.id.settings);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller attaches the root later.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
  }
}
