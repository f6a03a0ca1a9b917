/*
 * Value key wrapping a ResourceFontKey; equality and hashing depend only on that font.
 */
package unnamed;

public final class FontKey {

    public final ResourceFontKey font;

    public FontKey(ResourceFontKey resourceFont$Key) {
        this.font = resourceFont$Key;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            // Equal only to another FontKey with an equal font.
            if (obj instanceof FontKey) {
                if (!Objects2.equal(this.font, ((FontKey) obj).font)) {
                    return false;
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.font.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Always reports loaderKey=null, as no loader key is stored.
        return "Key(font=" + this.font + ", loaderKey=null)";
    }
}
