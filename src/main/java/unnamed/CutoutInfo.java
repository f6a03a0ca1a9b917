/*
 * androidx.core's DisplayCutoutCompat: the platform DisplayCutout the insets report, compared and
 * hashed by it.
 */
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

public final class CutoutInfo {
    public final DisplayCutout cutout;

    public CutoutInfo(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    public static CutoutInfo of(DisplayCutout cutout) {
        // A null cutout maps to null rather than to a wrapper, so callers test for a missing
        // cutout with null.
        return cutout == null ? null : new CutoutInfo(cutout);
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals also lets two wrappers of null, made through the public constructor,
        // compare equal.
        return o instanceof CutoutInfo && Objects.equals(this.cutout, ((CutoutInfo) o).cutout);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.cutout);
    }
}
