/*
 * Holds eight corner shapes by size: the five passed in, plus three fixed extras read from
 * DefaultShapes at construction. equals compares all eight with Objects2.areEqual. hashCode folds
 * them with a multiplier of 31, starting from extraSmall, and toString prints every field.
 */
package unnamed;

public final class ShapeSet {
    public final CornerShape extraSmall;
    public final CornerShape small;
    public final CornerShape medium;
    public final CornerShape large;
    public final CornerShape extraLarge;
    public final CornerShape largeIncreased;
    public final CornerShape extraLargeIncreased;
    public final CornerShape extraExtraLarge;
    /** large under its letter name (Material Shapes: a extraSmall .. d large, e extraLarge). */
    public final CornerShape d;

    /**
     * Only five sizes are configurable. largeIncreased, extraLargeIncreased and extraExtraLarge
     * always come from DefaultShapes, so two sets built from equal arguments compare equal as long
     * as those defaults do not change.
     */
    public ShapeSet(CornerShape extraSmall, CornerShape small, CornerShape medium, CornerShape large, CornerShape extraLarge) {
        CornerShape largeIncreased = DefaultShapes.largeIncreased;
        CornerShape extralargeIncreased = DefaultShapes.extraLargeIncreased;
        CornerShape extraExtraLarge = DefaultShapes.extraExtraLarge;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.d = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extraLargeIncreased = extralargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ShapeSet)) {
                return false;
            }
            ShapeSet shapeSet = (ShapeSet) obj;
            if (!Objects2.areEqual(this.extraSmall, shapeSet.extraSmall) || !Objects2.areEqual(this.small, shapeSet.small) || !Objects2.areEqual(this.medium, shapeSet.medium) || !Objects2.areEqual(this.large, shapeSet.large) || !Objects2.areEqual(this.extraLarge, shapeSet.extraLarge) || !Objects2.areEqual(this.largeIncreased, shapeSet.largeIncreased) || !Objects2.areEqual(this.extraLargeIncreased, shapeSet.extraLargeIncreased) || !Objects2.areEqual(this.extraExtraLarge, shapeSet.extraExtraLarge)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on every field directly, so all eight shapes must be non-null even though
        // equals would accept nulls.
        return this.extraExtraLarge.hashCode() + ((this.extraLargeIncreased.hashCode() + ((this.largeIncreased.hashCode() + ((this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Labels and order here differ from the field declarations: largeIncreased prints before
        // extraLarge, and extraLargeIncreased appears as extralargeIncreased.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extraLargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ")";
    }
}
