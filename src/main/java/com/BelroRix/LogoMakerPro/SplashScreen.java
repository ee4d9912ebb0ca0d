package com.BelroRix.LogoMakerPro;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.BelroRix.LogoMaker.LogoDesign.R;

/**
 * The flip animation lasts 1500 ms and MainActivity opens at 5000 ms, so the finished image rests
 * for 3500 ms.
 */
public class SplashScreen extends AppCompatActivity {
    public ImageView splashImageView;
    public int animationDuration = 1500; // Animation duration in milliseconds
    public int redirectDelay = 5000; // Delay before redirecting to the main screen in milliseconds
    public Handler redirectHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        splashImageView = findViewById(R.id.splashImageView);
        ImageView mainBackGroundImg = findViewById(R.id.mainBCIMage);
        // rotationX runs from 180 to 0, turning the image from flipped to face-on.
        ObjectAnimator animator = ObjectAnimator.ofFloat(splashImageView, "rotationX", 180f, 0f);
        animator.setDuration(animationDuration);
        animator.start();

        // Delayed redirection to the main screen
        redirectHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Finishing here keeps back from MainActivity from returning to the splash.
                finish(); // Close the splash screen activity
            }
        }, redirectDelay);
    }

    // Leaving the splash before the delay cancels the redirection.
    @Override
    public void onDestroy() {
        super.onDestroy();
        redirectHandler.removeCallbacksAndMessages(null);
    }
}
