/*
 * The app palette's colours as the drive cards read them (packed Color longs): the accent, muted
 * and secondary text, and the warning card's background, border, icon, title and text. The
 * palette (SpeedListState, read from the app theme's colour local) is one of these: its accent,
 * muted label text, body text and warning colour fill them; the warning background is the warning
 * colour at 12% alpha.
 */
package unnamed;

public abstract class FontHolder {
    public final long accent;
    public final long textMuted;
    public final long textSecondary;
    public final long warningBackground;
    public final long warningBorder;
    public final long warningIcon;
    public final long warningTitle;
    public final long warningText;

    protected FontHolder(long accent, long textMuted, long textSecondary, long warning, long warningText) {
        this.accent = accent;
        this.textMuted = textMuted;
        this.textSecondary = textSecondary;
        this.warningBackground = gt.b(0.12F, warning);
        this.warningBorder = warning;
        this.warningIcon = warning;
        this.warningTitle = warning;
        this.warningText = warningText;
    }
}
