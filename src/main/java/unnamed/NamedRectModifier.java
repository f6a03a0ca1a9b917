/*
 * An intrinsic measurer that answers from a named IntInsets kept in mutable state, so setRect
 * replaces the value that every measurement reads. Each measure method returns one side: minWidth
 * the left, maxWidth the top, minHeight the right and maxHeight the bottom, and density and
 * direction are ignored.
 */
package unnamed;

public final class NamedRectModifier implements IntrinsicMeasurer {
    public final String name;
    public final cw1 rect;

    public NamedRectModifier(IntInsets rect, String name) {
        this.name = name;
        this.rect = StorageUtilsKt.mutableStateOf(rect);
    }

    public final IntInsets getRect() {
        return (IntInsets) this.rect.getValue();
    }

    @Override
    public final int minWidth(TextMeasurer density, LayoutDirection layoutDirection) {
        return getRect().left;
    }

    @Override
    public final int maxWidth(TextMeasurer density) {
        return getRect().top;
    }

    @Override
    public final int minHeight(TextMeasurer density, LayoutDirection layoutDirection) {
        return getRect().right;
    }

    @Override
    public final int maxHeight(TextMeasurer density) {
        return getRect().bottom;
    }

    public final void setRect(IntInsets insets) {
        this.rect.setValue(insets);
    }

    @Override
    public final String toString() {
        int left = getRect().left;
        int top = getRect().top;
        int right = getRect().right;
        int bottom = getRect().bottom;
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append("(left=");
        sb.append(left);
        sb.append(", top=");
        sb.append(top);
        HashingUtils.appendFields(sb, ", right=", right, ", bottom=", bottom);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the name, which is fixed after construction.
        return this.name.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NamedRectModifier)) {
            return false;
        }
        // Equality compares only the current insets, so it can change after setRect stores a new
        // value.
        return CommonUtils.areEqual(getRect(), ((NamedRectModifier) obj).getRect());
    }
}
