/*
 * Wraps a platform DisplayCutout with value semantics: equals and hashCode defer to the wrapped
 * cutout, and safe insets are read from it only on API 30 and later.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {

    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    public EdgeInsets getSafeInsets() {
        EdgeInsets insets;
        if (Build.VERSION.SDK_INT >= 30) {
            insets = EdgeInsets.fromPlatform(CutoutApi.getCutoutInsets(this.cutout));
        } else {
            // Below API 30 this returns NONE, whatever the cutout holds.
            insets = EdgeInsets.NONE;
        }

        return insets;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && DisplayCutoutCompat.class == o.getClass()) {
            DisplayCutoutCompat other = (DisplayCutoutCompat) o;
            // Two distinct wrappers are equal when their cutouts are equal.
            return this.cutout.equals(other.cutout);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
