package com.belbemex.backgroundchanger.backgrounderaser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import app.listener.SplashToFrontTask;

/**
 * Launcher screen. It shows the splash layout, then SplashToFrontTask opens the front screen.
 */
public class Splash_belbemex extends AppCompatActivity {

    public static final long SPLASH_DELAY_MS = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashToFrontTask(this), SPLASH_DELAY_MS);
    }
}
