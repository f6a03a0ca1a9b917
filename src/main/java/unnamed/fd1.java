/*
 * Helpers the compiler merged under the letter name fd1. Padding modifiers (dp): Z padding with
 * Kotlin's default mask (bits 1, 2, 4, 8 leave start/top/end/bottom at 0), W padding(horizontal,
 * vertical), X the same with a default mask, V padding(all), U padding(PaddingValues). Clicks and
 * clips: t clickable(enabled, label, role, onClick) with a default mask, r clickable with an
 * interaction source and indication, u clip(shape). j0 is roundToInt. The work is SizeModifiers'.
 * Buttons: b is Button, c the tinted/outlined Button (with a border), i TextButton, each with
 * Kotlin's default mask (bit 2 enabled, 3 shape, 4 colors, 6 border, 7 content padding): a
 * surface of the shape filled with the colors' container color, clickable, holding a centred row
 * (at least 58 x 40 dp, inside the content padding) whose content sees the content color and the
 * label text style; d(mask) is the PaddingValues(horizontal = 16 dp) a button row uses. n0 is
 * the text field's stylus handwriting modifier (a stylus drag beyond the touch slop calls the
 * callback; nothing when disabled or when the field shows no keyboard).
 */
package unnamed;

public final class fd1 {
    private fd1() {
    }

    public static uf1 Z(uf1 modifier, float start, float top, float end, float bottom, int mask) {
        return SizeModifiers.paddingEach((ChainableModifier) modifier, start, top, end, bottom, mask);
    }

    public static uf1 W(uf1 modifier, float horizontal, float vertical) {
        return SizeModifiers.paddingHV((ChainableModifier) modifier, horizontal, vertical);
    }

    public static uf1 X(uf1 modifier, float horizontal, float vertical, int mask) {
        return SizeModifiers.paddingHVDefault((ChainableModifier) modifier, horizontal, vertical, mask);
    }

    public static uf1 V(uf1 modifier, float all) {
        return SizeModifiers.padding((ChainableModifier) modifier, all);
    }

    public static uf1 U(uf1 modifier, DrawPadding padding) {
        return SizeModifiers.padding((ChainableModifier) modifier, padding.start, padding.top, padding.end, padding.bottom);
    }

    public static uf1 t(uf1 modifier, boolean enabled, String onClickLabel, Object role, Object onClick, int mask) {
        return SizeModifiers.t((ChainableModifier) modifier, enabled, onClickLabel, role, onClick, mask);
    }

    /** clickable(interactionSource, indication, enabled, role, onClick). */
    public static uf1 r(uf1 modifier, MutableInteractionSource interactionSource, Object indication, boolean enabled, Object role, Object onClick) {
        return SizeModifiers.clickable((ChainableModifier) modifier, enabled, null, role, onClick, 0);
    }

    public static uf1 u(uf1 modifier, Object shape) {
        return SizeModifiers.u((ChainableModifier) modifier, shape);
    }

