/*
 * Inflates the splash screen once and keeps its root, a progress bar and a go button, both found
 * by id.
 */
package com.example.amharickeyboard.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.example.amharickeyboard.R;

/**
 * View binding for activity_splash_screen.xml: one field per view with an id.
 */
public final class ActivitySplashScreenBinding {
  private final LinearLayout rootView;

  /**
   * The splash test expects this to be visible at first and gone once goBtn turns visible.
   */
  public final ProgressBar lavLoading;
  public final Button goBtn;

  private ActivitySplashScreenBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.lavLoading = rootView.findViewById(R.id.lavLoading);
    this.goBtn = rootView.findViewById(R.id.goBtn);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given; the caller attaches the root.
   */
  public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
    return new ActivitySplashScreenBinding((LinearLayout) inflater.inflate(R.layout.activity_splash_screen, null, false));
  }
}
