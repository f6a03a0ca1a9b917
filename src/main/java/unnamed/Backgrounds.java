/*
 * Modifier.background(color, shape) under the name the screen lambdas call
 * (BackgroundModifiers.background).
 */
package unnamed;

public final class Backgrounds {
    private Backgrounds() {
    }

    public static <T> T background(uf1 modifier, long color, w62 shape) {
        return BackgroundModifiers.background(modifier, color, shape);
    }

    /**
     * Material's IconButton as ForgeSupport's header calls it (changed, content, onClick, composer,
     * modifier, colors, interactionSource, flag): a 48 dp circular clickable box (role Button)
     * with content centred in it. A null modifier is the empty one; colors and interactionSource
     * null are the defaults; the trailing flag of the shrunk signature is not read (the button is
     * always enabled).
     */
    public static void iconButton(int changed, fv content, Object onClick, Composer composer, Object modifier, Object colors,
            Object interactionSource, boolean flag) {
        uf1 base = modifier instanceof uf1 ? (uf1) modifier : rf1.a;
        uf1 sized = SizeModifiers.size(base, 48.0F);
        uf1 clipped = SizeModifiers.clip(sized, ShapeDefaults.circle);
        uf1 clickable = SizeModifiers.clickable(clipped, true, null, new NodeRole(0), onClick, 0);
        zm.layout(composer, clickable, MeasureState.boxPolicy(lt0.l, false), () -> content.invoke(composer, 0));
    }
}