    public static int j0(float value) {
        return SizeModifiers.roundToInt(value);
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    public static void b(zq0 onClick, uf1 modifier, boolean enabled, w62 shape, ButtonColors colors, Object elevation, lm border,
            PaddingValues contentPadding, fv content, js0 composer, int changed, int defaults) {
        button(-1934167200, onClick, modifier, (defaults & 4) != 0 || enabled, (defaults & 8) != 0 ? null : shape,
                (defaults & 0x10) != 0 ? null : colors, (defaults & 0x40) != 0 ? null : border,
                (defaults & 0x80) != 0 ? ButtonDefaults.a : contentPadding, content, composer);
    }

    /**
     * The tinted Button with a border (OutlinedButton): the same parameters without elevation; by
     * default it has no container, its content in the content color.
     */
    public static void c(zq0 onClick, uf1 modifier, boolean enabled, w62 shape, ButtonColors colors, lm border, Object unused,
            fv content, js0 composer, int changed, int defaults) {
        ButtonColors outlinedColors = (defaults & 0x10) != 0 || colors == null ? new ButtonColors(0L, gy0.contentColor(composer), 0L,
                ColorCodec.copyWithAlpha(0.38f, gy0.contentColor(composer))) : colors;
        button(-1776134358, onClick, modifier, (defaults & 4) != 0 || enabled, (defaults & 8) != 0 ? null : shape,
                outlinedColors, (defaults & 0x40) != 0 ? null : border, ButtonDefaults.a, content, composer);
    }

    /** TextButton: no container, the content color for the text. */
    public static void i(zq0 onClick, uf1 modifier, boolean enabled, w62 shape, ButtonColors colors, Object border,
            fv content, js0 composer, int changed, int defaults) {
        ButtonColors textColors = (defaults & 0x10) != 0 || colors == null ? new ButtonColors(0L, gy0.contentColor(composer), 0L,
                ColorCodec.copyWithAlpha(0.38f, gy0.contentColor(composer))) : colors;
        button(-1313324758, onClick, modifier, (defaults & 4) != 0 || enabled, (defaults & 8) != 0 ? null : shape, textColors,
                (defaults & 0x40) != 0 || !(border instanceof lm) ? null : (lm) border, new PaddingValues(12f, 8f, 12f, 8f), content, composer);
    }

    /** PaddingValues(horizontal = 16.dp, vertical = 0.dp) with the default mask (bit 1 horizontal, bit 2 vertical at 0). */
    public static PaddingValues d(int mask) {
        float horizontal = (mask & 1) != 0 ? 0f : 16f;
        return new PaddingValues(horizontal, 0f, horizontal, 0f);
    }

    private static void button(int key, zq0 onClick, uf1 modifier, boolean enabled, w62 shape, ButtonColors colors, lm border,
            DrawPadding contentPadding, fv content, js0 composer) {
        composer.V(key);
        w62 buttonShape = shape != null ? shape : x62.a;
        ButtonColors buttonColors = colors != null ? colors : ButtonDefaults.a(gy0.contentColor(composer), ColorCodec.fromArgb(0xFFFFFFFF), 0L, 0L, composer, 12);
        long container = buttonColors.containerColor(enabled);
        long contentColor = buttonColors.contentColor(enabled);
        uf1 surface = j53.n(modifier != null ? modifier : rf1.a, container, buttonShape);
        if (border != null && border.color != ColorCodec.Unspecified) {
            surface = bt.P(surface, border.width, border.color, buttonShape);
        }
        surface = SizeModifiers.clickable((ChainableModifier) u(surface, buttonShape), enabled, null, null, onClick, 0);
        uf1 row = U(je2.a(rf1.a, ButtonDefaults.c, ButtonDefaults.d), contentPadding);
        gr2 typography = (gr2) composer.j(ir2.a);
        wn2 labelStyle = ((wn2) composer.j(cn2.LocalTextStyle)).d(typography.m);
        zm.layout(composer, surface, MeasureState.boxPolicy(lt0.l, true), () ->
                j53.provide(composer, new Object[]{gy0.LocalContentColor.a(Long.valueOf(contentColor)), cn2.LocalTextStyle.a(labelStyle)}, () ->
                        zm.layout(composer, row, b72.a(bt.c, lt0.r, composer, 0), () ->
                                content.f(RowScope.INSTANCE, composer, Integer.valueOf(6)))));
        composer.p(false);
    }

    /** The receiver a row's content gets (Compose's RowScope): weight(modifier, weight, fill). */
    public static final class RowScope implements unnamed.RowScope {
        public static final RowScope INSTANCE = new RowScope();

        private RowScope() {
        }

        public uf1 weight(uf1 modifier, float weight, boolean fill) {
            return modifier.c(new a61(weight, fill));
        }
    }

    /** Modifier.stylusHandwriting(enabled && showKeyboard, onHandwritingSlopExceeded). */
    public static uf1 n0(boolean enabled, boolean showKeyboard, zq0 onSlopExceeded) {
        if (!enabled || !showKeyboard) {
            return rf1.a;
        }
        return new HandwritingElement(onSlopExceeded);
    }

    static final class HandwritingElement extends NodeElement4 {
        final zq0 callback;

        HandwritingElement(zq0 callback) {
            this.callback = callback;
        }

        @Override
        public Node2 create() {
            return new HandwritingNode(this.callback);
        }

        @Override
        public void update(Node2 node) {
            ((HandwritingNode) node).callback = this.callback;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof HandwritingElement && ((HandwritingElement) obj).callback == this.callback;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this.callback);
        }
    }

    /** Watches stylus drags: past the slop (8 dp) it reports once per gesture and consumes the rest. */
    static final class HandwritingNode extends Node2 implements LayoutNode.Pointer {
        zq0 callback;
        float downX;
        float downY;
        boolean tracking;
        boolean started;

        HandwritingNode(zq0 callback) {
            this.callback = callback;
        }

        @Override
        public boolean onPointerEvent(android.view.MotionEvent event, long position, long size) {
            if (event.getToolType(0) != android.view.MotionEvent.TOOL_TYPE_STYLUS) {
                return false;
            }
            switch (event.getActionMasked()) {
                case android.view.MotionEvent.ACTION_DOWN:
                    this.downX = event.getX();
                    this.downY = event.getY();
                    this.tracking = true;
                    this.started = false;
                    return false;
                case android.view.MotionEvent.ACTION_MOVE:
                    if (this.tracking && !this.started) {
                        float slop = 8f;
                        if (this.layoutNode instanceof LayoutNode && ((LayoutNode) this.layoutNode).owner != null) {
                            slop = ((LayoutNode) this.layoutNode).owner.toPx(8f);
                        }
                        float dx = event.getX() - this.downX;
                        float dy = event.getY() - this.downY;
                        if (dx * dx + dy * dy > slop * slop) {
                            this.started = true;
                            FunctionCalls.call(this.callback);
                        }
                    }
                    return this.started;
                default:
                    boolean consumed = this.started;
                    this.tracking = false;
                    this.started = false;
                    return consumed;
            }
        }

