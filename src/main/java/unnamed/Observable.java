/*
 * Describes an ObservableNode. create builds a new node from the element, scope and
 * layoutDirection. update writes them onto an existing node, recreates that node when it has a
 * handle and its direction, Android view or screen density differs from before, and then refreshes
 * it.
 */
package unnamed;

import android.view.View;

public final class Observable extends NodeElement {
    public final Mapper element;
    public final StateSetter scope;
    public final NodeSettings layoutDirection;

    public Observable(Mapper element, StateSetter scope, NodeSettings layoutDirection) {
        this.element = element;
        this.scope = scope;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public UiNode create() {
        return new ObservableNode(element, scope, layoutDirection);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is identity, so two instances with the same fields still count as different.
        return this == obj;
    }

    @Override
    public void update(UiNode node) {
        ObservableNode android = (ObservableNode) node;
        android.getClass();
        // The node's previous direction, view and density are read before its fields are
        // overwritten, so they can be compared with the new values below.
        NodeSettings previousDirection = android.layoutDirection;
        View requestLayout = android.anchorView;
        ScreenDensity density2 = android.density;
        android.element = element;
        android.scope = scope;
        NodeSettings current = android.layoutDirection = this.layoutDirection;
        View view = ComposeUtils.requireAndroidView(android);
        ScreenDensity density = ChannelUtils.layoutNodeOf(android).density;
        if (android.handle != null) {
            ResultType resultType = ObservableHolder.DEFAULT;
            if (Float.isNaN(Float.NaN)) {
                Float.isNaN(Float.NaN);
            }
            if (!Dp2.same(Float.NaN, Float.NaN) || !Dp2.same(Float.NaN, Float.NaN) || !current.equals(previousDirection)
                    || !view.equals(requestLayout) || !Equality.areEqual(density, density2)) {
                android.recreate();
            }
        }
        // refresh runs on every update, whether or not the node was recreated.
        android.refresh();
    }

    @Override
    public final int hashCode() {
        int combined = HashingUtils.mixBoolean(HashingUtils.mixFloat(Float.NaN,
                HashingUtils.mixFloat(Float.NaN,
                HashingUtils.mixLong(HashingUtils.mixBoolean(HashingUtils.mixFloat(Float.NaN, element.hashCode() * 961, 31), 31, true), 31, 9205357640488583168L), 31), 31),
                31, true);
        // Scope and layoutDirection are folded in last with the multiplier 31, on top of the value
        // derived from element.
        int withScope = (scope.hashCode() + combined) * 31;
        return layoutDirection.hashCode() + withScope;
    }
}
