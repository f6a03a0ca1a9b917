/*
 * EmptyMeasurePolicy under its letter name (e6.f): the text node's own policy. The node has no
 * children; its text modifier already measured it, so it takes the largest size the constraints
 * allow (the modifier passes fixed ones) and places nothing. b is the policy of
 * ComposeScreens.simpleLayout: a box (children at the top start, stacked).
 */
package unnamed;

import java.util.List;

public final class e6 {
    public static final td1 b = zm.d(lt0.h, false);

    public static final Measure f = new Measure() {
        @Override
        public Object measure(TextMeasurer scope, List measurables, long constraints) {
            return scope.layout(LayoutNode.Limits.maxWidth(constraints), LayoutNode.Limits.maxHeight(constraints), null,
                    new Transform() {
                        @Override
                        public Object invoke(Object placer) {
                            return Unit.INSTANCE;
                        }
                    });
        }
    };

    private e6() {
    }
}
