/*
 * One layout step of a LayoutNode (what Compose calls a node coordinator): either a layout node
 * of the modifier chain (layoutModifier) or, for the inner step, the node's measure policy. It is
 * the Measurable and Placeable the step outside it measures and places, the measure scope
 * (TextMeasurer) its layout node or policy measures in, and the draw scope (ColorSample) the draw
 * nodes of its part of the chain draw in, onto an android.graphics.Canvas whose origin is the
 * step's top-left corner. Sizes and offsets are packed longs (x/width high, y/height low): `size`
 * holds ints, getSize() floats.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DrawScope extends LookupResult implements TextMeasurer, ColorSample, LayoutBox, MeasureScope, Geometry, od1, ContentCanvas, gk1, vd1, m51 {

    /** Hit-test sources of VolumeHelper's dispatch (pointer input vs. semantics). */
    public static final EditCommandList DEFAULT_SOURCE = new EditCommandList(2);
    public static final Object NODE_SOURCE = "PointerInputSource";

    public final LayoutNode layoutNode;
    /** The layout node of the chain this step measures with; null for the inner step. */
    public final Node2 layoutModifier;
    /** The chain's nodes that belong to this step, outermost first (delegates included). */
    public final ArrayList<Node2> nodes = new ArrayList<>();
    public DrawScope wrapped;
    public DrawScope wrappedBy;

    // width and height (the measured size) are LookupResult's fields.
    /** Packed int size. */
    public long size;
    /** Top-left in the box of the step outside (for the outer step: the parent's content box). */
    public int x;
    public int y;
    public long constraints = -1L;
    public boolean measured;
    public Result result;
    /** The canvas while drawing, else null. */
    public Object canvas;
    /**
     * The layer parameters last applied (shape, clip, outline bounds and their rounding), kept so
     * a layer update invalidates the layer only when they change; initialized once applied.
     */
    public Object lastShape;
    public boolean lastClip;
    public RectValue lastBounds;
    public RectValue lastIntBounds;
    public boolean initialized;
    /** Set while this step is placed only to read its alignment lines. */
    public boolean isPlacingForAlignment;
    private int drawIndex;
    /** Created on first draw. */
    private Paint paint;

    public DrawScope(LayoutNode layoutNode, Node2 layoutModifier) {
        this.layoutNode = layoutNode;
        this.layoutModifier = layoutModifier;
    }

    void addNode(Node2 node) {
        this.nodes.add(node);
        if (node instanceof NodeWithChildren) {
            for (Node2 d = ((NodeWithChildren) node).firstChild; d != null; d = d.child) {
                addNode(d);
            }
        }
    }

    // ---- Density / TextMeasurer ----

    @Override
    public float getDensity() {
        LayoutNode.Owner owner = this.layoutNode.owner;
        return owner != null ? owner.getDensity() : 1f;
    }

    @Override
    public float getFontScale() {
        LayoutNode.Owner owner = this.layoutNode.owner;
        return owner != null ? owner.getFontScale() : 1f;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        LayoutNode.Owner owner = this.layoutNode.owner;
        return owner != null ? owner.layoutDirection() : LayoutDirection.Ltr;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T measureWith(int width, int height, Map alignmentLines, Object placementBlock) {
        Result result = new Result(width, height, alignmentLines, placementBlock);
        result.scope = this;
        return (T) result;
    }

    // ---- Measurable / Placeable ----

    /** Measures this step (and everything inside it) with constraints; returns this placeable. */
    public DrawScope measure(long constraints) {
        if (this.wrappedBy == null) {
            if (!this.layoutNode.measurePending && this.measured && this.constraints == constraints) {
                return this;
            }
        }
        Object measured;
        if (this.layoutModifier != null) {
            measured = ((LayoutNode.Layout) this.layoutModifier).measure(this, this.wrapped, constraints);
        } else {
            measured = this.layoutNode.measurePolicy.measure(this, this.layoutNode.childMeasurables(), constraints);
        }
        Result r = Result.of(measured);
        this.result = r;
        this.width = LayoutNode.Limits.constrainWidth(constraints, r.width);
        this.height = LayoutNode.Limits.constrainHeight(constraints, r.height);
        this.size = ((long) this.width) << 32 | (this.height & 0xffffffffL);
        this.constraints = constraints;
        this.measured = true;
        if (this.wrappedBy == null) {
            this.layoutNode.measurePending = false;
        }
        return this;
    }

    /** Same as measure (Measurable.measure under the Kotlin name lookup). */
    @Override
    public DrawScope lookup(long constraints) {
        return measure(constraints);
    }

    // ---- Intrinsic measurements (Geometry's names) ----
    // The layout tree has no separate intrinsic pass: an intrinsic size is the size this step
    // takes when measured wrapping its content with the other axis limited to size. The next real
    // measure has other constraints, so it measures again.

    private DrawScope wrapMeasure(boolean widthFree, int size) {
        int bound = size < 0 ? LayoutNode.Limits.INFINITY : size;
        return measure(widthFree ? LayoutNode.Limits.of(0, LayoutNode.Limits.INFINITY, 0, bound)
                : LayoutNode.Limits.of(0, bound, 0, LayoutNode.Limits.INFINITY));
    }

    /** maxIntrinsicWidth(height). */
    @Override
    public int getIndex(int height) {
        return wrapMeasure(true, height).width;
    }

    /** minIntrinsicWidth(height). */
    @Override
    public int getDepth(int height) {
        return wrapMeasure(true, height).width;
    }

    /** maxIntrinsicHeight(width). */
    @Override
    public int getOffset(int width) {
        return wrapMeasure(false, width).height;
    }

    /** minIntrinsicHeight(width). */
    @Override
    public int getLength(int width) {
        return wrapMeasure(false, width).height;
    }

    /** The parent data of this child (Measurable.parentData). */
    @Override
    public Object getSource() {
        return getParentData();
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getMeasuredWidth() {
        return this.result != null ? this.result.width : this.width;
    }

    public int getMeasuredHeight() {
        return this.result != null ? this.result.height : this.height;
    }

    /** Measurable.parentData under its letter name (od1). */
    @Override
    public Object l() {
        return getParentData();
    }

    /** Measurable.measure under its letter name (od1). */
    @Override
    public Object e(long constraints) {
        return measure(constraints);
    }

    /** Parent data of the node this step belongs to (for the outer step, what the parent reads). */
    public Object getParentData() {
        return this.layoutNode.getParentData();
    }

    /** Places this step at x, y in the box outside it and runs its placement. */
    public void placeAt(int x, int y) {
        this.x = x;
        this.y = y;
        if (this.wrappedBy == null) {
            this.layoutNode.isPlaced = true;
        }
        if (this.wrapped == null) {
            for (LayoutNode child : this.layoutNode.children) {
                child.isPlaced = false;
            }
        }
        if (this.result != null) {
            this.result.placeChildren(new Placer(this));
        }
    }

    /** Puts placeables into this step's box; the argument of the results' placement blocks. */
    public static final class Placer extends LayoutPlacer {
        public final DrawScope parent;
        private int order;

        public Placer(DrawScope parent) {
            this.parent = parent;
        }

        public int getParentWidth() {
            return this.parent.width;
        }

        public LayoutDirection getParentLayoutDirection() {
            return this.parent.getLayoutDirection();
        }

        public void place(Object placeable, int x, int y) {
            DrawScope step = (DrawScope) placeable;
            if (step.wrappedBy == null) {
                step.layoutNode.placeOrder = this.order++;
            }
            step.placeAt(x, y);
        }

        /** Like place, but mirrored in right-to-left layouts. */
        public void placeRelative(Object placeable, int x, int y) {
            if (getParentLayoutDirection() == LayoutDirection.Rtl) {
                place(placeable, this.parent.width - ((DrawScope) placeable).width - x, y);
            } else {
                place(placeable, x, y);
            }
        }

        /** Packed int position forms. */
        public void place(Object placeable, long position) {
            place(placeable, (int) (position >> 32), (int) position);
        }

        public void placeRelative(Object placeable, long position) {
            placeRelative(placeable, (int) (position >> 32), (int) position);
        }
    }

    /** A measure result: size, alignment lines and the block that places the children. */
    public static final class Result implements VolumeInfoSource {
        public final int width;
        public final int height;
        public final Map alignmentLines;
        /** A one-argument function called with the Placer. */
        public final Object placement;
        /** The step whose layout(...) made this result; it places the children (H9). */
        DrawScope scope;

        public Result(int width, int height, Map alignmentLines, Object placement) {
            this.width = width;
            this.height = height;
            this.alignmentLines = alignmentLines != null ? alignmentLines : Collections.emptyMap();
            this.placement = placement;
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }

        public Map getAlignmentLines() {
            return this.alignmentLines;
        }

        /** VolumeInfoSource's names: width, height, alignment lines, and placing the children. */
        @Override
        public int getCount() {
            return this.width;
        }

        @Override
        public int getSize() {
            return this.height;
        }

        @Override
        public Map getEntries() {
            return this.alignmentLines;
        }

        @Override
        public void clear() {
            if (this.scope == null) {
                throw new IllegalStateException("This measure result has no step to place its children");
            }
            placeChildren(new Placer(this.scope));
        }

        public void placeChildren(Placer placer) {
            if (this.placement != null) {
                FunctionCalls.call(this.placement, placer);
            }
        }

        /** Reads a result some other class made through its getWidth/getHeight/placeChildren. */
        static Result of(Object measured) {
            if (measured instanceof Result) {
                return (Result) measured;
            }
            try {
                Class<?> cls = measured.getClass();
                int width = ((Number) cls.getMethod("getWidth").invoke(measured)).intValue();
                int height = ((Number) cls.getMethod("getHeight").invoke(measured)).intValue();
                Object lines = cls.getMethod("getAlignmentLines").invoke(measured);
                Method place = cls.getMethod("placeChildren");
                return new Result(width, height, (Map) lines, new Transform() {
                    @Override
                    public Object invoke(Object placer) {
                        try {
                            place.invoke(measured);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                        return Unit.INSTANCE;
                    }
                });
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("not a measure result: " + measured, e);
            }
        }
    }

    // ---- coordinates ----

    /** Top-left of this step's box in the root, as packed ints. */
    public long positionInRoot() {
        int px = this.x;
        int py = this.y;
        for (DrawScope step = this.wrappedBy; step != null; step = step.wrappedBy) {
            px += step.x;
            py += step.y;
        }
        LayoutNode parent = this.layoutNode.parent;
        if (parent != null) {
            long node = parent.positionInRootInt();
            long inner = parent.nodes.innerOffset();
            px += (int) (node >> 32) + (int) (inner >> 32);
            py += (int) node + (int) inner;
        }
        return ((long) px) << 32 | (py & 0xffffffffL);
    }

    /** A local offset (packed floats) of this step in the root's coordinates (LayoutCoordinates.localToRoot, gk1) (U). */
    @Override
    public long toRootPosition(long localOffset) {
        long origin = positionInRoot();
        return pack(Float.intBitsToFloat((int) (localOffset >> 32)) + (int) (origin >> 32),
                Float.intBitsToFloat((int) localOffset) + (int) origin);
    }

    /** A root position (packed floats) in this step's coordinates. */
    public long toLocal(long rootPosition) {
        long origin = positionInRoot();
        return pack(Float.intBitsToFloat((int) (rootPosition >> 32)) - (int) (origin >> 32),
                Float.intBitsToFloat((int) rootPosition) - (int) origin);
    }

    /** offset, local to source, in this step's coordinates (packed floats). */
    public long localPositionOf(DrawScope source, long offset) {
        long from = source.positionInRoot();
        long to = positionInRoot();
        return pack(Float.intBitsToFloat((int) (offset >> 32)) + (int) (from >> 32) - (int) (to >> 32),
                Float.intBitsToFloat((int) offset) + (int) from - (int) to);
    }

    /** Bounds of source's box in this step's coordinates (clipBounds: no clipping is applied here). */
    public RectValue localBoundsOf(DrawScope source, boolean clipBounds) {
        long topLeft = localPositionOf(source, 0L);
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        return new RectValue(left, top, left + (int) (source.size >> 32), top + (int) source.size);
    }

    /** The innermost node of this step (Compose's coordinator tail); the chain's tail for a step without nodes. */
    public Node2 tailNode() {
        Node2 tail = this.nodes.isEmpty() ? this.layoutNode.nodes.tail : this.nodes.get(this.nodes.size() - 1);
        if (tail == null) {
            // No modifier nodes at all: a stand-in tail, attached exactly when the layout node is.
            tail = new Node2() {
            };
            if (this.layoutNode.isAttached()) {
                tail.markAsAttached();
            }
        }
        return tail;
    }

    /**
     * Whether this step draws nothing (Compose's NodeCoordinator.isTransparent, read under this
     * name by ForgeSupport): a graphics layer of alpha 0 in it or in a step it wraps.
     */
    public boolean hasFocus() {
        for (DrawScope step = this; step != null; step = step.wrapped) {
            for (Node2 node : step.nodes) {
                if (node instanceof xx1.LayerNode && ((xx1.LayerNode) node).element.alpha == 0f) {
                    return true;
                }
            }
        }
        return false;
    }

    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x)) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    // ---- hit testing ----

    /** See LayoutNode.hitTest; (px, py) is in the box outside this step, placed at origin. */
    public boolean hitTest(float px, float py, int originX, int originY, List<LayoutNode.Hit> hits) {
        float lx = px - this.x;
        float ly = py - this.y;
        int ox = originX + this.x;
        int oy = originY + this.y;
        if (lx < 0 || ly < 0 || lx >= this.width || ly >= this.height) {
            return false;
        }
        boolean hit = false;
        long origin = ((long) ox) << 32 | (oy & 0xffffffffL);
        for (Node2 node : this.nodes) {
            if (node instanceof LayoutNode.Pointer) {
                hits.add(new LayoutNode.Hit((LayoutNode.Pointer) node, this, origin));
                hit = true;
            }
        }
        if (this.wrapped != null) {
            return this.wrapped.hitTest(lx, ly, ox, oy, hits) || hit;
        }
        List<LayoutNode> placed = this.layoutNode.placedChildren();
        for (int i = placed.size() - 1; i >= 0; i--) {
            if (placed.get(i).hitTest(lx, ly, ox, oy, hits)) {
                return true;
            }
        }
        return hit;
    }

    /** Hit test from a position local to this step (packed floats) into hits (a List). */
    public void hitTestChild(Object source, long position, Object hits, int pointerType, boolean isInLayer) {
        long origin = positionInRoot();
        List<LayoutNode.Hit> list = new ArrayList<>();
        hitTest(Float.intBitsToFloat((int) (position >> 32)) + this.x,
                Float.intBitsToFloat((int) position) + this.y,
                (int) (origin >> 32) - this.x, (int) origin - this.y, list);
        if (hits instanceof List) {
            ((List) hits).addAll(list);
        }
    }

    // ---- drawing ----

    /** Draws this step and what it wraps with canvas's origin in the box outside it. */
    public void draw(Canvas canvas) {
        Object previousCanvas = this.canvas;
        int previousIndex = this.drawIndex;
        int save = canvas.save();
        canvas.translate(this.x, this.y);
        this.canvas = canvas;
        this.drawIndex = 0;
        try {
            drawContent();
        } finally {
            canvas.restoreToCount(save);
            this.canvas = previousCanvas;
            this.drawIndex = previousIndex;
        }
    }

    /** Draws what comes after the current draw node: the next one, or the wrapped content. */
    /** ContentDrawScope.drawContent under its letter name (m51). */
    @Override
    public void a() {
        drawContent();
    }

    public void drawContent() {
        while (this.drawIndex < this.nodes.size()) {
            Node2 node = this.nodes.get(this.drawIndex++);
            if (node instanceof LayoutNode.Draw) {
                ((LayoutNode.Draw) node).draw(this);
                return;
            }
        }
        this.drawIndex = Integer.MAX_VALUE;
        Canvas canvas = getCanvas();
        if (this.wrapped != null) {
            this.wrapped.draw(canvas);
        } else {
            for (LayoutNode child : this.layoutNode.placedChildren()) {
                child.draw(canvas);
            }
        }
    }

    public Canvas getCanvas() {
        return (Canvas) this.canvas;
    }

    /** Packed float size of the step. */
    @Override
    public long getSize() {
        return pack(this.width, this.height);
    }

    public Object getState() {
        return this.layoutNode;
    }

    private Paint paint() {
        if (this.paint == null) {
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        return this.paint;
    }

    private Paint fill(long color) {
        Paint p = paint();
        p.reset();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        p.setColor(ColorCodec.toArgb(color));
        return p;
    }

    /** Applies a style object: one with a float `width` field (a stroke) strokes, else fills. */
    private Paint styled(Paint p, Object style) {
        float stroke = strokeWidth(style);
        if (stroke > 0f) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(stroke);
        }
        return p;
    }

    static float strokeWidth(Object style) {
        if (style == null || style instanceof Number) {
            return style == null ? 0f : ((Number) style).floatValue();
        }
        try {
            Field field = style.getClass().getField("width");
            return field.getFloat(style);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return 0f;
        }
    }

    /** The android Path of a path object (android Path, PathWrapper, or a field androidPath). */
    static Path androidPath(Object path) {
        if (path instanceof Path) {
            return (Path) path;
        }
        if (path instanceof PathWrapper) {
            return ((PathWrapper) path).path;
        }
        try {
            return (Path) path.getClass().getField("androidPath").get(path);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a path: " + path, e);
        }
    }

    private static float fx(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float fy(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, int style) {
        Paint p = fill(color);
        p.setAlpha(Math.round(p.getAlpha() * alpha));
        getCanvas().drawRect(fx(topLeft), fy(topLeft), fx(topLeft) + fx(size), fy(topLeft) + fy(size), p);
    }

    /** Fills (or strokes) a rectangle with a brush: a solid colour or a shader-making brush. */
    public void drawRect(Object brush, long topLeft, long size, float alpha, Object style) {
        Paint p = paint();
        p.reset();
        p.setAntiAlias(true);
        applyBrush(p, brush, size);
        p.setAlpha(Math.round(p.getAlpha() * alpha));
        styled(p, style);
        getCanvas().drawRect(fx(topLeft), fy(topLeft), fx(topLeft) + fx(size), fy(topLeft) + fy(size), p);
    }

    @Override
    public void drawRoundRect(long color, long topLeft, long size, long cornerRadius, Object style) {
        Paint p = styled(fill(color), style);
        getCanvas().drawRoundRect(new RectF(fx(topLeft), fy(topLeft), fx(topLeft) + fx(size), fy(topLeft) + fy(size)),
                fx(cornerRadius), fy(cornerRadius), p);
    }

    @Override
    public void drawPath(Object path, long color, Object style) {
        getCanvas().drawPath(androidPath(path), styled(fill(color), style));
    }

    public void drawPath(Object path, long color, float alpha, Object style) {
        Paint p = styled(fill(color), style);
        p.setAlpha(Math.round(p.getAlpha() * alpha));
        getCanvas().drawPath(androidPath(path), p);
    }

    public void drawCircle(long color, float radius, long center) {
        getCanvas().drawCircle(fx(center), fy(center), radius, fill(color));
    }

    /** Colour from a brush: ShaderBrush-like ones give createShader(size), solid ones a colour. */
    static void applyBrush(Paint p, Object brush, long size) {
        if (brush instanceof Number) {
            p.setColor(ColorCodec.toArgb(((Number) brush).longValue()));
            return;
        }
        try {
            Method create = brush.getClass().getMethod("createShader", long.class);
            p.setShader((Shader) create.invoke(brush, size));
            return;
        } catch (ReflectiveOperationException e) {
            // not a shader brush
        }
        try {
            Field value = brush.getClass().getField("value");
            p.setColor(ColorCodec.toArgb(value.getLong(brush)));
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new IllegalArgumentException("unsupported brush " + brush, e);
        }
    }

    @Override
    public String toString() {
        return "DrawScope(" + (this.layoutModifier != null ? this.layoutModifier : "inner") + " of " + this.layoutNode + ')';
    }
}
