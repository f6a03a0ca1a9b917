/*
 * A copy of platform insets as insets values (AppUtils.toRectCopy builds it): an InsetsRect.
 */
package unnamed;

public final class RectCopy extends InsetsRect {
    public RectCopy(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
