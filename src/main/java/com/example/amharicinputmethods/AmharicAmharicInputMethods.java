package com.example.amharicinputmethods;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts one category on a preference screen, holding one entry that lists this app's enabled
 * languages (input method subtypes) and opens the system's screen for choosing them. Each title
 * and the icon are kept as a resource id or as a value, whichever was set last.
 */
class AmharicAmharicInputMethods {

    private Context context;
    private InputMethodManager inputMethodManager;
    private PreferenceCategory category;
    private Preference subtypeEnablerPreference;
    private int inputMethodTitleResId;
    private CharSequence inputMethodTitle;
    private int subtypeTitleResId;
    private CharSequence subtypeTitle;
    private int subtypeIconResId;
    private Drawable subtypeIcon;

    void init(final Context context, PreferenceScreen screen) {
        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        category = new PreferenceCategory(context);
        screen.addPreference(category);
        subtypeEnablerPreference = new Preference(context);
        subtypeEnablerPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                InputMethodInfo info = getInputMethodInfo();
                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
                intent.putExtra(Settings.EXTRA_INPUT_METHOD_ID, info == null ? null : info.getId());
                context.startActivity(intent);
                return true;
            }
        });
        category.addPreference(subtypeEnablerPreference);
        updateSubtypeEnabler();
    }

    void setAmharicInputMethodTitle(int resId) {
        inputMethodTitleResId = resId;
        updateSubtypeEnabler();
    }

    void setAmharicInputMethodTitle(CharSequence title) {
        inputMethodTitleResId = 0;
        inputMethodTitle = title;
        updateSubtypeEnabler();
    }

    void setSubTypeTitle(int resId) {
        subtypeTitleResId = resId;
        updateSubtypeEnabler();
    }

    void setSubTypeTitle(CharSequence title) {
        subtypeTitleResId = 0;
        subtypeTitle = title;
        updateSubtypeEnabler();
    }

    void setAmharicSubTypeIcon(int resId) {
        subtypeIconResId = resId;
        updateSubtypeEnabler();
    }

    void setAmharicSubTypeIcon(Drawable icon) {
        subtypeIconResId = 0;
        subtypeIcon = icon;
        updateSubtypeEnabler();
    }

    /**
     * Refreshes the titles and the icon, and sums up the enabled subtypes by name. Before init
     * there is no screen yet, and the values wait for it.
     */
    void updateSubtypeEnabler() {
        if (subtypeEnablerPreference == null) {
            return;
        }
        if (inputMethodTitleResId != 0) {
            category.setTitle(inputMethodTitleResId);
        } else {
            category.setTitle(inputMethodTitle);
        }
        if (subtypeTitleResId != 0) {
            subtypeEnablerPreference.setTitle(subtypeTitleResId);
        } else {
            subtypeEnablerPreference.setTitle(subtypeTitle);
        }
        if (subtypeIconResId != 0) {
            subtypeEnablerPreference.setIcon(subtypeIconResId);
        } else {
            subtypeEnablerPreference.setIcon(subtypeIcon);
        }
        InputMethodInfo info = getInputMethodInfo();
        List<String> names = new ArrayList<>();
        if (info != null) {
            for (InputMethodSubtype subtype : inputMethodManager.getEnabledInputMethodSubtypeList(info, true)) {
                names.add(subtype.getDisplayName(context, info.getPackageName(),
                        info.getServiceInfo().applicationInfo).toString());
            }
        }
        subtypeEnablerPreference.setSummary(TextUtils.join(", ", names));
    }

    /**
     * This app's input method, found by package among the installed ones; null when not installed.
     */
    private InputMethodInfo getInputMethodInfo() {
        for (InputMethodInfo info : inputMethodManager.getInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return info;
            }
        }
        return null;
    }
}
