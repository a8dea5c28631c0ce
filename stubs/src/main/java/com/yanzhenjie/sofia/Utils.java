// Stand-in for Sofia (com.yanzhenjie.sofia), not served here: only the members this app calls.
package com.yanzhenjie.sofia;

import android.app.Activity;
import android.view.View;

public class Utils {

    /** Sets (dark font) or clears the light-status-bar flag. */
    @SuppressWarnings("deprecation")
    public static void setStatusBarDarkFont(Activity activity, boolean darkFont) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
