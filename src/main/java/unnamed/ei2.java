/*
 * Material's Surface under its letter name: a(modifier, shape, color, contentColor,
 * tonalElevation, shadowElevation, content, composer, changed, defaults) emits one box node filled
 * with color in the shape (the bounds when the shape is left out), clipped to it, and runs
 * content inside it with LocalContentColor set to contentColor (the current content colour when
 * that is left out). Defaults bits: 1 modifier, 2 shape, 8 content colour. The box passes its
 * minimum constraints on to the content, as Surface does; the elevations draw nothing here.
 */
package unnamed;

public final class ei2 {
    private ei2() {
    }

    public static void a(uf1 modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, js0 composer, int changed, int defaults) {
        composer.V(-513881741);
        uf1 base = (defaults & 1) != 0 || modifier == null ? rf1.a : modifier;
        w62 outline = (defaults & 2) != 0 || !(shape instanceof w62) ? null : (w62) shape;
        long foreground = (defaults & 8) != 0 ? gy0.contentColor(composer) : contentColor;
        uf1 background = j53.n(base, color, outline);
        uf1 surface = outline != null ? SizeModifiers.clip(background, outline) : background;
        j53.provide(composer, new Object[] {gy0.LocalContentColor.a(Long.valueOf(foreground))},
                () -> zm.layout(composer, surface, MeasureState.boxPolicy(lt0.h, true),
                        () -> FunctionCalls.call(content, composer, Integer.valueOf(0))));
        composer.p(false);
    }
}
