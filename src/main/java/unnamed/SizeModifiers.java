/*
 * Layout modifiers (size, size ranges, fill, padding, wrap content), clip and clickable, under
 * every name the files call them by; the *Default and letter forms are Kotlin's default-argument
 * calls, where bit i of the last int marks argument i as left to its default. Lengths are in dp.
 * Each modifier is an element (Elem) whose node does the work through LayoutNode's node
 * interfaces: Layout nodes measure and place what they wrap, ClipNode clips the drawing after it
 * to a shape, ClickNode calls onClick when a press is released inside it.
 */
package unnamed;

import android.graphics.Path;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

public final class SizeModifiers {

    public static final Padding fillMaxWidth = Padding.FillMaxWidth;
    /**
     * fillMaxSize and FILL_MAX_SIZE are two names for the same Padding.FILL value.
     */
    public static final Padding fillMaxSize = Padding.FILL;
    public static final Padding FILL_MAX_SIZE = Padding.FILL;

    private SizeModifiers() {
    }

    @SuppressWarnings("unchecked")
    static <T> T then(uf1 modifier, ChainableModifier element) {
        // A null chain starts with the element itself; otherwise the element is appended through
        // ChainableModifier.then. The unchecked cast gives callers the type they ask for, and a
        // non-null modifier that is not a ChainableModifier throws ClassCastException.
        return (T) (modifier == null ? element : ((ChainableModifier) modifier).then(element));
    }

    // ---- size ----

    public static <T> T size(uf1 modifier, float size) {
        // Min and max are both the given size on each axis, with enforcement on, so the incoming
        // constraints still win: if size comes to 144 px under an incoming width range of 0..100,
        // measureSize clamps the width to 100.
        return then(modifier, new Elem(Elem.SIZE, size, size, size, size, true));
    }

    public static <T> T size(uf1 modifier, float width, float height) {
        return then(modifier, new Elem(Elem.SIZE, width, height, width, height, true));
    }

    public static <T> T width(uf1 modifier, float width) {
        // NaN marks an axis as not requested. px turns it into -1, and measureSize then keeps the
        // incoming bounds for that axis.
        return then(modifier, new Elem(Elem.SIZE, width, Float.NaN, width, Float.NaN, true));
    }

    public static <T> T height(uf1 modifier, float height) {
        return then(modifier, new Elem(Elem.SIZE, Float.NaN, height, Float.NaN, height, true));
    }

    public static <T> T heightIn(uf1 modifier, float min, float max) {
        // min and max go to the height slots only; both width slots stay NaN.
        return then(modifier, new Elem(Elem.SIZE, Float.NaN, min, Float.NaN, max, true));
    }

    public static <T> T widthIn(uf1 modifier, float min, float max) {
        return then(modifier, new Elem(Elem.SIZE, min, Float.NaN, max, Float.NaN, true));
    }

    public static <T> T sizeIn(uf1 modifier, float minWidth, float minHeight, float maxWidth, float maxHeight) {
        return then(modifier, new Elem(Elem.SIZE, minWidth, minHeight, maxWidth, maxHeight, true));
    }

    public static <T> T requiredSize(uf1 modifier, float width, float height) {
        // flag false makes measureSize measure the child with the requested range alone. The
        // reported size is still forced into the incoming constraints, with the child centred in
        // it.
        return then(modifier, new Elem(Elem.SIZE, width, height, width, height, false));
    }

    /** Lets the content take its own size, centred in the incoming minimum (mask: defaults). */
    public static <T extends ChainableModifier> T wrapContentSize(ChainableModifier modifier) {
        // WRAP's floats are placeholders, because measureWrap reads only the constraints.
        return then(modifier, new Elem(Elem.WRAP, 0, 0, 0, 0, false));
    }

    // ---- padding ----

    public static <T> T padding(uf1 modifier, float start, float top, float end, float bottom) {
        return then(modifier, new Elem(Elem.PADDING, start, top, end, bottom, true));
    }

    public static <T> T padding(uf1 modifier, float all) {
        return padding(modifier, all, all, all, all);
    }

    public static <T> T paddingEdges(uf1 modifier, float start, float top, float end, float bottom) {
        return padding(modifier, start, top, end, bottom);
    }

