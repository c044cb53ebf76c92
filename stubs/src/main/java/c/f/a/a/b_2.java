// Stand-in for the permissions library's entry point.
package c.f.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class b_2 {
    public static final int REQUEST_CODE = 6739;

    /**
     * Calls handler.a() when every permission is already granted, else asks the activity for
     * them. The rationale and options are not shown by this stand-in.
     */
    public static void a(Context context, String[] permissions, String rationale, Object options, a_2 handler) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (context instanceof Activity) {
                    ((Activity) context).requestPermissions(permissions, REQUEST_CODE);
                }
                return;
            }
        }
        handler.a();
    }
}
