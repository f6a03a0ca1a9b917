/*
 * Reduces window insets by the gap between a ScrollHost and its first child, for both static inset
 * dispatch and inset animation. Each path measures the child's left and top offsets and the space
 * to its right and below it inside the host, clamping negative values to 0. When ignoreInsets is
 * set or every gap is 0, the input is returned as is and no new object is created.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class InsetsListener extends InsetsConsumer {
    public final ScrollHost owner;

    public InsetsListener(ScrollHost owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final InsetsWrapper applyInsets(InsetsWrapper insetsHolder, List runningAnimations) {
        ScrollHost currentHost = this.owner;
        if (currentHost.ignoreInsets) {
            return insetsHolder;
        } else {
            // The host must have a child at index 0. Example: host 1080 wide, child spanning 0 to
            // 1000 gives paddingRight 80 and 0 on the other sides.
            View scrollableContainer = currentHost.getChildAt(0);
            int paddingLeft = Math.max(0, scrollableContainer.getLeft());
            int paddingTop = Math.max(0, scrollableContainer.getTop());
            int paddingRight = Math.max(0, currentHost.getWidth() - scrollableContainer.getRight());
            int paddingBottom = Math.max(0, currentHost.getHeight() - scrollableContainer.getBottom());
            return paddingLeft != 0 || paddingTop != 0 || paddingRight != 0 || paddingBottom != 0 ? insetsHolder.impl.inset(paddingLeft, paddingTop, paddingRight, paddingBottom) : insetsHolder;
        }
    }

    @Override
    public final VariantHolder applyAnimation(InsetsAnimation appliedInsets, VariantHolder previousWindowRect) {
        ScrollHost currentHost = this.owner;
        if (currentHost.ignoreInsets) {
            return previousWindowRect;
        } else {
            View scrollableContainer = currentHost.getChildAt(0);
            int paddingLeft = Math.max(0, scrollableContainer.getLeft());
            int paddingTop = Math.max(0, scrollableContainer.getTop());
            int paddingRight = Math.max(0, currentHost.getWidth() - scrollableContainer.getRight());
            int paddingBottom = Math.max(0, currentHost.getHeight() - scrollableContainer.getBottom());
            if (paddingLeft == 0 && paddingTop == 0 && paddingRight == 0 && paddingBottom == 0) {
                return previousWindowRect;
            } else {
                // The gaps are read back from WindowInsetsCompat and applied to both the first and
                // second insets of previousWindowRect.
                InsetValues padding = InsetValues.of(paddingLeft, paddingTop, paddingRight, paddingBottom);
                int left = padding.left;
                int top = padding.top;
                int right = padding.right;
                int bottom = padding.bottom;
                return new VariantHolder(24, InsetsHolder.overrideInsetValues((InsetValues) previousWindowRect.first, left, top, right, bottom), InsetsHolder.overrideInsetValues((InsetValues) previousWindowRect.second, left, top, right, bottom));
            }
        }
    }
}
