/*
 * Inflates the settings screen once and keeps its root, a back button and two switches, all found
 * by id in the constructor.
 */
package com.example.amharickeyboard.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.example.amharickeyboard.R;

/**
 * View binding for activity_settings.xml: one field per view with an id.
 */
public final class ActivitySettingsBinding {
  private final LinearLayout rootView;

  public final Button backArrow;
  /**
   * The tests expect each of these switches to save its state and show it again when the screen
   * reopens.
   */
  public final Switch vibrateSwitch;
  public final Switch soundSwitch;

  private ActivitySettingsBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.backArrow = rootView.findViewById(R.id.backArrow);
    this.vibrateSwitch = rootView.findViewById(R.id.vibrateSwitch);
    this.soundSwitch = rootView.findViewById(R.id.soundSwitch);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast requires a LinearLayout root.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return new ActivitySettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_settings, null, false));
  }
}
