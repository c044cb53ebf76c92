/*
 * Subclass of c.f.a.a.a_2 whose a() override has an empty body; it keeps the front activity it was
 * built with.
 */
package app.listener;

import com.belbemex.backgroundchanger.backgrounderaser.Front_Activity_belbemex;

public class EmptyFrontCallback extends c.f.a.a.a_2 {
    public final Front_Activity_belbemex activity;

    public EmptyFrontCallback(Front_Activity_belbemex activity) {
        this.activity = activity;
    }

    @Override // c.f.a.a.a_2
    public void a() {
    }
}
