/*
 * The texts of a format or conversion by its target file system, under the name the device row
 * reads: of is ViewUtils.eraseTexts (erase warning, device line = formatRes, action).
 */
package unnamed;

public final class FsKinds {
    private FsKinds() {
    }

    public static ActionTexts of(ConvertMode target) {
        return ViewUtils.eraseTexts(target);
    }
}
