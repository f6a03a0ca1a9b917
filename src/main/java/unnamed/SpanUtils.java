/*
 * Android spans for the parts of a Compose span style (the accessibility text builder): the color
 * as a ForegroundColorSpan, the font size (a packed TextUnit: type in the upper 32 bits, 1 = sp,
 * 2 = em, value as float bits below) as an absolute or relative size span, the locales as a
 * LocaleSpan. Unspecified values (color 16, unit type 0, no locales) add nothing.
 */
package unnamed;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import java.util.List;
import java.util.Locale;

public final class SpanUtils {
    private static final int FLAGS = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    private SpanUtils() {
    }

    public static void setColor(Spannable spannable, long color, int start, int end) {
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, FLAGS);
        }
    }

    public static void setFontSize(Spannable spannable, long fontSize, ScreenDensity density, int start, int end) {
        long type = fontSize & 0xff00000000L;
        float value = Float.intBitsToFloat((int) fontSize);
        if (type == 0x100000000L) {
            int px = Math.round(value * density.fontScale * density.density);
            spannable.setSpan(new AbsoluteSizeSpan(px, false), start, end, FLAGS);
        } else if (type == 0x200000000L) {
            spannable.setSpan(new RelativeSizeSpan(value), start, end, FLAGS);
        }
    }

    public static void setLocale(Spannable spannable, Object localeList, int start, int end) {
        if (localeList instanceof android.os.LocaleList) {
            spannable.setSpan(new LocaleSpan((android.os.LocaleList) localeList), start, end, FLAGS);
        } else if (localeList instanceof Locale) {
            spannable.setSpan(new LocaleSpan((Locale) localeList), start, end, FLAGS);
        } else if (localeList instanceof List && !((List) localeList).isEmpty()) {
            List list = (List) localeList;
            Locale[] locales = new Locale[list.size()];
            for (int i = 0; i < locales.length; i++) {
                Object item = list.get(i);
                locales[i] = item instanceof Locale ? (Locale) item : Locale.forLanguageTag(String.valueOf(item));
            }
            spannable.setSpan(new LocaleSpan(new android.os.LocaleList(locales)), start, end, FLAGS);
        }
    }
}
