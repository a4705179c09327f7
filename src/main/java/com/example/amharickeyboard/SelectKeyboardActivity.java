/*
 * Keyboard colour picker. Each colour button writes a fixed int under THEME_KEY in the default
 * SharedPreferences. Nothing is read back or highlighted here, so the last tap wins.
 * SelectThemeActivity writes further values under the same key. The vibration and sound constants
 * name keys that SettingsActivity writes. A native ad is requested on create, and back goes
 * through the same interstitial gate as the home screen.
 */
package com.example.amharickeyboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.annas.admobads.InterstitialManager;
import com.annas.admobads.NativeManager;
import com.example.amharickeyboard.ads.SharedPrefHelper;
import com.example.amharickeyboard.databinding.ActivitySelectKeyboardBinding;

public class SelectKeyboardActivity extends AppCompatActivity {

    ActivitySelectKeyboardBinding binding;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * This key is shared with SelectThemeActivity. This screen writes 0 to 5, and that one writes
     * 0 and 6 to 10, so a single int holds whichever choice was made last on either screen.
     */
    public static final String THEME_KEY = "theme_key";
    public static final String IS_VIBRATION_SELECTED = "vibration";
    public static final String IS_SOUND_SELECTED = "sound";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectKeyboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SelectKeyboardActivity.this);
        // One editor is kept for the activity's life and reused by every listener. Each apply
        // asynchronously commits only the single put made just before it.
        editor = sharedPreferences.edit();

        NativeManager.Companion.showNativeAds(this, SharedPrefHelper.Companion.getInstance().getRealNativeId());
        binding.defaultKeyBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SelectThemeActivity's default button also writes 0, so both default choices map
                // to the same value.
                editor.putInt(THEME_KEY, 0).apply();
            }
        });

        binding.greenKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt(THEME_KEY, 1).apply();
            }
        });

        binding.orangeKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt(THEME_KEY, 2).apply();
            }
        });

        binding.redKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt(THEME_KEY, 3).apply();
            }
        });

        binding.blueKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt(THEME_KEY, 4).apply();
            }
        });
        binding.purpleKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt(THEME_KEY, 5).apply();
            }
        });

        binding.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The arrow is routed through onBackPressed so it shares the ad gate with the
                // system back button.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In the ad branch, super.onBackPressed is not called and no interaction is counted, so
        // this code leaves the screen open. Otherwise the count grows by one and the activity
        // finishes.
        if (!InterstitialManager.Companion.isAdNull() && InterstitialManager.Companion.isInteractionCompeted()) {

            InterstitialManager.Companion.showInterstitialAd(SelectKeyboardActivity.this, binding.backArrow, true);

        } else {
            InterstitialManager.Companion.addInteraction();
            super.onBackPressed();

        }
    }
}
