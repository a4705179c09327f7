package com.example.amharickeyboard;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.amharickeyboard.databinding.ActivityExitBinding;

/**
 * Opened by Back on the home screen. The exit button leaves the app; Back returns home.
 */
public class ExitActivity extends AppCompatActivity {

    ActivityExitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes every activity of the task, the home screen below this one included.
                finishAffinity();
            }
        });
    }
}
