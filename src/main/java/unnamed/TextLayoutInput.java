/*
 * Compose's TextStyle under the name the screens' theme reads give it (ThemeValues.titleStyle and
 * friends are TextStyleSpec): wn2, the TextStyle letter class, extends it.
 */
package unnamed;

public abstract class TextLayoutInput {
    /** The platform text style (PlatformTextStyle); null unless a style sets one, as none here does. */
    public ParagraphStyleHolder style;
}
