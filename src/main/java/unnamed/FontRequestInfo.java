/*
 * A downloadable-font request of a font-family resource: provider authority and package, the
 * query, the provider's certificates, and for <fallback> entries the variant and system family
 * name (null otherwise).
 */
package unnamed;

import java.util.List;

public class FontRequestInfo {
    public final String authority;
    public final String providerPackage;
    public final String query;
    public final List certificates;
    public final String variant;
    public final String systemFontFamilyName;

    public FontRequestInfo(String authority, String providerPackage, String query, List certificates, String variant, String systemFontFamilyName) {
        this.authority = authority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
        this.variant = variant;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
