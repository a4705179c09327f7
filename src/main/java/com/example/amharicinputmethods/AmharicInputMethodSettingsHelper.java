/*
 * Builds a category holding one entry on the given screen and keeps both matched to the system's
 * state. init must run before anything else, since each other method reads the context, manager,
 * category or entry that it sets. Each setter stores its value and refreshes at once.
 * updateSubtypeEnabler rebuilds the titles, icon and summary from those fields and the manager's
 * current list, so after init the setters may be called in any order.
 */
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
 * languages (input method subtypes) and opens the system's screen for choosing them. The setters
 * that take a resource id read it through the context that init was given.
 */
class AmharicInputMethodSettingsHelper {

    private Context context;
    private InputMethodManager inputMethodManager;
    private PreferenceCategory category;
    private Preference subtypeEnablerPreference;
    private CharSequence inputMethodTitle;
    private CharSequence subtypeTitle;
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
                // The system screen learns which input method's subtypes to show from this id,
                // which is looked up again on every click.
                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
                intent.putExtra(Settings.EXTRA_INPUT_METHOD_ID, getInputMethodInfo().getId());
                context.startActivity(intent);
                return true;
            }
        });
        category.addPreference(subtypeEnablerPreference);
        // Fills the summary right away; the titles and icon stay null until the setters run.
        updateSubtypeEnabler();
    }

    /**
     * Reads the text through the context from init, so this works only after init.
     */
    void setAmharicInputMethodTitle(int resId) {
        setAmharicInputMethodTitle(context.getText(resId));
    }

    void setAmharicInputMethodTitle(CharSequence title) {
        inputMethodTitle = title;
        updateSubtypeEnabler();
    }

    void setSubTypeTitle(int resId) {
        setSubTypeTitle(context.getText(resId));
    }

    void setSubTypeTitle(CharSequence title) {
        subtypeTitle = title;
        updateSubtypeEnabler();
    }

    void setAmharicSubTypeIcon(int resId) {
        setAmharicSubTypeIcon(context.getDrawable(resId));
    }

    void setAmharicSubTypeIcon(Drawable icon) {
        subtypeIcon = icon;
        updateSubtypeEnabler();
    }

    /**
     * Refreshes the titles and the icon, and sums up the enabled subtypes by name.
     */
    void updateSubtypeEnabler() {
        category.setTitle(inputMethodTitle);
        subtypeEnablerPreference.setTitle(subtypeTitle);
        subtypeEnablerPreference.setIcon(subtypeIcon);
        InputMethodInfo info = getInputMethodInfo();
        List<String> names = new ArrayList<>();
        // The true flag lets subtypes that the system picks implicitly count as enabled too.
        for (InputMethodSubtype subtype : inputMethodManager.getEnabledInputMethodSubtypeList(info, true)) {
            // Each name comes from its subtype's locale, so a subtype for am_ET reads "Amharic
            // (Ethiopia)".
            names.add(subtype.getDisplayName(context, info.getPackageName(),
                    info.getServiceInfo().applicationInfo).toString());
        }
        // Two names give "Amharic (Ethiopia), English (United States)"; with none enabled the
        // summary is blank.
        subtypeEnablerPreference.setSummary(TextUtils.join(", ", names));
    }

    /**
     * This app's input method, found by package among the installed ones.
     */
    private InputMethodInfo getInputMethodInfo() {
        // The first input method from this package wins; if none is found the result is null.
        for (InputMethodInfo info : inputMethodManager.getInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return info;
            }
        }
        return null;
    }
}
