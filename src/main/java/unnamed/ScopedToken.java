/*
 * A document id (see DocumentRef) as ForgeSupport.parseScopedToken builds it: the scheme (the
 * volume key, which SCHEME_PATTERN must match whole) and the rest after the first colon.
 */
package unnamed;

public final class ScopedToken extends VolumePath {
    /** A volume key: letters and digits, then also '.', '_' and '-'; never a colon. */
    public static final RegexHolder SCHEME_PATTERN = new RegexHolder("[A-Za-z0-9][A-Za-z0-9._-]*");

    public ScopedToken(String scheme, String rest) {
        super(scheme, rest);
    }
}
