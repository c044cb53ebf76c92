package app.listener;

import com.belbemex.backgroundchanger.backgrounderaser.ChangeBg_belbemex;

/**
 * Only holds the activity and declares no methods of its own.
 */
public class ChangeBgActivityHolder implements c.d.a.a.a_2 {
    public final ChangeBg_belbemex activity;

    public ChangeBgActivityHolder(ChangeBg_belbemex activity) {
        this.activity = activity;
    }
}
