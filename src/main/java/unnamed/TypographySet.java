/*
 * The typography (Material's Typography, gr2) as ForgeSupport's header and badge read it: label is
 * the label-large style, headline the headline-small one. ThemeValues, the typography, extends it
 * and fills them.
 */
package unnamed;

public abstract class TypographySet extends gr2 {
    public TextStyle label;
    public TextStyle headline;
    /** The styles of a primary and a secondary line of text (body large / body medium). */
    public TextStyleSpec primaryStyle;
    public TextStyleSpec secondaryStyle;
}
