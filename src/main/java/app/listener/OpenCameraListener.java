/*
 * Forwards a click to Front_Activity_belbemex.launchCamera for the activity it holds; the work of
 * starting the camera happens in that static method.
 */
package app.listener;

import android.view.View;

import com.belbemex.backgroundchanger.backgrounderaser.Front_Activity_belbemex;

public class OpenCameraListener implements View.OnClickListener {
    public final Front_Activity_belbemex activity;

    public OpenCameraListener(Front_Activity_belbemex activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Front_Activity_belbemex.launchCamera(this.activity);
    }
}
