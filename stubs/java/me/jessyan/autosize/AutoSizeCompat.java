// Stand-in for AndroidAutoSize's AutoSizeCompat: scales the resources' density so the screen is
// designSize dp wide (or high), keeping the user's font scale.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float designSize, boolean isBaseOnWidth) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        int pixels = isBaseOnWidth ? dm.widthPixels : dm.heightPixels;
        if (pixels <= 0 || designSize <= 0) return;
        float density = pixels / designSize;
        float fontScale = dm.density > 0 ? dm.scaledDensity / dm.density : 1f;
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * fontScale;
    }
}
