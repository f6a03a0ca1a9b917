/*
 * A text context-menu provider (Compose's TextContextMenuProvider) as the default ones are built
 * for wk2's locals: kind DROPDOWN (the menu shown at the pointer) or TOOLBAR (the floating toolbar,
 * anchored by coordinates: a zq0 giving the layout coordinates of the content it covers, null
 * before the content is placed). Nothing in this tree opens a text context menu through these
 * locals, so a provider carries only its kind and anchor.
 */
package unnamed;

public final class TextMenuProvider {
    public static final Integer DROPDOWN = 0;
    public static final Integer TOOLBAR = 1;

    public final int kind;
    public final zq0 coordinates;

    public TextMenuProvider(int kind, zq0 coordinates) {
        this.kind = kind;
        this.coordinates = coordinates;
    }

    /** The coordinates the toolbar anchors to, or null (dropdown, or content not placed yet). */
    public Object anchor() {
        return this.coordinates != null ? this.coordinates.invoke() : null;
    }

    /** The providers' content: Box(modifier, propagateMinConstraints = true) { content() }. */
    static void box(uf1 modifier, fv content, js0 composer) {
        zm.layout(composer, modifier, zm.d(lt0.h, true), () -> content.g(composer, 0));
    }
}
