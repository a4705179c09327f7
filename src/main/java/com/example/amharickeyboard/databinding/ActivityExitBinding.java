/*
 * Holds the exit screen's inflated root and its exit button, which is looked up once by id when
 * inflate builds the binding.
 */
package com.example.amharickeyboard.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.amharickeyboard.R;

/**
 * View binding for activity_exit.xml: one field per view with an id.
 */
public final class ActivityExitBinding {
  private final LinearLayout rootView;

  public final Button exitBtn;

  private ActivityExitBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.exitBtn = rootView.findViewById(R.id.exitBtn);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityExitBinding inflate(LayoutInflater inflater) {
    // The cast requires the layout's root to be a LinearLayout; with no parent given, the caller
    // attaches the root itself.
    return new ActivityExitBinding((LinearLayout) inflater.inflate(R.layout.activity_exit, null, false));
  }
}
