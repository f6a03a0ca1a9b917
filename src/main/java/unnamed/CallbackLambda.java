/*
 * The placement block of a lazy list's measure (kind 0): reads the placement invalidator (so a
 * write to it re-places the list), then places every positioned item and after them the sticky
 * headers, each at its position plus the content padding.
 */
package unnamed;

import java.util.List;

public final class CallbackLambda implements Transform {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public CallbackLambda(MutableValue placementInvalidator, List positionedItems, List stickyItems, boolean isLookingAhead) {
        this.kind = 0;
        this.first = placementInvalidator;
        this.second = positionedItems;
        this.third = stickyItems;
        this.flag = isLookingAhead;
    }

    @Override
    public Object invoke(Object placer) {
        ((MutableValue) this.first).getValue();
        List positioned = (List) this.second;
        List sticky = (List) this.third;
        DrawScope.Placer p = (DrawScope.Placer) placer;
        for (int i = 0; i < positioned.size(); i++) {
            ((MeasuredItem) positioned.get(i)).place(p);
        }
        for (int i = 0; i < sticky.size(); i++) {
            ((MeasuredItem) sticky.get(i)).place(p);
        }
        return Unit.INSTANCE;
    }
}
