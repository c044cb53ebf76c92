/*
 * Click handler for the front screen that runs the permission check and then the gallery launch.
 */
package app.listener;

import android.view.View;

import com.belbemex.backgroundchanger.backgrounderaser.Front_Activity_belbemex;

public class OpenGalleryListener implements View.OnClickListener {
    public final Front_Activity_belbemex activity;

    public OpenGalleryListener(Front_Activity_belbemex activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Front_Activity_belbemex.checkPermissions(this.activity);
        // Runs unconditionally right after checkPermissions returns, whatever that check found,
        // since it returns nothing to test.
        Front_Activity_belbemex.launchGallery(this.activity);
    }
}
