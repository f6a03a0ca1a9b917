/*
 * Loads the fonts of a request that could not be loaded at once (Compose's AsyncFontListLoader):
 * in list order each font goes through the platform loader and its result (or its failure, as a
 * remembered null) into the typeface cache; the first font that loads replaces the fallback
 * typeface, and onAsyncLoaded then hears the new result. The PendingResult made for it completes
 * with the typeface that was settled on.
 */
package unnamed;

import java.util.List;

public final class AsyncFontLoader {
    public final List fonts;
    public Object current;
    public final FontRequest request;
    public final TypefaceCache cache;
    public final Transform onAsyncLoaded;
    public final FontLoader loader;
    public PendingResult pending;

    public AsyncFontLoader(List fonts, Object current, FontRequest request, TypefaceCache cache, Transform onAsyncLoaded, FontLoader loader) {
        this.fonts = fonts;
        this.current = current;
        this.request = request;
        this.cache = cache;
        this.onAsyncLoaded = onAsyncLoaded;
        this.loader = loader;
    }

    /** Loads the fonts in order until one loads; the typeface settled on. */
    public Object loadAll() {
        Object loaded = null;
        int size = this.fonts.size();
        for (int index = 0; index < size && loaded == null; index++) {
            FontEntry font = (FontEntry) this.fonts.get(index);
            Object typeface;
            try {
                typeface = this.loader.load(font);
            } catch (Exception e) {
                typeface = null;
            }
            TypefaceKey key = new TypefaceKey(font);
            synchronized (this.cache.lock) {
                if (typeface == null) {
                    this.cache.permanentResults.store(key, new CachedTypeface(null));
                } else {
                    this.cache.recentResults.store(key, new CachedTypeface(typeface));
                }
            }
            if (typeface != null) {
                loaded = SharedHelpers.synthesize(this.request.synthesis, typeface, font, this.request.weight, this.request.style);
            }
        }
        if (loaded != null) {
            this.current = loaded;
            this.onAsyncLoaded.invoke(new ReadyResult(loaded, true));
        }
        PendingResult result = this.pending;
        if (result != null) {
            synchronized (result) {
                result.completed = true;
            }
            result.future.complete(this.current);
        }
        return this.current;
    }
}
