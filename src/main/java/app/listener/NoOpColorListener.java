package app.listener;

import com.belbemex.backgroundchanger.backgrounderaser.ChangeBg_belbemex;

/**
 * Ignores every colour that the picker selects and keeps no activity reference.
 */
public class NoOpColorListener implements c.d.a.g_2 {
    public NoOpColorListener(ChangeBg_belbemex activity) {
    }

    public void a(int color) {
    }
}
