/*
 * A font family given as a list of fonts (FontEntry), from which the font matcher picks by weight.
 */
package unnamed;

import java.util.List;

public final class FontListFamily implements FontFamilySpec {
    public final List fonts;

    public FontListFamily(List fonts) {
        this.fonts = fonts;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FontListFamily && this.fonts.equals(((FontListFamily) other).fonts));
    }

    @Override
    public int hashCode() {
        return this.fonts.hashCode();
    }
}
