/*
 * An R8-merged measure-policy class under its letter name; kind 1 is the measure policy of a text
 * with inline content (Compose's TextMeasurePolicy): first is shouldMeasureLinks, second the
 * placeholder placements provider (a list of x32 rects, one per inline-content child, or null
 * before the text is laid out). Inline children are measured to their placeholder's size and
 * placed at it; link boxes are measured and placed as LayoutSpec does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class d8 extends LayoutSpec {
    public final int kind;
    public final zq0 placements;

    public d8(int kind, zq0 shouldMeasureLinks, zq0 placements) {
        super(shouldMeasureLinks);
        this.kind = kind;
        this.placements = placements;
    }

    @Override
    public Object measure(TextMeasurer scope, List measurables, long constraints) {
        if (this.kind != 1) {
            throw new IllegalStateException("d8 kind " + this.kind);
        }
        List textMeasurables = new ArrayList();
        List linkMeasurables = new ArrayList();
        for (Object measurable : measurables) {
            if (((od1) measurable).l() instanceof pn2) {
                linkMeasurables.add(measurable);
            } else {
                textMeasurables.add(measurable);
            }
        }
        List rects = (List) this.placements.invoke();
        List placed = new ArrayList();
        if (rects != null) {
            for (int i = 0; i < textMeasurables.size() && i < rects.size(); i++) {
                x32 rect = (x32) rects.get(i);
                if (rect == null) {
                    continue;
                }
                int width = (int) Math.floor(rect.c - rect.a);
                int height = (int) Math.floor(rect.d - rect.b);
                Object placeable = ((od1) textMeasurables.get(i)).e(LayoutNode.Limits.fixed(width, height));
                placed.add(new long[] {Math.round(rect.a), Math.round(rect.b)});
                placed.add(placeable);
            }
        }
        Transform links = new ContinuationTask(24, linkMeasurables, this);
        return scope.layout(LayoutNode.Limits.maxWidth(constraints), LayoutNode.Limits.maxHeight(constraints), null,
                new Transform() {
                    @Override
                    public Object invoke(Object placer) {
                        for (int i = 0; i < placed.size(); i += 2) {
                            long[] offset = (long[]) placed.get(i);
                            ((PlacementArea) placer).place(placed.get(i + 1), (int) offset[0], (int) offset[1]);
                        }
                        return links.invoke(placer);
                    }
                });
    }
}