    /** padding(start, top, end, bottom) with defaults: bits 1, 2, 4, 8 leave a side at 0. */
    public static <T> T paddingEach(uf1 modifier, float start, float top, float end, float bottom, int mask) {
        // Each set mask bit turns its side to 0: mask 5 (bits 1 and 4) gives 0 for start and end
        // and keeps top and bottom.
        return padding(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
                (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    public static <T> T paddingEdgesDefault(uf1 modifier, float start, float top, float end, float bottom, int mask) {
        return paddingEach(modifier, start, top, end, bottom, mask);
    }

    /**
     * A letter-named alias of paddingEach.
     */
    public static <T> T Z(uf1 modifier, float start, float top, float end, float bottom, int mask) {
        return paddingEach(modifier, start, top, end, bottom, mask);
    }

    public static <T> T paddingHV(uf1 modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    /** padding(horizontal, vertical) with defaults: bit 1 horizontal, bit 2 vertical at 0. */
    public static <T> T paddingHVDefault(uf1 modifier, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0f : horizontal;
        float v = (mask & 2) != 0 ? 0f : vertical;
        // h goes to start and end, v to top and bottom. Mask 2 with (16, 8) gives 16, 0, 16, 0.
        return padding(modifier, h, v, h, v);
    }

    public static <T> T paddingSymmetric(uf1 modifier, float horizontal, float vertical, int mask) {
        return paddingHVDefault(modifier, horizontal, vertical, mask);
    }

    // ---- clip and click ----

    public static <T> T clip(uf1 modifier, Object shape) {
        // The shape is stored in x, and ClipNode hands it to outlinePath at draw time.
        return then(modifier, new Elem(Elem.CLIP, 0, 0, 0, 0, false, shape, null, null));
    }

    public static <T> T u(uf1 modifier, Object shape) {
        return clip(modifier, shape);
    }

    /**
     * clickable(enabled, onClickLabel, role, onClick) with defaults: bit 1 enabled (true), bit 2
     * the label, bit 4 the role (none).
     */
    public static <T> T clickable(uf1 modifier, boolean enabled, String onClickLabel, Object role, Object onClick, int mask) {
        // Bit 1 forces enabled to true whatever was passed, so mask 1 with enabled false still
        // gives an active node.
        boolean on = (mask & 1) != 0 || enabled;
        String label = (mask & 2) != 0 ? null : onClickLabel;
        Object r = (mask & 4) != 0 ? null : role;
        // onClick goes in x (ClickNode calls it), the label in y and the role in z, and flag
        // carries enabled. All of them take part in Elem.equals, so a different onClick instance
        // makes two elements unequal.
        return then(modifier, new Elem(Elem.CLICK, 0, 0, 0, 0, on, onClick, label, r));
    }

    public static <T> T clickable(uf1 modifier, boolean enabled, Object onClick) {
        // Mask 0 takes every argument as passed, with label and role null.
        return clickable(modifier, enabled, null, null, onClick, 0);
    }

    public static <T> T t(uf1 modifier, boolean enabled, String onClickLabel, Object role, Object onClick, int mask) {
        return clickable(modifier, enabled, onClickLabel, role, onClick, mask);
    }

    // ---- text button ----

    /**
     * A text button (Material TextButton): a row at least 58 x 40 dp, clickable, padded 12 dp
     * across and 8 down, its content (a three-argument composable lambda: row scope, composer,
     * changed) centred in it. Arguments after the modifier (enabled, shape, colours, padding)
     * follow the defaults mask: bit 4 enabled, else they keep the button's defaults.
     */
    public static void textButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
                                  Object contentPadding, Object content, Object composer, int changed, int defaults) {
        Composer c = (Composer) composer;
        // The group opened here is closed by endReplaceGroup at the end, after the node is closed.
        c.startReplaceGroup(-1120001234);
        // Bit 4 keeps enabled at its default of true.
        boolean on = (defaults & 4) != 0 || enabled;
        // Bit 2, or a modifier that is not a uf1, falls back to IdentityModifier as the start of
        // the chain.
        uf1 base = (defaults & 2) != 0 || !(modifier instanceof uf1) ? IdentityModifier.INSTANCE : (uf1) modifier;
        // The NaN maxima leave the upper bounds unrequested, so measureSize keeps the incoming
        // maxima and only raises the minimum to 58 x 40 dp.
        ChainableModifier sized = sizeIn(base, 58f, 40f, Float.NaN, Float.NaN);
        ChainableModifier clicked = clickable(sized, on, null, null, onClick, 0);
        ChainableModifier padded = padding(clicked, 12f, 8f, 12f, 8f);
        // When inserting, on first composition, a new LayoutNode is built from its constructor;
        // otherwise the existing node is reused. The Updater.set calls below then apply to that
        // node.
        c.startNode();
        if (c.inserting) {
            c.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            c.useNode();
        }
        // The row policy gets Centered as its horizontal arrangement and centerVertically as its
        // alignment, so the content sits in the middle of the button.
        Updater.set(NodeSetters.setMeasurePolicy, c, MeasureState.rowPolicy(MeasureState.Centered.INSTANCE, Alignments.centerVertically, c, 0));
        Updater.set(NodeSetters.setModifier, c, padded);
        FunctionCalls.call(content, null, c, 6);
        // The node is closed before the replace group, the reverse of the order in which they were
        // opened.
        c.endNode();
        c.endReplaceGroup();
    }

    // ---- numbers ----

    /** Kotlin's roundToInt: rounds half up; NaN is an error. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds half up: 2.5 gives 3 and -2.5 gives -2. Infinities saturate to
        // Integer.MAX_VALUE or MIN_VALUE.
        return Math.round(value);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    // ---- elements and nodes ----

    /** One modifier element: its kind and parameters; equal elements keep their node. */
    public static class Elem extends NodeElement4 {
        /**
         * kind chooses the node class in create and the measure path in LayoutNodeImpl. For FILL,
         * a holds the fraction and b holds the axis bits.
         */
        public static final int SIZE = 0;
        static final int PADDING = 1;
        static final int WRAP = 2;
        static final int CLIP = 3;
        static final int CLICK = 4;
        public static final int FILL = 5;

        final int kind;
        /**
         * For SIZE, a to d are min width, min height, max width and max height; for PADDING they
         * are start, top, end and bottom. All are in dp, with NaN meaning not requested.
         */
        final float a;
        final float b;
        final float c;
        final float d;
        final boolean flag;
        /**
         * x is the shape for CLIP and onClick for CLICK; y and z are the click label and role.
         */
        final Object x;
        final Object y;
        final Object z;

        public Elem(int kind, float a, float b, float c, float d, boolean flag) {
            this(kind, a, b, c, d, flag, null, null, null);
        }

        Elem(int kind, float a, float b, float c, float d, boolean flag, Object x, Object y, Object z) {
            this.kind = kind;
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.flag = flag;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public Node2 create() {
            switch (this.kind) {
                case SIZE:
                case PADDING:
                case WRAP:
                case FILL:
                    // The four layout kinds share one node class, which dispatches on kind each
                    // time it measures.
                    return new LayoutNodeImpl(this);
                case CLIP:
                    return new ClipNode(this);
                default:
                    // Any other kind, CLICK included, becomes a ClickNode.
                    return new ClickNode(this);
            }
        }

        @Override
        public void update(Node2 node) {
            ((ElemNode) node).element = this;
            if (node instanceof LayoutNodeImpl && node.layoutNode instanceof LayoutNode) {
                ((LayoutNode) node.layoutNode).invalidateMeasure();
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Elem)) {
                return false;
            }
            Elem o = (Elem) obj;
            // Float.compare treats NaN as equal to NaN, so two width-only elements, whose heights
            // are NaN, compare equal; == on the floats would make them unequal.
            return o.kind == this.kind && Float.compare(o.a, this.a) == 0 && Float.compare(o.b, this.b) == 0
                    && Float.compare(o.c, this.c) == 0 && Float.compare(o.d, this.d) == 0 && o.flag == this.flag
                    && Objects.equals(o.x, this.x) && Objects.equals(o.y, this.y) && Objects.equals(o.z, this.z);
        }

        @Override
        public int hashCode() {
            // Boxing into an array keeps the hash consistent with equals, NaN fields included,
            // since Float.hashCode of NaN is always the same.
            return Arrays.hashCode(new Object[]{this.kind, this.a, this.b, this.c, this.d, this.flag, this.x, this.y, this.z});
        }

        @Override
        public String toString() {
            return "Elem(kind=" + this.kind + ", " + this.a + ", " + this.b + ", " + this.c + ", " + this.d + ')';
        }
    }

    /** A node that reads its parameters from its current element. */
    abstract static class ElemNode extends Node2 {
        /**
         * Not final, because Elem.update replaces it on a node that is kept.
         */
        Elem element;

        ElemNode(Elem element) {
            this.element = element;
        }
    }

    private static int px(TextMeasurer scope, float dp) {
        // NaN becomes -1, the not-requested marker. Requested lengths are clamped at 0, so -4 dp
        // gives 0, and -1 can only come from NaN.
        return Float.isNaN(dp) ? -1 : Math.max(0, scope.roundToPx(dp));
    }

    /** Size, padding, fill and wrap-content layout. */
    static final class LayoutNodeImpl extends ElemNode implements LayoutNode.Layout {
        LayoutNodeImpl(Elem element) {
            super(element);
        }

        @Override
        public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
            Elem e = this.element;
            switch (e.kind) {
                case Elem.PADDING:
                    return measurePadding(scope, measurable, constraints, e);
                case Elem.WRAP:
                    return measureWrap(scope, measurable, constraints);
                case Elem.FILL:
                    return measureFill(scope, measurable, constraints, e);
                default:
                    return measureSize(scope, measurable, constraints, e);
            }
        }

        private static Object measureSize(TextMeasurer scope, DrawScope measurable, long constraints, Elem e) {
            int minW = px(scope, e.a);
            int minH = px(scope, e.b);
            int maxW = px(scope, e.c);
            int maxH = px(scope, e.d);
            int inMinW = LayoutNode.Limits.minWidth(constraints);
            int inMaxW = LayoutNode.Limits.maxWidth(constraints);
            int inMinH = LayoutNode.Limits.minHeight(constraints);
            int inMaxH = LayoutNode.Limits.maxHeight(constraints);
            // An unrequested max means unbounded and an unrequested min means 0. A min is capped
            // at its max: a min of 100 with a max of 80 gives 80.
            int w0 = maxW >= 0 ? maxW : LayoutNode.Limits.INFINITY;
            int h0 = maxH >= 0 ? maxH : LayoutNode.Limits.INFINITY;
            int wMin = minW >= 0 ? Math.min(minW, w0) : 0;
            int hMin = minH >= 0 ? Math.min(minH, h0) : 0;
            long target;
            if (e.flag) {
                // Enforce the incoming constraints: the requested range is clamped into them, and
                // an unrequested bound keeps the incoming one.
                int tMinW = minW >= 0 ? clamp(wMin, inMinW, inMaxW) : inMinW;
                int tMaxW = maxW >= 0 ? clamp(w0, inMinW, inMaxW) : inMaxW;
                int tMinH = minH >= 0 ? clamp(hMin, inMinH, inMaxH) : inMinH;
                int tMaxH = maxH >= 0 ? clamp(h0, inMinH, inMaxH) : inMaxH;
                // Math.max keeps each max at or above its min after clamping. With an incoming
                // width of 50..200, a requested max of 30 clamps to 50.
                target = LayoutNode.Limits.of(tMinW, Math.max(tMinW, tMaxW), tMinH, Math.max(tMinH, tMaxH));
            } else {
                // Without enforcement the requested range is used as is, even where it lies
                // outside the incoming constraints.
                target = LayoutNode.Limits.of(wMin, w0, hMin, h0);
            }
            DrawScope placeable = measurable.measure(target);
            // The reported size is forced back into the incoming constraints, and the child is
            // centred in the difference. A child 120 wide in a width of 100 is placed at x -10,
            // and odd differences truncate toward zero.
            int width = LayoutNode.Limits.constrainWidth(constraints, placeable.width);
            int height = LayoutNode.Limits.constrainHeight(constraints, placeable.height);
            return scope.layout(width, height, null, placeAt(placeable, (width - placeable.width) / 2, (height - placeable.height) / 2));
        }

        private static int clamp(int value, int min, int max) {
            return Math.max(min, Math.min(max, value));
        }

        private static Object measurePadding(TextMeasurer scope, DrawScope measurable, long constraints, Elem e) {
            int left = px(scope, e.a);
            int top = px(scope, e.b);
            int right = px(scope, e.c);
            int bottom = px(scope, e.d);
            // px never returns a negative length except -1 for NaN, so this check only rejects a
            // NaN side.
            if (left < 0 || top < 0 || right < 0 || bottom < 0) {
                throw new IllegalArgumentException("Padding must be non-negative");
            }
            int horizontal = left + right;
            int vertical = top + bottom;
            // The child is measured with the constraints reduced by the padding on each axis: 8 px
            // left plus 8 px right takes 16 off the widths.
            DrawScope placeable = measurable.measure(LayoutNode.Limits.offset(constraints, -horizontal, -vertical));
            // The padding is added back before constraining, and the child is placed inset by left
            // and top.
            int width = LayoutNode.Limits.constrainWidth(constraints, placeable.width + horizontal);
            int height = LayoutNode.Limits.constrainHeight(constraints, placeable.height + vertical);
            return scope.layout(width, height, null, placeAt(placeable, left, top));
        }

        private static Object measureWrap(TextMeasurer scope, DrawScope measurable, long constraints) {
            // Measured with loose(constraints), the child can be smaller than the incoming
            // minimum; it is then centred in the constrained size.
            DrawScope placeable = measurable.measure(LayoutNode.Limits.loose(constraints));
            int width = LayoutNode.Limits.constrainWidth(constraints, placeable.width);
            int height = LayoutNode.Limits.constrainHeight(constraints, placeable.height);
            return scope.layout(width, height, null, placeAt(placeable, (width - placeable.width) / 2, (height - placeable.height) / 2));
        }

        /** a: fraction, b: 1 fills the width, 2 the height, 3 both. */
        private static Object measureFill(TextMeasurer scope, DrawScope measurable, long constraints, Elem e) {
            int minW = LayoutNode.Limits.minWidth(constraints);
            int maxW = LayoutNode.Limits.maxWidth(constraints);
            int minH = LayoutNode.Limits.minHeight(constraints);
            int maxH = LayoutNode.Limits.maxHeight(constraints);
            // b holds the axis bits as a float, so 3.0f becomes 3.
            int axes = (int) e.b;
            // Only a bounded axis is fixed. With a max width of 400 and a fraction of 0.5, the
            // width rounds to 200, is clamped into minW..400, and both bounds become 200; an
            // infinite max keeps the incoming range.
            if ((axes & 1) != 0 && maxW != LayoutNode.Limits.INFINITY) {
                int w = Math.max(minW, Math.min(maxW, Math.round(maxW * e.a)));
                minW = w;
                maxW = w;
            }
            if ((axes & 2) != 0 && maxH != LayoutNode.Limits.INFINITY) {
                int h = Math.max(minH, Math.min(maxH, Math.round(maxH * e.a)));
                minH = h;
                maxH = h;
            }
            DrawScope placeable = measurable.measure(LayoutNode.Limits.of(minW, maxW, minH, maxH));
            // The child's own size is reported without re-constraining it, and the child sits at
            // the origin.
            return scope.layout(placeable.width, placeable.height, null, placeAt(placeable, 0, 0));
        }
    }

    /** A placement block that places one placeable at x, y. */
    static Transform placeAt(DrawScope placeable, int x, int y) {
        // The block captures placeable, x and y, and places the child when it is run with a placer
        // after measure has returned.
        return new Transform() {
            @Override
            public Object invoke(Object placer) {
                ((DrawScope.Placer) placer).placeRelative(placeable, x, y);
                return Unit.INSTANCE;
            }
        };
    }

    /** Clips what draws after it to the shape's outline (the bounds when the shape gives none). */
    static final class ClipNode extends ElemNode implements LayoutNode.Draw {
        ClipNode(Elem element) {
            super(element);
        }

        @Override
        public void draw(DrawScope scope) {
            android.graphics.Canvas canvas = scope.getCanvas();
            // The save count lets restoreToCount undo the clip in the finally block, even when
            // drawContent throws.
            int save = canvas.save();
            Path path = outlinePath(this.element.x, scope);
            if (path != null) {
                canvas.clipPath(path);
            } else {
                // With no outline path the clip falls back to the node's own bounds.
                canvas.clipRect(0, 0, scope.width, scope.height);
            }
            try {
                scope.drawContent();
            } finally {
                canvas.restoreToCount(save);
            }
        }
    }

    /**
     * The outline of shape at the scope's size as an android Path: the shape's
     * createOutline(size, direction, density) result, read for a path (a rounded rect outline is
     * one: the shapes give their outline as a PathWrapper) or a rect; null when the shape gives
     * neither.
     */
    static Path outlinePath(Object shape, DrawScope scope) {
        if (shape == null) {
            return null;
        }
        Object outline = null;
        // The shape is reached by reflection: the first public method named createOutline with
        // three parameters found by getMethods is called.
        for (Method m : shape.getClass().getMethods()) {
            if (m.getName().equals("createOutline") && m.getParameterCount() == 3) {
                try {
                    // The packed size is boxed to a Long here and unboxed by invoke for a long
                    // parameter.
                    outline = m.invoke(shape, scope.getSize(), scope.getLayoutDirection(), scope);
                } catch (ReflectiveOperationException | IllegalArgumentException e) {
                    outline = null;
                }
                // The search stops at the first createOutline found, even if calling it failed.
                break;
            }
        }
        if (outline == null) {
            return null;
        }
        // This Path is only filled and returned when a RectValue is found.
        Path path = new Path();
        // The outline's public fields are scanned, and the first one holding a Path, PathWrapper
        // or RectValue decides. A PathWrapper returned by createOutline is found through its own
        // public path field.
        for (Field f : outline.getClass().getFields()) {
            try {
                Object value = f.get(outline);
                if (value instanceof Path) {
                    return (Path) value;
                }
                if (value instanceof PathWrapper) {
                    return ((PathWrapper) value).path;
                }
                if (value instanceof RectValue) {
                    RectValue r = (RectValue) value;
                    path.addRect(r.left, r.top, r.right, r.bottom, Path.Direction.CW);
                    return path;
                }
            } catch (IllegalAccessException e) {
                // not readable
            }
        }
        // An outline with no such field also gives null, and draw clips to the bounds.
        return null;
    }

    /** Calls onClick when a press that started inside is released inside. */
    static final class ClickNode extends ElemNode implements LayoutNode.Pointer {
        boolean pressed;

        ClickNode(Elem element) {
            super(element);
        }

        @Override
        public boolean onPointerEvent(MotionEvent event, long position, long size) {
            // A disabled node ignores every event and never reports one as consumed.
            if (!this.element.flag) {
                return false;
            }
            // position holds x's float bits in its high 32 bits and y's in its low 32 bits.
            float x = Float.intBitsToFloat((int) (position >> 32));
            float y = Float.intBitsToFloat((int) position);
            // size holds the integer width high and the height low. The right and bottom edges
            // count as outside: x equal to the width is out.
            boolean inside = x >= 0 && y >= 0 && x < (int) (size >> 32) && y < (int) size;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A press is armed only when ACTION_DOWN lands inside.
                    this.pressed = inside;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Leaving the bounds disarms the press, and coming back does not arm it again,
                    // so a drag out and back in gives no click.
                    if (!inside) {
                        this.pressed = false;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                    // A click needs an armed press and a release inside; only then is true
                    // returned to mark the event as consumed.
                    boolean click = this.pressed && inside;
                    this.pressed = false;
                    if (click) {
                        FunctionCalls.call(this.element.x);
                    }
                    return click;
                default:
                    // Any other action, such as ACTION_CANCEL or a second pointer, disarms the
                    // press.
                    this.pressed = false;
                    return false;
            }
        }

        @Override
        public void onCancelPointerInput() {
            // A cancelled gesture disarms the press, so a later ACTION_UP cannot click.
            this.pressed = false;
        }
    }

    /** A failed entry lookup as the operation's result: a volume failure labelled operation. */
    public static FailedResult resultFor(String operation, PropertyValue outcome) {
        // The work is done by ByteReader.errorResult, which receives both arguments unchanged.
        return ByteReader.errorResult(operation, outcome);
    }

    /** A failed document operation as its result: a volume failure labelled operation. */
    public static FailedResult errorResult(String operation, Object outcome) {
        // The message is the operation, a colon and the outcome's string form: operation "read"
        // with outcome NOT_FOUND gives "read: NOT_FOUND", and a null outcome gives "read: null".
        return new VolumeFailure(operation + ": " + outcome);
    }

    // ---- semantics-node questions of the accessibility node builder (NodeSemantics) ----

    public static boolean isEnabledNode(HitTestResult node) {
        return NodeSemantics.isEnabled(node);
    }

    public static AnnotatedText getAnnotatedText(HitTestResult node) {
        return NodeSemantics.infoText(node);
    }

    public static String getStateDescription(HitTestResult node, android.content.res.Resources resources) {
        return NodeSemantics.stateDescription(node, resources);
    }

    public static boolean isCheckable(HitTestResult node) {
        return NodeSemantics.isCheckable(node);
    }

    /** An Image-role node keeps its class name only as an unmerged leaf (or when it merges). */
    public static boolean isNonInteractiveRole(HitTestResult node) {
        return NodeSemantics.isUnmergedLeaf(node);
    }

    public static boolean isScreenReaderFocusable(HitTestResult node, android.content.res.Resources resources) {
        return NodeSemantics.isScreenReaderFocusable(node, resources);
    }
}
