/*
 * Describes an ObservableNode (create and update are not in this build).
 */
package unnamed;

import android.view.View;

public final class Observable extends ModifierNodeElement {
    public final Mapper element;
    public final StateSetter scope;
    public final NodeSettings layoutDirection;

    public Observable(Mapper element, StateSetter scope, NodeSettings layoutDirection) {
        this.element = element;
        this.scope = scope;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is identity, so two instances with the same fields still count as different.
        return this == obj;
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
