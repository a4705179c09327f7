/*
 * Home screen of the keyboard app. It shows a switch for whether an input method from this package
 * is enabled, and buttons that lead to the keyboard, theme and settings screens. The switch is set
 * from isInputEnabled in onCreate and again in onResume, so it catches changes made in the system
 * input settings screen that the switch opens. Each navigation tap first asks the interstitial
 * manager. When an ad is loaded and isInteractionCompeted holds, the ad is shown instead;
 * otherwise an interaction is counted and the screen opens. Back opens ExitActivity.
 */
package com.example.amharickeyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.annas.admobads.BannerManager;
import com.annas.admobads.InterstitialManager;
import com.example.amharickeyboard.ads.SharedPrefHelper;
import com.example.amharickeyboard.databinding.ActivityMainBinding;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The banner is set up before any listener, using the banner unit id held by the
        // SharedPrefHelper singleton.
        BannerManager.Companion.initBannerAd(this, SharedPrefHelper.Companion.getInstance().getRealBannerId());

        // The switch only displays the system setting; its state is never stored by the app.
        if (isInputEnabled()) {
            binding.switchBtn.setChecked(true);
        } else binding.switchBtn.setChecked(false);

        binding.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialManager.Companion.addInteraction();
                // Tapping toggles the switch visually but saves nothing. The real change happens
                // in the system screen, and onResume then resets the switch to match. Request code
                // 0 is not read back here.
                startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
            }
        });
        binding.selectKeyboardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three buttons use the same gate, and both conditions must hold. In the ad
                // branch no interaction is counted and SelectKeyboardActivity is not started by
                // this code.
                if (!InterstitialManager.Companion.isAdNull() && InterstitialManager.Companion.isInteractionCompeted()) {
                    InterstitialManager.Companion.showInterstitialAd(MainActivity.this, binding.settings, true);

                } else {
                    InterstitialManager.Companion.addInteraction();
                    startActivity(new Intent(MainActivity.this, SelectKeyboardActivity.class));

                }
            }
        });

        binding.selectThemesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!InterstitialManager.Companion.isAdNull() && InterstitialManager.Companion.isInteractionCompeted()) {
                    InterstitialManager.Companion.showInterstitialAd(MainActivity.this, binding.settings, true);
                } else {
                    InterstitialManager.Companion.addInteraction();
                    startActivity(new Intent(MainActivity.this, SelectThemeActivity.class));
                }

            }
        });

        binding.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!InterstitialManager.Companion.isAdNull() && InterstitialManager.Companion.isInteractionCompeted()) {
                    InterstitialManager.Companion.showInterstitialAd(MainActivity.this, binding.settings, true);
                } else {
                    InterstitialManager.Companion.addInteraction();
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                }
            }
        });
    }

    // True when an input method from this app's package is enabled in the system.
    public boolean isInputEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        final List<InputMethodInfo> ims = imm.getEnabledInputMethodList();
        boolean enabled = false;
        // Every enabled input method is scanned. getId returns the flattened component name, which
        // is the package followed by a slash and the service class, so a substring match on the
        // package name marks it enabled. The loop does not stop at the first match, and an empty
        // list leaves the result false.
        for (int i = 0, length = ims.size(); i < length; i++) {
            InputMethodInfo method = ims.get(i);
            Log.d("INPUT ID", String.valueOf(method.getId()));

            if (method.getId().contains(getPackageName()))
                enabled = true;

        }

        return enabled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG", "onResume: ");

        // This also runs right after onCreate and on return from the system input settings.
        if (isInputEnabled()) {
            binding.switchBtn.setChecked(true);
        } else {
            binding.switchBtn.setChecked(false);
        }

    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity directly; it opens ExitActivity on top of it.
        exitApp();
    }

    public void exitApp() {
        startActivity(new Intent(MainActivity.this, ExitActivity.class));
    }
}
