/*
 * The scope a lazy list measures its items in (Compose's LazyLayoutMeasureScope): the list's own
 * measure scope (density, layout direction, layout(...)) plus measure(index, constraints), which
 * gives the placeables of item index. The tree has no subcomposition, so the list's items are
 * composed up front as the children of its layout node, item i being child i; measure measures
 * that child (items are few, so composing them all is cheap).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ItemMeasureScope implements MeasureScope {
    public final ItemContentFactory contentFactory;
    public final MeasureScope scope;

    public ItemMeasureScope(ItemContentFactory contentFactory, MeasureScope scope) {
        this.contentFactory = contentFactory;
        this.scope = scope;
    }

    /** The placeables of item index measured with constraints; empty when it has no node. */
    public List measure(int index, long constraints) {
        if (!(this.scope instanceof DrawScope)) {
            throw new IllegalStateException("A lazy list measures in a layout node's scope");
        }
        List<DrawScope> children = ((DrawScope) this.scope).layoutNode.childMeasurables();
        if (index < 0 || index >= children.size()) {
            return Collections.emptyList();
        }
        ArrayList list = new ArrayList(1);
        list.add(children.get(index).measure(constraints));
        return list;
    }

    @Override
    public float getDensity() {
        return this.scope.getDensity();
    }

    @Override
    public float getFontScale() {
        return this.scope.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.scope.getLayoutDirection();
    }

    @Override
    public <T> T measureWith(int width, int height, Map alignmentLines, Object placementBlock) {
        return this.scope.measureWith(width, height, alignmentLines, placementBlock);
    }

    @Override
    public boolean isLookingAhead() {
        return this.scope.isLookingAhead();
    }
}
