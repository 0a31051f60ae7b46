/*
 * Converts dp values to pixels using display metrics that initMetrics must capture first, and also
 * keeps the screen width as a ratio of 1920 pixels.
 */
package com.dorlelia.mytown.ui.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayScaler {
    private static float widthScale;
    private static DisplayMetrics metrics;
    public static float dpToPx(float dp){
        // Scales by densityDpi over the 160 dpi baseline, so 10 dp at 480 dpi gives 30 px; metrics
        // is null until initMetrics runs.
        return dp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }
    public static void initMetrics(Context context){
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        widthScale = (float)metrics.widthPixels/(float)1920;
    }
}
