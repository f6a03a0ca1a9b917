/*
 * A font from an Android font resource (Compose's ResourceFont, what Font(resId, weight) builds):
 * the resource id, its weight, normal style and its variation settings.
 */
package unnamed;

public final class ResourceFontEntry extends FontEntry {
    public final int resourceId;
    public final FontSettings variationSettings;

    public ResourceFontEntry(int resourceId, FontStyle weight, FontSettings variationSettings) {
        super(weight, 0);
        this.resourceId = resourceId;
        this.variationSettings = variationSettings;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceFontEntry && ((ResourceFontEntry) other).resourceId == this.resourceId
                && java.util.Objects.equals(((ResourceFontEntry) other).weight, this.weight)
                && ((ResourceFontEntry) other).variationSettings.equals(this.variationSettings);
    }

    @Override
    public int hashCode() {
        return (this.resourceId * 31 + java.util.Objects.hashCode(this.weight)) * 31 + this.variationSettings.hashCode();
    }
}
