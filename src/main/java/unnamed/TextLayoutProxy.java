/*
 * A text field's layout result as its state keeps it (Compose's TextLayoutResultProxy): the
 * layout of the field's visible text.
 */
package unnamed;

public final class TextLayoutProxy {
    public final TextLayoutResult layout;

    public TextLayoutProxy(TextLayoutResult layout) {
        this.layout = layout;
    }
}
