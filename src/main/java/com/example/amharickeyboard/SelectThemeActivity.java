/*
 * Theme picker. It stores the chosen theme as an int under SelectKeyboardActivity.THEME_KEY in the
 * default SharedPreferences, the same slot the colour picker uses. Picking a theme therefore
 * replaces a colour choice, and vice versa. Default writes 0, and the five themes write 6 through
 * 10 in order. No ad is requested on create, and back goes through the interstitial gate.
 */
package com.example.amharickeyboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.annas.admobads.InterstitialManager;
import com.example.amharickeyboard.databinding.ActivitySelectThemeBinding;

public class SelectThemeActivity extends AppCompatActivity {

    ActivitySelectThemeBinding binding;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SelectThemeActivity.this);
        // A single editor is reused by all listeners, and each apply persists only its own put.
        editor = sharedPreferences.edit();

        binding.defaultKeyBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt(SelectKeyboardActivity.THEME_KEY, 0).apply();
            }
        });

        binding.themeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values 6 to 10 do not overlap the 1 to 5 written by SelectKeyboardActivity, so a
                // reader of THEME_KEY can tell a theme from a colour. For example, themeThree
                // gives 8.
                editor.putInt(SelectKeyboardActivity.THEME_KEY, 6).apply();
            }
        });

        binding.themeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt(SelectKeyboardActivity.THEME_KEY, 7).apply();
            }
        });
        binding.themeThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt(SelectKeyboardActivity.THEME_KEY, 8).apply();
            }
        });

        binding.themeFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt(SelectKeyboardActivity.THEME_KEY, 9).apply();
            }
        });

        binding.themeFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt(SelectKeyboardActivity.THEME_KEY, 10).apply();
            }
        });

        binding.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The arrow delegates to onBackPressed so both back paths share one ad gate.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The ad branch neither counts an interaction nor calls super, so this code leaves the
        // activity open. The other branch counts one interaction and lets the default back
        // handling close the activity.
        if (!InterstitialManager.Companion.isAdNull() && InterstitialManager.Companion.isInteractionCompeted()) {
            InterstitialManager.Companion.showInterstitialAd(SelectThemeActivity.this, binding.backArrow, true);
        } else {
            InterstitialManager.Companion.addInteraction();
            super.onBackPressed();
        }
    }
}
