package app.listener;

import com.belbemex.backgroundchanger.backgrounderaser.ChangeBg_belbemex;

/**
 * Ignores every index and keeps no activity reference.
 */
public class NoOpIndexListener implements c.d.a.g_2 {
    public NoOpIndexListener(ChangeBg_belbemex activity) {
    }

    public void a(int index) {
    }
}
