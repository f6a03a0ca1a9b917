/*
 * Loads typefaces from font resources (ResourcesCompat's part): a font file resource, or a
 * font-family resource of font files, built with the platform font builders; results are cached
 * under cacheKey(resources, id, path, cookie). A downloadable (provider) family cannot be fetched
 * here: its system fallback family is used when it names one, else the result is null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.util.LruCache;
import java.io.IOException;

public final class TypefaceLoader {
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    private TypefaceLoader() {
    }

    public static String cacheKey(Resources resources, int id, String path, int cookie) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + "-0";
    }

    public static Typeface fromFontFile(Resources resources, int id, String path, int cookie) {
        try {
            Font font = new Font.Builder(resources, id).build();
            Typeface typeface = new Typeface.CustomFallbackBuilder(new FontFamily.Builder(font).build())
                    .setStyle(font.getStyle()).build();
            cache.put(cacheKey(resources, id, path, cookie), typeface);
            return typeface;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Typeface fromFamilyXml(Context context, FontFamilyEntry family, Resources resources, int id, String path,
            int cookie, Object callback) {
        Typeface typeface = null;
        if (family instanceof FontFilesFamily) {
            FontFamily.Builder builder = null;
            for (FontFileEntry entry : ((FontFilesFamily) family).entries) {
                try {
                    Font font = new Font.Builder(resources, entry.fontRes)
                            .setWeight(entry.weight)
                            .setSlant(entry.italic ? android.graphics.fonts.FontStyle.FONT_SLANT_ITALIC
                                    : android.graphics.fonts.FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(entry.ttcIndex)
                            .setFontVariationSettings(entry.variationSettings)
                            .build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // A font that cannot be read is left out of the family.
                }
            }
            if (builder != null) {
                typeface = new Typeface.CustomFallbackBuilder(builder.build()).build();
            }
        } else if (family instanceof ProviderFontFamily) {
            String fallback = ((ProviderFontFamily) family).fallbackFamilyName;
            if (fallback != null && !fallback.isEmpty()) {
                typeface = Typeface.create(fallback, Typeface.NORMAL);
            }
        }
        if (typeface != null) {
            cache.put(cacheKey(resources, id, path, cookie), typeface);
        }
        return typeface;
    }
}
