/*
 * Material shape tokens as UiUtils.kt resolves them: resolve(token, composer) is the theme's shape
 * for the token (ShapeKeys.resolve, Compose's ShapeKeyTokens.value) as a ShapeSpec; asSpec(shape)
 * gives any shape as a ShapeSpec.
 */
package unnamed;

public final class ShapeTokens {
    private ShapeTokens() {
    }

    public static ShapeSpec resolve(hd2 token, js0 composer) {
        return asSpec((w62) ShapeKeys.resolve(token, composer));
    }

    /** shape as a ShapeSpec: itself when it is one, else a ShapeSpec drawing its outline. */
    public static ShapeSpec asSpec(w62 shape) {
        if (shape instanceof ShapeSpec) {
            return (ShapeSpec) shape;
        }
        w62 outline = shape;
        return new ShapeSpec() {
            @Override
            public PathWrapper createOutline(long size, LayoutDirection layoutDirection, Density density) {
                return outline.createOutline(size, layoutDirection, density);
            }
        };
    }
}
