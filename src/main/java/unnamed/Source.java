/*
 * A focus-search source built from the focus owner's search setup (Config): the setup it searches
 * with. Held by SourceWrapper's Config form.
 */
package unnamed;

public final class Source {
    public final Config config;

    public Source(Config config) {
        this.config = config;
    }
}
