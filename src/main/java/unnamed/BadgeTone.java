/*
 * The tone of a status badge (ComponentsKt.StatusBadge), by ordinal the colour it takes from the
 * app scheme: Warning (m), Accent (k), Success (p), Error (s), Neutral (i, the muted label colour,
 * on a lighter background).
 */
package unnamed;

public enum BadgeTone implements StatusKind {
    Warning,
    Accent,
    Success,
    Error,
    Neutral
}
