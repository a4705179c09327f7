/*
 * Settings screen with vibration and sound switches. Each switch is stored under two keys in the
 * default SharedPreferences. A screen-local key, isChecked or isSoundSelect, restores the switch
 * on create. The matching SelectKeyboardActivity key, vibration or sound, is kept equal to it.
 * Both default to off when absent. Back goes through the interstitial gate.
 */
package com.example.amharickeyboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.annas.admobads.InterstitialManager;
import com.example.amharickeyboard.databinding.ActivitySettingsBinding;

public class SettingsActivity extends AppCompatActivity {

    ActivitySettingsBinding binding;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this);
        editor = sharedPreferences.edit();

        binding.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // Only the local keys are read here. The shared keys are only written, so the listeners
        // below must keep each pair in step.
        binding.vibrateSwitch.setChecked(sharedPreferences.getBoolean("isChecked", false));
        binding.soundSwitch.setChecked(sharedPreferences.getBoolean("isSoundSelect", false));


        binding.vibrateSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A Switch toggles before its click listener runs, so isChecked already holds the
                // new state. Tapping an unchecked switch reads true and writes true to both keys.
                if (binding.vibrateSwitch.isChecked()) {
                    editor.putBoolean("isChecked", true).apply();
                    // These are two separate apply calls, and each commits independently.
                    editor.putBoolean(SelectKeyboardActivity.IS_VIBRATION_SELECTED, true).apply();
                } else {
                    editor.putBoolean(SelectKeyboardActivity.IS_VIBRATION_SELECTED, false).apply();
                    editor.putBoolean("isChecked", false).apply();
                }
            }
        });
        binding.soundSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.soundSwitch.isChecked()) {
                    editor.putBoolean("isSoundSelect", true).apply();
                    editor.putBoolean(SelectKeyboardActivity.IS_SOUND_SELECTED, true).apply();
                } else {
                    editor.putBoolean(SelectKeyboardActivity.IS_SOUND_SELECTED, false).apply();
                    editor.putBoolean("isSoundSelect", false).apply();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // This is the same gate as on the other screens. With a loaded ad and
        // isInteractionCompeted true, the ad is shown and the activity is not finished here.
        // Otherwise one interaction is counted and the activity closes.
        if (!InterstitialManager.Companion.isAdNull() && InterstitialManager.Companion.isInteractionCompeted()) {

            InterstitialManager.Companion.showInterstitialAd(SettingsActivity.this, binding.backArrow, true);

        } else {
            InterstitialManager.Companion.addInteraction();
            super.onBackPressed();

        }

    }
}
