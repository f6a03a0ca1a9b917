/*
 * The androidx FontRequest under its letter name: a downloadable-font request (provider
 * authority, package, query, certificates). Same shape as FontRequestInfo, which it extends.
 */
package unnamed;

import java.util.List;

public final class vo0 extends FontRequestInfo {
    public vo0(String authority, String providerPackage, String query, List certificates, String variant,
            String systemFontFamilyName) {
        super(authority, providerPackage, query, certificates, variant, systemFontFamilyName);
    }
}
