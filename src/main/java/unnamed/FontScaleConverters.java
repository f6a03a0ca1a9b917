/*
 * The non-linear font scale converters (Android 14's FontScaleConverterFactory, as Compose's
 * FontScaleConverterFactory uses it): forScale gives a table converter for a font scale the
 * platform scales non-linearly, or null when sp scale linearly (scales below 1.03, or platforms
 * before API 34). The table samples the platform's converter at Compose's sp points.
 */
package unnamed;

import android.os.Build;

public final class FontScaleConverters {
    private static final float MIN_SCALE_FOR_NON_LINEAR = 1.03F;
    private static final float[] SP_POINTS = {8F, 10F, 12F, 14F, 18F, 20F, 24F, 30F, 100F};

    private FontScaleConverters() {
    }

    public static FontScaleConverter forScale(float fontScale) {
        if (fontScale < MIN_SCALE_FOR_NON_LINEAR || Build.VERSION.SDK_INT < 34) {
            return null;
        }
        android.content.res.FontScaleConverter platform = android.content.res.FontScaleConverterFactory.forScale(fontScale);
        if (platform == null) {
            return null;
        }
        float[] dp = new float[SP_POINTS.length];
        for (int i = 0; i < SP_POINTS.length; i++) {
            dp[i] = platform.convertSpToDp(SP_POINTS[i]);
        }
        return new FontScaleConverter(SP_POINTS.clone(), dp);
    }
}
