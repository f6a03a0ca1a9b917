/*
 * The app's colour scheme (packed Color longs), read from the theme's colour local (bo2.f) by the
 * screens. The fields a..s are the scheme in constructor order; the screens also read them under
 * their own names (the alias fields, the same values). fn is this class under its letter name.
 */
package unnamed;

public class SpeedListState extends FontHolder {
    /** background */
    public final long a;
    /** surface */
    public final long b;
    /** surface variant (tracks, chip borders) */
    public final long c;
    /** divider (between surface and surface variant) */
    public final long d;
    /** outline */
    public final long e;
    /** title text */
    public final long f;
    /** value text (plain values beside labels) */
    public final long g;
    /** body text */
    public final long h;
    /** muted label text */
    public final long i;
    /** disabled / hint text */
    public final long j;
    /** accent */
    public final long k;
    /** text on accent */
    public final long l;
    /** warning */
    public final long m;
    /** second accent */
    public final long n;
    /** text on second accent */
    public final long o;
    /** success */
    public final long p;
    /** control (checkbox, field border) */
    public final long q;
    /** control off */
    public final long r;
    /** error */
    public final long s;

    public final long background;
    public final long surface;
    public final long surfaceColor;
    public final long trackColor;
    public final long divider;
    public final long dividerColor;
    public final long cardBorder;
    public final long borderColor;
    public final long outline;
    public final long outlineColor;
    public final long scrimColor;
    public final long titleText;
    public final long titleColor;
    public final long primaryTextColor;
    public final long textColor;
    public final long color;
    public final long bodyText;
    public final long bodyColor;
    public final long secondaryText;
    public final long secondaryTextColor;
    public final long labelColor;
    public final long mutedColor;
    public final long speedLabel;
    public final long inactiveColor;
    public final long disabledText;
    public final long accent;
    /** ForgeSupport's names (U): surface variant, muted label text, title text. */
    public final long surfaceMuted;
    public final long onSurfaceMuted;
    public final long onSurface;
    public final long accentColor;
    public final long activeColor;
    public final long iconColor;
    public final long speedIcon;
    public final long speed;
    public final long onAccent;
    public final long warningColor;
    public final long successColor;
    public final long errorColor;
    /** The names the settings, unlock and drive-list rows read: accent icon tint and its tinted background, warning, title and muted text. */
    public final long iconTint;
    public final long iconBackground;
    public final long warning;
    public final long primaryText;
    public final long tertiaryText;

    public SpeedListState(long a, long b, long c, long d, long e, long f, long g, long h, long i, long j, long k, long l, long m, long n, long o, long p, long q, long r, long s) {
        super(k, i, h, m, h);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.background = a;
        this.surface = b;
        this.surfaceColor = b;
        this.trackColor = c;
        this.divider = d;
        this.dividerColor = d;
        this.cardBorder = d;
        this.borderColor = d;
        this.outline = e;
        this.outlineColor = e;
        this.scrimColor = e;
        this.titleText = f;
        this.titleColor = f;
        this.primaryTextColor = f;
        this.textColor = f;
        this.color = f;
        this.bodyText = h;
        this.bodyColor = h;
        this.secondaryText = h;
        this.secondaryTextColor = h;
        this.labelColor = i;
        this.mutedColor = i;
        this.speedLabel = i;
        this.inactiveColor = i;
        this.disabledText = j;
        this.accent = k;
        this.accentColor = k;
        this.activeColor = k;
        this.iconColor = k;
        this.speedIcon = k;
        this.speed = k;
        this.onAccent = l;
        this.warningColor = m;
        this.successColor = p;
        this.errorColor = s;
        this.iconTint = k;
        this.iconBackground = k;
        this.warning = m;
        this.primaryText = f;
        this.tertiaryText = i;
        this.surfaceMuted = c;
        this.onSurfaceMuted = i;
        this.onSurface = f;
    }

    /** The colours in constructor order. */
    public final long[] toArray() {
        return new long[]{this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, this.q, this.r, this.s};
    }
}
