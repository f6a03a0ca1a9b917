/*
 * The log tag of the window-bounds providers under the name GoogleSignatureChecker reads it by.
 */
package unnamed;

public final class WindowTags {
    public static final String TAG = MeasureProviderHelper.TAG;

    private WindowTags() {
    }
}
