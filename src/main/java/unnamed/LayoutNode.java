/*
 * A node of the UI tree that the composition builds through LayoutNodeApplier: an ordered list of
 * child nodes, a modifier whose elements become the node chain in `nodes` (NodeOwner), and a
 * measure policy (Measure) that sizes and places the children. Measuring runs the chain's layout
 * nodes from the outermost inwards, each through its own DrawScope step, and the policy last;
 * placing runs the results' placement blocks in the same order. Drawing and hit-testing walk the
 * same steps. The tree is attached to an Owner (normally a LayoutNode.Host view in the window),
 * which it asks for measure and draw passes.
 *
 * Sizes, positions and offsets travel as packed longs: x (or width) in the high 32 bits, y (or
 * height) in the low 32 bits; int values for IntOffset/IntSize, float bits for Offset/Size.
 * Constraints are packed by Limits.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LayoutNode extends k51 implements RootNode, NodeCoordinates, MeasuredNode, s41, PlacedCoordinates {

    /** The host of a tree: density and direction, and the passes the tree asks for. */
    public interface Owner extends Density, dv1 {
        LayoutDirection layoutDirection();

        /** Something below root changed size or placement: measure and lay out again. */
        void onRequestMeasure(LayoutNode node);

        /** Something changed how it draws: draw again. */
        void onRequestDraw(LayoutNode node);

        /** Offset of the root's top-left corner in the window. */
        default long getRootOffsetInWindow() {
            return 0L;
        }
    }

    /** A modifier node that measures and places what it wraps (a LayoutModifierNode). */
    public interface Layout {
        /** Measures measurable (the next step inwards) and returns scope.layout(...)'s result. */
        Object measure(TextMeasurer scope, DrawScope measurable, long constraints);
    }

    /** A modifier node that draws; scope.drawContent() draws what comes after it. */
    public interface Draw {
        void draw(DrawScope scope);
    }

    /**
     * A modifier node that receives pointer events that hit it. position is in the node's own
     * coordinates and size is its packed int size; true means the event was consumed.
     */
    public interface Pointer {
        boolean onPointerEvent(MotionEvent event, long position, long size);

        void onCancelPointerInput();
    }

    /** A modifier node that hands data to the parent's measure policy (weight, alignment ...). */
    public interface ParentData {
        Object modifyParentData(Density density, Object parentData);
    }

    /** Kind bits of Node2.kindSet. */
    public static final int KIND_LAYOUT = 2;
    public static final int KIND_DRAW = 4;
    public static final int KIND_SEMANTICS = 8;
    public static final int KIND_POINTER = 16;
    public static final int KIND_PARENT_DATA = 64;

    /** The node factory composables pass to createNode. */
    public static final NodeFactory CONSTRUCTOR = new NodeFactory();
    /** The same factory as the merged lambda class that ScreenLambda reads. */
    public static final CompositionDefaults Constructor = new CompositionDefaults(26);

    /** Policy of a node that has none: children at the top-left, node at the minimum size. */
    public static final Measure EMPTY_POLICY = new Measure() {
        @Override
        public Object measure(TextMeasurer scope, List measurables, long constraints) {
            int width = Limits.minWidth(constraints);
            int height = Limits.minHeight(constraints);
            ArrayList<DrawScope> placeables = new ArrayList<>();
            for (Object measurable : measurables) {
                DrawScope placeable = ((DrawScope) measurable).measure(constraints);
                placeables.add(placeable);
                width = Math.max(width, placeable.width);
                height = Math.max(height, placeable.height);
            }
            return scope.layout(width, height, null, new Transform() {
                @Override
                public Object invoke(Object placer) {
                    for (DrawScope placeable : placeables) {
                        ((DrawScope.Placer) placer).place(placeable, 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    };

    static final AtomicInteger ids = new AtomicInteger();

    public int id = ids.incrementAndGet();
    /** The same id under the applier's name. */
    public int g = this.id;

    public LayoutNode parent;
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public Owner owner;
    /** The owner's density while attached (the same object as owner), else null. */
    public Density density;
    /** The owner under the applier's name; always the same as owner. */
    public Owner s;
    public int depth;
    /** The owner's layout direction while attached. */
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    /** Semantics configuration of the chain, collected on demand; null until then. */
    private ConfigHolder semanticsConfig;
    private boolean semanticsValid;

    /** The modifier chain; `nodeChain` and `J` are the same object. */
    public final NodeOwner nodes = new NodeOwner(this);
    public final NodeOwner nodeChain = this.nodes;
    {
        // k51's J (the letter name of the node chain) is this same chain (U).
        this.J = this.nodes;
    }

    public ChainableModifier modifier = IdentityModifier.INSTANCE;
    public Measure measurePolicy = EMPTY_POLICY;
    public Object compositionLocalMap;
    public int compositeKeyHash;

    public boolean isPlaced;
    public boolean measurePending = true;
    /** What the node is doing now (Compose's LayoutNode.layoutState): Measuring or LayingOut while inside measure/place, else Idle. */
    public NodeLayoutState layoutState = NodeLayoutState.Idle;
    /** Placement order among siblings, set when the parent places it (draw and hit order). */
    public int placeOrder = Integer.MAX_VALUE;
    /** Reuse flags of the applier (x: reuse pending, S: deactivated on reuse). */
    public boolean x;
    public boolean S;
    public boolean isDeactivated;
    /** How many onGloballyPositioned observers sit in this node's subtree (the position dispatcher skips a subtree at 0). */
    public int positionObserverCount;
    /** Set when this node's position callbacks must run on the next dispatch (VariantHolder.drainQueue clears it). */
    public boolean needsPositionDispatch;

    public LayoutNode() {
    }

    /** Kotlin's default-argument constructor; every argument takes its default. */
    public LayoutNode(int defaultsMask) {
        this();
    }

    public LayoutNode(boolean isVirtual, int semanticsId) {
        this();
        if (semanticsId != 0) {
            this.id = semanticsId;
            this.g = semanticsId;
        }
    }

    // ---- tree edits (LayoutNodeApplier) ----

    public final void insertAt(int index, LayoutNode child) {
        if (child.parent != null) {
            throw new IllegalStateException("Cannot insert " + child + " because it already has a parent " + child.parent);
        }
        child.parent = this;
        this.children.add(index, child);
        if (this.owner != null) {
            child.attach(this.owner);
        }
        invalidateMeasure();
    }

    public final void C(int index, LayoutNode child) {
        insertAt(index, child);
    }

    /** Moves count children starting at from so that they start at to (indices before the move). */
    public final void move(int from, int to, int count) {
        if (from == to) {
            return;
        }
        ArrayList<LayoutNode> moved = new ArrayList<>(this.children.subList(from, from + count));
        this.children.subList(from, from + count).clear();
        int dest = from > to ? to : to - count;
        this.children.addAll(dest, moved);
        invalidateMeasure();
    }

    public final void M(int from, int to, int count) {
        move(from, to, count);
    }

    public final void removeAt(int index, int count) {
        for (int i = index + count - 1; i >= index; i--) {
            LayoutNode child = this.children.remove(i);
            if (child.owner != null) {
                child.detach();
            }
            child.parent = null;
        }
        invalidateMeasure();
    }

    public final void R(int index, int count) {
        removeAt(index, count);
    }

    public final void removeAll() {
        removeAt(0, this.children.size());
    }

    public final void Q() {
        removeAll();
    }

    /** The children as a MutableVector snapshot (items/size), for the files that walk it so. */
    public final CommandQueue getChildren() {
        CommandQueue vector = new CommandQueue(new Object[Math.max(16, this.children.size())]);
        for (LayoutNode child : this.children) {
            vector.add(child);
        }
        return vector;
    }

    public final MutableNodeList childVector() {
        MutableNodeList vector = new MutableNodeList(new Object[Math.max(16, this.children.size())]);
        for (LayoutNode child : this.children) {
            vector.add(child);
        }
        return vector;
    }

    public final List<LayoutNode> children() {
        return this.children;
    }

    public final LayoutNode getParent() {
        return this.parent;
    }

    public final LayoutNode parent() {
        return this.parent;
    }

    // ---- owner ----

    public final void attach(Owner owner) {
        if (this.owner != null) {
            throw new IllegalStateException("Cannot attach " + this + " as it already is attached");
        }
        this.owner = owner;
        this.density = owner;
        this.s = owner;
        this.layoutDirection = owner.layoutDirection();
        this.depth = this.parent == null ? 0 : this.parent.depth + 1;
        this.nodes.markAsAttached();
        for (LayoutNode child : this.children) {
            child.attach(owner);
        }
        invalidateMeasure();
    }

    public final void detach() {
        for (LayoutNode child : this.children) {
            child.detach();
        }
        this.nodes.markAsDetached();
        this.owner = null;
        this.density = null;
        this.s = null;
        this.isPlaced = false;
        this.measurePending = true;
    }

    public boolean isAttached() {
        return this.owner != null;
    }

    public final boolean I() {
        return isAttached();
    }

    public final boolean isPlaced() {
        return this.isPlaced;
    }

    // ---- setters (NodeSetters) ----

    public final void setModifier(ChainableModifier modifier) {
        ChainableModifier next = modifier == null ? IdentityModifier.INSTANCE : modifier;
        if (next.equals(this.modifier)) {
            return;
        }
        this.modifier = next;
        this.nodes.update(next);
        this.semanticsValid = false;
        invalidateMeasure();
    }

    public final void setMeasurePolicy(Measure policy) {
        if (policy == null || policy.equals(this.measurePolicy)) {
            return;
        }
        this.measurePolicy = policy;
        invalidateMeasure();
    }

    public final void setCompositionLocalMap(Object locals) {
        // Some layouts pass the composition context (Ref) where the locals map is meant: its locals.
        this.compositionLocalMap = locals instanceof Composer.CompositionContextRef ? ((Composer.CompositionContextRef) locals).locals : locals;
    }

    public final void setCompositeKeyHash(int hash) {
        this.compositeKeyHash = hash;
    }

    // ---- invalidation ----

    /** Marks this node and its ancestors for measuring and asks the owner for a pass. */
    public final void invalidateMeasure() {
        for (LayoutNode node = this; node != null; node = node.parent) {
            node.measurePending = true;
        }
        if (this.owner != null) {
            this.owner.onRequestMeasure(this);
        }
    }

    /** Requests a new measure of node (the applier's name, after node reuse). */
    public static void X(LayoutNode node) {
        node.invalidateMeasure();
    }

    /** Draw order of siblings changed: draw again. */
    public final void invalidateZOrder() {
        invalidateDraw();
    }

    public final int placeOrder() {
        return this.placeOrder;
    }

    /** Placement order among siblings under LayoutTreeNode's name (SortOrder's focus order). */
    @Override
    public final int orderIndex() {
        return this.placeOrder;
    }

    // ---- semantics ----

    /**
     * The semantics configuration of the chain's semantics nodes (kind 8), or null when it has
     * none. Each such node fills it through its applySemantics(ConfigHolder) (any one-argument
     * method of that name taking the holder).
     */
    public final ConfigHolder config() {
        if (this.semanticsValid) {
            return this.semanticsConfig;
        }
        ConfigHolder config = null;
        for (Node2 node : this.nodes.nodes()) {
            if ((node.kindSet & KIND_SEMANTICS) == 0) {
                continue;
            }
            if (config == null) {
                config = new ConfigHolder();
            }
            for (java.lang.reflect.Method m : node.getClass().getMethods()) {
                if (m.getName().equals("applySemantics") && m.getParameterCount() == 1
                        && m.getParameterTypes()[0].isInstance(config)) {
                    try {
                        m.invoke(node, config);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    break;
                }
            }
        }
        this.semanticsConfig = config;
        this.semanticsValid = true;
        return config;
    }

    public final ConfigHolder getConfig() {
        return config();
    }

    public final ConfigHolder getModifierConfig() {
        return config();
    }

    public final ConfigHolder w() {
        return config();
    }

    /** The semantics of the chain changed: collect them again on the next read. */
    public final void invalidateSemantics() {
        this.semanticsValid = false;
        invalidateDraw();
    }

    public final void G() {
        invalidateSemantics();
    }

    public final void requestRemeasure() {
        invalidateMeasure();
    }

    public final void requestRelayout() {
        invalidateMeasure();
    }

    public final void invalidateLayer() {
        invalidateDraw();
    }

    public final void invalidateDraw() {
        if (this.owner != null) {
            this.owner.onRequestDraw(this);
        }
    }

    public static void invalidateMeasure(LayoutNode node, boolean forceRequest, int reason) {
        node.invalidateMeasure();
    }

    public static void invalidateLayout(LayoutNode node, boolean forceRequest, int reason) {
        node.invalidateMeasure();
    }

    public final boolean isMeasurePending() {
        return this.measurePending;
    }

    public final boolean isLayoutPending() {
        return this.measurePending;
    }

    public final boolean hasPendingLayout() {
        return this.measurePending;
    }

    // ---- measure and placement ----

    /** The measurables a policy gets: the children's outer steps. */
    public final List<DrawScope> childMeasurables() {
        ArrayList<DrawScope> list = new ArrayList<>(this.children.size());
        for (LayoutNode child : this.children) {
            list.add(child.nodes.outer);
        }
        return list;
    }

    /** Measures the node (its whole chain) with constraints; returns the outer step. */
    public final DrawScope measure(long constraints) {
        NodeLayoutState previous = this.layoutState;
        this.layoutState = NodeLayoutState.Measuring;
        try {
            return this.nodes.outer.measure(constraints);
        } finally {
            this.layoutState = previous;
        }
    }

    public final int getWidth() {
        return this.nodes.outer.width;
    }

    public final int getHeight() {
        return this.nodes.outer.height;
    }

    /** Places the node's outer box at x, y in its parent's content box. */
    public final void place(int x, int y) {
        NodeLayoutState previous = this.layoutState;
        this.layoutState = NodeLayoutState.LayingOut;
        try {
            this.nodes.outer.placeAt(x, y);
        } finally {
            this.layoutState = previous;
        }
    }

    /** Data the parent's policy reads from the modifier chain, innermost node first. */
    public final Object getParentData() {
        Object data = null;
        Density density = this.owner != null ? this.owner : new ScreenDensity(1f, 1f);
        for (Node2 node = this.nodes.tail; node != null; node = node.parent) {
            if (node instanceof ParentData) {
                data = ((ParentData) node).modifyParentData(density, data);
            }
        }
        return data;
    }

    /** Children in drawing order: by placement order, unplaced ones left out. */
    public final List<LayoutNode> placedChildren() {
        ArrayList<LayoutNode> list = new ArrayList<>();
        for (LayoutNode child : this.children) {
            if (child.isPlaced) {
                list.add(child);
            }
        }
        list.sort((a, b) -> Integer.compare(a.placeOrder, b.placeOrder));
        return list;
    }

    // ---- drawing ----

    /** Draws the node and its subtree with canvas's origin at the node's parent content box. */
    public final void draw(Canvas canvas) {
        if (!this.isPlaced) {
            return;
        }
        this.nodes.outer.draw(canvas);
    }

    // ---- hit testing ----

    /** One hit: a pointer node, the step it sits in and that step's offset in the root. */
    public static final class Hit {
        public final Pointer node;
        public final DrawScope step;
        public final long offsetInRoot;

        public Hit(Pointer node, DrawScope step, long offsetInRoot) {
            this.node = node;
            this.step = step;
            this.offsetInRoot = offsetInRoot;
        }
    }

    /**
     * Adds to hits every pointer node under the point (x, y), given in the parent's content box
     * whose top-left lies at (originX, originY) in the root; outer nodes and ancestors come first.
     * Among overlapping children only the topmost one (placed last) that is hit is followed.
     */
    public final boolean hitTest(float x, float y, int originX, int originY, List<Hit> hits) {
        if (!this.isPlaced) {
            return false;
        }
        return this.nodes.outer.hitTest(x, y, originX, originY, hits);
    }

    // ---- coordinates (LayoutCoordinates) ----

    /** Packed int size of the node. */
    public long size() {
        DrawScope outer = this.nodes.outer;
        return ((long) outer.width) << 32 | (outer.height & 0xffffffffL);
    }

    public LayoutNode getParentCoordinates() {
        return this.parent;
    }

    /** Top-left of the node's outer box in the root, as int x, int y. */
    public final long positionInRootInt() {
        int px = 0;
        int py = 0;
        for (LayoutNode node = this; node != null; node = node.parent) {
            px += node.nodes.outer.x;
            py += node.nodes.outer.y;
            if (node.parent != null) {
                long inner = node.parent.nodes.innerOffset();
                px += (int) (inner >> 32);
                py += (int) inner;
            }
        }
        return ((long) px) << 32 | (py & 0xffffffffL);
    }

    public final long localToRoot(long offset) {
        long root = positionInRootInt();
        return Offsets2.pack(Offsets2.x(offset) + (int) (root >> 32), Offsets2.y(offset) + (int) root);
    }

    public final long rootToLocal(long offset) {
        long root = positionInRootInt();
        return Offsets2.pack(Offsets2.x(offset) - (int) (root >> 32), Offsets2.y(offset) - (int) root);
    }

    /** PlacedCoordinates.boundsIn: localBoundingBoxOf(source, clipBounds). */
    @Override
    public RectValue boundsIn(PlacedCoordinates source, boolean clipBounds) {
        return localBoundingBoxOf((LayoutNode) source, clipBounds);
    }

    /** PlacedCoordinates.mapPoint: localPositionOf(source, point). */
    @Override
    public long mapPoint(PlacedCoordinates source, long point) {
        return localPositionOf((LayoutNode) source, point);
    }

    /** s41.N: localToRoot under the letter name. */
    @Override
    public long N(long offset) {
        return localToRoot(offset);
    }

    /** s41.h: localToWindow under the letter name. */
    @Override
    public long h(long offset) {
        return localToWindow(offset);
    }

    public long localToWindow(long relativeToLocal) {
        long window = this.owner != null ? this.owner.getRootOffsetInWindow() : 0L;
        long root = localToRoot(relativeToLocal);
        return Offsets2.pack(Offsets2.x(root) + Offsets2.x(window), Offsets2.y(root) + Offsets2.y(window));
    }

    public long windowToLocal(long relativeToWindow) {
        long window = this.owner != null ? this.owner.getRootOffsetInWindow() : 0L;
        long root = Offsets2.pack(Offsets2.x(relativeToWindow) - Offsets2.x(window), Offsets2.y(relativeToWindow) - Offsets2.y(window));
        return rootToLocal(root);
    }

    public long localToScreen(long relativeToLocal) {
        return localToWindow(relativeToLocal);
    }

    public long screenToLocal(long relativeToScreen) {
        return windowToLocal(relativeToScreen);
    }

    /** Converts a window position into this node's coordinates. */
    public long localPositionOf(long relativeToWindow) {
        return windowToLocal(relativeToWindow);
    }

    /** Converts offset, local to source, into this node's coordinates. */
    public long localPositionOf(LayoutNode source, long offset) {
        return rootToLocal(source.localToRoot(offset));
    }

    public long positionIn(LayoutNode ancestor, long offset) {
        return calculateOffset(ancestor, offset);
    }

    /** offset, local to this node, in ancestor's coordinates. */
    public long calculateOffset(LayoutNode ancestor, long offset) {
        return ancestor.rootToLocal(localToRoot(offset));
    }

    /** Offset of this node's top-left corner in the root, as a packed float offset. */
    public final long position(long offset) {
        return localToRoot(offset);
    }

    public final long localOffset(long offset) {
        return localToWindow(offset);
    }

    public final long toOffset(long windowOffset) {
        return windowToLocal(windowOffset);
    }

    /** Bounds of other's box in this node's coordinates. */
    public RectValue localBoundingBoxOf(LayoutNode other, boolean clipBounds) {
        long topLeft = localPositionOf(other, 0L);
        float left = Offsets2.x(topLeft);
        float top = Offsets2.y(topLeft);
        return new RectValue(left, top, left + other.getWidth(), top + other.getHeight());
    }

    /** forceRemeasure under its letter name: the node (and its ancestors) measure again (U). */
    public void k() {
        invalidateMeasure();
    }

    /** The parent layout node under its letter name (k51.u) (U). */
    @Override
    public k51 u() {
        return this.parent;
    }

    public final RectValue boundsInRoot() {
        long topLeft = localToRoot(0L);
        float left = Offsets2.x(topLeft);
        float top = Offsets2.y(topLeft);
        return new RectValue(left, top, left + getWidth(), top + getHeight());
    }

    /** Identity: the tree applies no transforms other than translation. */
    public void getTransformMatrix(float[] matrix) {
        android.opengl.Matrix.setIdentityM(matrix, 0);
        long root = positionInRootInt();
        android.opengl.Matrix.translateM(matrix, 0, (int) (root >> 32), (int) root, 0f);
    }

    /** Fills matrix with the translation from other's coordinates into this node's. */
    public void transformFrom(LayoutNode other, float[] matrix) {
        long delta = localPositionOf(other, 0L);
        android.opengl.Matrix.setIdentityM(matrix, 0);
        android.opengl.Matrix.translateM(matrix, 0, Offsets2.x(delta), Offsets2.y(delta), 0f);
    }

    @Override
    public String toString() {
        return "LayoutNode@" + this.id + " children: " + this.children.size() + " measurePolicy: " + this.measurePolicy;
    }

    /** Packed float offsets (Compose Offset): float bits of x high, y low. */
    static final class Offsets2 {
        static long pack(float x, float y) {
            return ((long) Float.floatToRawIntBits(x)) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL);
        }

        static float x(long offset) {
            return Float.intBitsToFloat((int) (offset >> 32));
        }

        static float y(long offset) {
            return Float.intBitsToFloat((int) offset);
        }
    }

    /**
     * Constraints packed in a long: minWidth, maxWidth, minHeight, maxHeight, 16 bits each in that
     * order from the high end; 0xFFFF stands for an infinite maximum (Integer.MAX_VALUE), other
     * values are clamped to 0..65534.
     */
    public static final class Limits {
        public static final int INFINITY = Integer.MAX_VALUE;

        public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
            return ((long) clampMin(minWidth)) << 48 | ((long) clampMax(maxWidth)) << 32
                    | ((long) clampMin(minHeight)) << 16 | clampMax(maxHeight);
        }

        public static long fixed(int width, int height) {
            return of(width, width, height, height);
        }

        private static int clampMin(int value) {
            return Math.max(0, Math.min(value, 0xFFFE));
        }

        private static int clampMax(int value) {
            return value == INFINITY ? 0xFFFF : Math.max(0, Math.min(value, 0xFFFE));
        }

        private static int max(int bits) {
            return bits == 0xFFFF ? INFINITY : bits;
        }

        public static int minWidth(long c) {
            return (int) (c >>> 48) & 0xFFFF;
        }

        public static int maxWidth(long c) {
            return max((int) (c >>> 32) & 0xFFFF);
        }

        public static int minHeight(long c) {
            return (int) (c >>> 16) & 0xFFFF;
        }

        public static int maxHeight(long c) {
            return max((int) c & 0xFFFF);
        }

        public static boolean hasBoundedWidth(long c) {
            return maxWidth(c) != INFINITY;
        }

        public static boolean hasBoundedHeight(long c) {
            return maxHeight(c) != INFINITY;
        }

        public static int constrainWidth(long c, int width) {
            return Math.max(minWidth(c), Math.min(maxWidth(c), width));
        }

        public static int constrainHeight(long c, int height) {
            return Math.max(minHeight(c), Math.min(maxHeight(c), height));
        }

        /** The same constraints with the minimums dropped to zero. */
        public static long loose(long c) {
            return of(0, maxWidth(c), 0, maxHeight(c));
        }

        /** Shrinks (or grows, for negative values) the constraints by horizontal and vertical. */
        public static long offset(long c, int horizontal, int vertical) {
            int maxW = maxWidth(c);
            int maxH = maxHeight(c);
            return of(Math.max(0, minWidth(c) + horizontal),
                    maxW == INFINITY ? INFINITY : Math.max(0, maxW + horizontal),
                    Math.max(0, minHeight(c) + vertical),
                    maxH == INFINITY ? INFINITY : Math.max(0, maxH + vertical));
        }

        /** other's limits kept within c's. */
        public static long constrain(long c, long other) {
            return of(constrainWidth(c, minWidth(other)), constrainWidth(c, maxWidth(other)),
                    constrainHeight(c, minHeight(other)), constrainHeight(c, maxHeight(other)));
        }

        private Limits() {
        }
    }

    /**
     * The owner view: hosts a root LayoutNode in the view hierarchy. It measures the tree with
     * the view's measure specs, places it at its top-left, draws it on the view's canvas and
     * sends touch events to the pointer nodes under them.
     */
    public static class Host extends View implements Owner {
        public final LayoutNode root = new LayoutNode();
        private final ArrayList<Hit> tracked = new ArrayList<>();
        private final int[] locationInWindow = new int[2];

        public Host(Context context) {
            super(context);
            setWillNotDraw(false);
            setFocusable(true);
            setFocusableInTouchMode(true);
            this.root.attach(this);
        }

        public final LayoutNode getRoot() {
            return this.root;
        }

        @Override
        public float getDensity() {
            return getResources().getDisplayMetrics().density;
        }

        @Override
        public float getFontScale() {
            return getResources().getConfiguration().fontScale;
        }

        @Override
        public LayoutDirection layoutDirection() {
            return super.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        }

        @Override
        public void onRequestMeasure(LayoutNode node) {
            requestLayout();
            invalidate();
        }

        @Override
        public void onRequestDraw(LayoutNode node) {
            invalidate();
        }

        @Override
        public long getRootOffsetInWindow() {
            getLocationInWindow(this.locationInWindow);
            return Offsets2.pack(this.locationInWindow[0], this.locationInWindow[1]);
        }

        /** Measures and places the tree now with the view's current size. */
        public final void measureAndLayout() {
            if (getWidth() > 0 || getHeight() > 0) {
                this.root.measure(Limits.fixed(getWidth(), getHeight()));
                this.root.place(0, 0);
            }
        }

        private static int[] spec(int measureSpec) {
            int size = View.MeasureSpec.getSize(measureSpec);
            switch (View.MeasureSpec.getMode(measureSpec)) {
                case View.MeasureSpec.EXACTLY:
                    return new int[]{size, size};
                case View.MeasureSpec.AT_MOST:
                    return new int[]{0, size};
                default:
                    return new int[]{0, Limits.INFINITY};
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int[] w = spec(widthMeasureSpec);
            int[] h = spec(heightMeasureSpec);
            DrawScope measured = this.root.measure(Limits.of(w[0], w[1], h[0], h[1]));
            setMeasuredDimension(measured.width, measured.height);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            if (this.root.measurePending) {
                this.root.measure(Limits.fixed(right - left, bottom - top));
            }
            this.root.place(0, 0);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (this.root.measurePending) {
                measureAndLayout();
            }
            this.root.draw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                cancelTracked();
                ArrayList<Hit> hits = new ArrayList<>();
                this.root.hitTest(event.getX(), event.getY(), 0, 0, hits);
                this.tracked.addAll(hits);
            }
            boolean consumed = false;
            if (action == MotionEvent.ACTION_CANCEL) {
                cancelTracked();
                return true;
            }
            // The innermost node gets the event first, as in the main pass; once one consumes it
            // the nodes outside it only see that it was consumed by not getting it.
            for (int i = this.tracked.size() - 1; i >= 0 && !consumed; i--) {
                Hit hit = this.tracked.get(i);
                long position = Offsets2.pack(event.getX() - (int) (hit.offsetInRoot >> 32), event.getY() - (int) hit.offsetInRoot);
                consumed = hit.node.onPointerEvent(event, position, hit.step.size);
            }
            if (action == MotionEvent.ACTION_UP) {
                this.tracked.clear();
            }
            return !this.tracked.isEmpty() || consumed || action == MotionEvent.ACTION_UP;
        }

        private void cancelTracked() {
            for (Hit hit : this.tracked) {
                hit.node.onCancelPointerInput();
            }
            this.tracked.clear();
        }
    }
}
