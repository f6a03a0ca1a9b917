/*
 * A downloadable font-family resource: its provider requests (the main one and fallbacks), fetch
 * strategy (1 = blocking), fetch timeout in ms (default 500) and the system family to use when the
 * download is not possible (may be null).
 */
package unnamed;

import java.util.List;

public final class ProviderFontFamily implements FontFamilyEntry {
    public final List requests;
    public final int fetchStrategy;
    public final int fetchTimeout;
    public final String fallbackFamilyName;

    public ProviderFontFamily(List requests, int fetchStrategy, int fetchTimeout, String fallbackFamilyName) {
        this.requests = requests;
        this.fetchStrategy = fetchStrategy;
        this.fetchTimeout = fetchTimeout;
        this.fallbackFamilyName = fallbackFamilyName;
    }
}
