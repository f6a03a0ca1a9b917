/*
 * Resolves a font request to a typeface (Compose's FontFamilyResolverImpl as ContinuationTask kind
 * 17 reads it): the font-list adapter with its typeface cache and load scope, the platform font
 * loader, the factory of the default typeface for a request, and the platform-family adapter
 * whose current typeface is the platform default.
 */
package unnamed;

public final class FontFamilyResolver {
    /** The platform-family side: current is the platform's default typeface. */
    public static final class PlatformAdapter {
        public Object current;

        public PlatformAdapter(Object current) {
            this.current = current;
        }
    }

    public final FontListAdapter listAdapter;
    public final FontLoader platformLoader;
    public final Transform fallbackFactory;
    public final PlatformAdapter fallbackSource;

    public FontFamilyResolver(FontListAdapter listAdapter, FontLoader platformLoader, Transform fallbackFactory, PlatformAdapter fallbackSource) {
        this.listAdapter = listAdapter;
        this.platformLoader = platformLoader;
        this.fallbackFactory = fallbackFactory;
        this.fallbackSource = fallbackSource;
    }
}
