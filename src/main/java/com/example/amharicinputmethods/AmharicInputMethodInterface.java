/*
 * Setters for an input method title, subtype title and subtype icon, each taking a resource id or
 * a ready value.
 */
package com.example.amharicinputmethods;

import android.graphics.drawable.Drawable;

public interface AmharicInputMethodInterface {
    void setAmharicInputMethodTitle(int resId);
    void setAmharicInputMethodTitle(CharSequence title);
    void setSubTypeTitle(int resId);
    void setSubTypeTitle(CharSequence title);
    void setAmharicSubTypeIcon(int resId);
    void setAmharicSubTypeIcon(Drawable icon);
}
