/*
 * Modifier.windowInsetsPadding(insets) as ComposeUtils.appendModifierWithArg builds it: the insets
 * (an IntrinsicMeasurer: left = minWidth(scope, dir), top = maxWidth, right = minHeight(scope,
 * dir), bottom = maxHeight, in px) pad the content, which is measured in what is left and placed
 * inside them.
 */
package unnamed;

import java.util.Objects;

public final class ArgModifierElement extends NodeElement4 {
    public final IntrinsicMeasurer insets;

    public ArgModifierElement(IntrinsicMeasurer insets) {
        this.insets = insets;
    }

    @Override
    public Node2 create() {
        return new InsetsNode(this);
    }

    @Override
    public void update(Node2 node) {
        ((InsetsNode) node).element = this;
        // The node reads the insets only while measuring. Without this remeasure request, changed
        // insets would not show until something else triggered a remeasure.
        if (node.layoutNode instanceof LayoutNode) {
            ((LayoutNode) node.layoutNode).invalidateMeasure();
        }
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests on the insets object alone.
        return other instanceof ArgModifierElement && Objects.equals(((ArgModifierElement) other).insets, this.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.insets);
    }

    static final class InsetsNode extends Node2 implements LayoutNode.Layout {
        ArgModifierElement element;

        InsetsNode(ArgModifierElement element) {
            this.element = element;
        }

        @Override
        public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
            IntrinsicMeasurer insets = this.element.insets;
            LayoutDirection direction = scope.getLayoutDirection();
            // Left and right come from the direction-aware calls and top and bottom from the
            // others. For example, insets of 10, 20, 30 and 40 px give horizontal 40 and vertical
            // 60.
            int left = insets.minWidth(scope, direction);
            int top = insets.maxWidth(scope);
            int right = insets.minHeight(scope, direction);
            int bottom = insets.maxHeight(scope);
            int horizontal = left + right;
            int vertical = top + bottom;
            // The child's constraints shrink by the padding on each axis, so a max width of 200
            // with horizontal 40 leaves 160.
            DrawScope placeable = measurable.measure(LayoutNode.Limits.offset(constraints, -horizontal, -vertical));
            // The node's size is the child's size plus the padding, kept within the original
            // constraints. A 100-wide child with 40 of padding gives 140.
            int width = LayoutNode.Limits.constrainWidth(constraints, placeable.width + horizontal);
            int height = LayoutNode.Limits.constrainHeight(constraints, placeable.height + vertical);
            return scope.layout(width, height, null, new Transform() {
                @Override
                public Object invoke(Object placer) {
                    ((DrawScope.Placer) placer).place(placeable, left, top);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
