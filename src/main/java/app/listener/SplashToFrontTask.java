/*
 * Runnable that starts Front_Activity_belbemex from the splash screen and then finishes the
 * splash, so pressing back on the front screen does not return to it.
 */
package app.listener;

import android.content.Intent;

import com.belbemex.backgroundchanger.backgrounderaser.Front_Activity_belbemex;
import com.belbemex.backgroundchanger.backgrounderaser.Splash_belbemex;

public class SplashToFrontTask implements Runnable {
    public final Splash_belbemex splash;

    public SplashToFrontTask(Splash_belbemex splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splash, Front_Activity_belbemex.class);
        splash.startActivity(intent);
        splash.finish();
    }
}
