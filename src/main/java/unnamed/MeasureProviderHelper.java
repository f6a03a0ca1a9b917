/*
 * The companion of the window-bounds providers (MeasureProvider.HELPER): TAG is their log tag.
 */
package unnamed;

public final class MeasureProviderHelper {
    public static final String TAG = "BoundsHelper";
}
