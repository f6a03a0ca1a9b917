/*
 * A value key for a font made of a resource ID, a weight and a style, compared field by field.
 */
package unnamed;

public final class ResourceFontKey implements ResourceFont {
    public final int resId;
    public final FontStyle weight;
    public final Settings2 style;

    @Override
    public int getResId() {
        return this.resId;
    }

    public ResourceFontKey(int resId, FontStyle weight, Settings2 style) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResourceFontKey)) {
            return false;
        } else {
            ResourceFontKey key = (ResourceFontKey) other;
            if (this.resId != key.resId) {
                return false;
            } else if (!Equality.equal(this.weight, key.weight)) {
                return false;
            } else if (!this.style.equals(key.style)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes resId and weight.value through Format.combine, then adds the hash of
        // style.settings.
        int hash = Format.combine(0, Format.combine(0, (this.resId * 31 + this.weight.value) * 31, 31), 31);
        return this.style.settings.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ResourceFont(resId=").append(this.resId).append(", weight=").append(this.weight).append(", style=");
        // The style and loading-strategy text are literals passed to HashingUtils.finish, not read
        // from the fields.
        return HashingUtils.finish(builder, "Normal", ", loadingStrategy=Blocking)");
    }
}
