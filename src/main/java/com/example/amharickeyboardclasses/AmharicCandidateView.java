package com.example.amharickeyboardclasses;

import android.content.Context;
import android.view.View;

/**
 * The candidates strip above the keys. The keyboard offers no suggestions, so it only keeps the
 * service that created it.
 */
public class AmharicCandidateView extends View {

    private AmharicSoftKeyboard service;

    public AmharicCandidateView(Context context) {
        super(context);
    }

    public void setService(AmharicSoftKeyboard service) {
        this.service = service;
    }
}
