/*
 * Helpers merged under the letter name z00: f is the divider (a thin line of color, see
 * ChecksumUtils.renderBackgroundOverlay), G is Modifier.onGloballyPositioned (the block gets the
 * layout node, its LayoutCoordinates, each time it is placed), w an object's identity hash in hex
 * (Kotlin's hexAddress), B is launch(scope, context, block) with Kotlin's default mask
 * (ChecksumUtils.startCoroutine).
 */
package unnamed;

public final class z00 {
    private z00() {
    }

    public static void f(uf1 modifier, float thickness, long color, js0 composer, int changed) {
        ChecksumUtils.renderBackgroundOverlay(modifier, thickness, color, composer, changed);
    }

    /** CoroutineScope.launch(context, start, block): the started job. */
    @SuppressWarnings("unchecked")
    public static <T> T B(g00 scope, xz context, or0 block, int mask) {
        return (T) ChecksumUtils.startCoroutine(scope, context, block, mask);
    }

    public static String w(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    public static uf1 G(uf1 modifier, kr0 onPositioned) {
        return modifier.c(new PositionedElement(onPositioned));
    }

    /** The element of onGloballyPositioned. */
    static final class PositionedElement extends NodeElement4 {
        final kr0 block;

        PositionedElement(kr0 block) {
            this.block = block;
        }

        @Override
        public Node2 create() {
            return new PositionedNode(this.block);
        }

        @Override
        public void update(Node2 node) {
            ((PositionedNode) node).block = this.block;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof PositionedElement && ((PositionedElement) obj).block == this.block;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this.block);
        }
    }

    /** Measures what it wraps unchanged and reports the node after placing it. */
    static final class PositionedNode extends Node2 implements LayoutNode.Layout {
        kr0 block;

        PositionedNode(kr0 block) {
            this.block = block;
        }

        @Override
        public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
            DrawScope placeable = measurable.measure(constraints);
            PositionedNode self = this;
            return scope.layout(placeable.width, placeable.height, null, new Transform() {
                @Override
                public Object invoke(Object placer) {
                    ((DrawScope.Placer) placer).place(placeable, 0, 0);
                    FunctionCalls.call(self.block, self.layoutNode);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