        @Override
        public void onCancelPointerInput() {
            this.tracking = false;
            this.started = false;
        }
    }

    /** value.toDuration(unit): the raw Duration long (see Duration). */
    public static long q0(long value, ra0 unit) {
        return Duration.of(value, unit);
    }

    /**
     * updateThreadContext(context, countOrElement) (H8): installs the context's
     * ThreadContextElements on this thread; the old states to give i0 (null when there are none).
     */
    public static Object y0(xz context, Object countOrElement) {
        java.util.ArrayList<Object[]> saved = new java.util.ArrayList<>();
        context.q(new or0() {
            @Override
            public Object g(Object acc, Object element) {
                if (element instanceof ThreadContextElement) {
                    saved.add(new Object[]{element, ((ThreadContextElement) element).updateThreadContext(context)});
                }
                return acc;
            }
        }, null);
        return saved.isEmpty() ? null : saved;
    }

    /** restoreThreadContext(context, oldState) (H8): undoes y0, last installed first. */
    @SuppressWarnings("unchecked")
    public static void i0(xz context, Object oldState) {
        if (oldState == null) {
            return;
        }
        java.util.ArrayList<Object[]> saved = (java.util.ArrayList<Object[]>) oldState;
        for (int index = saved.size() - 1; index >= 0; index--) {
            Object[] entry = saved.get(index);
            ((ThreadContextElement) entry[0]).restoreThreadContext(context, entry[1]);
        }
    }

    /**
     * Why label cannot name a volume of mode, or null: longer than mode.i (UTF-8 bytes for ext4
     * and APFS, characters otherwise), empty where a Mac preset needs a name, a control or
     * reserved character, ':' or '/' on a Mac target, anything but printable ASCII for exFAT and
     * ext4.
     */
    public static l41 R(String label, ConvertMode mode) {
        boolean mac = mode.h != null;
        int length = mode == ConvertMode.EXT4 || mode == ConvertMode.APFS
                ? label.getBytes(java.nio.charset.StandardCharsets.UTF_8).length : label.length();
        if (length > mode.i) {
            return l41.TOO_LONG;
        }
        if (label.isEmpty()) {
            return mac ? l41.EMPTY : null;
        }
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt(i);
            if (mac && (c == ':' || c == '/')) {
                return l41.MAC_CHAR;
            }
            if (Character.isISOControl(c) || "\"*/:<>?\\|".indexOf(c) >= 0) {
                return l41.BAD_CHAR;
            }
            if ((mode == ConvertMode.EXFAT || mode == ConvertMode.EXT4) && (c < ' ' || c >= '\u007f')) {
                return l41.NOT_ASCII;
            }
        }
        return null;
    }

    /**
     * A read of the document name that could not run, from the lookup's answer: the answer's text
     * (the reason the file could not be opened or read) after the name.
     */
    public static ReadResult j(String name, PropertyValue value) {
        Object reason = value instanceof BooleanPropertyValue ? ((BooleanPropertyValue) value).value
                : value instanceof StringPropertyValue ? ((StringPropertyValue) value).value : value;
        return new ReadRejected(name + ": " + reason);
    }

    /**
     * The platform text context-menu toolbar provider (platformTextContextMenuToolbarProvider),
     * anchored by coordinates (a zq0 giving the content's layout coordinates), remembered with it.
     */
    public static TextMenuProvider a0(zq0 coordinates, js0 composer, int changed) {
        boolean invalid = composer.h(coordinates);
        Object remembered = composer.K();
        if (invalid || remembered == cw.a) {
            remembered = new TextMenuProvider(TextMenuProvider.TOOLBAR, coordinates);
            composer.f0(remembered);
        }
        return (TextMenuProvider) remembered;
    }

    /**
     * ProvideDefaultPlatformTextContextMenuToolbarProvider(modifier, content): content, in a box
     * over modifier that passes the minimum constraints on, sees the platform toolbar provider in
     * wk2.b, anchored to the box's layout coordinates.
     */
    public static void g(uf1 modifier, fv content, js0 composer, int changed) {
        composer.W(-1707290290);
        Object remembered = composer.K();
        if (remembered == cw.a) {
            remembered = new cw1(null, s62.B);
            composer.f0(remembered);
        }
        mi1 state = (mi1) remembered;
        TextMenuProvider toolbar = a0(new StateCallback(state, 27), composer, 0);
        j53.c(wk2.b.a(toolbar), f21.H(-1707290291, new PartitionListContent(modifier, state, content, null, toolbar.coordinates), composer),
                composer, 56);
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new or0() {
                @Override
                public Object invoke(Object c, Object ch) {
                    fd1.g(modifier, content, (js0) c, RecomposeScope.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            };
        }
    }
}
