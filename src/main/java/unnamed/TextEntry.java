/*
 * One selectable text in a selection (Compose's SelectableInfo): its id and its layout result,
 * whose layout input holds the text laid out. Boundary functions (DrawProvider.measureLabel) read
 * info.layout.text.
 */
package unnamed;

public final class TextEntry {
    /** The layout result of the selectable's text; layout is what it was laid out from. */
    public static final class Result {
        public final Input layout;

        public Result(Input layout) {
            this.layout = layout;
        }
    }

    /** The layout input: the text laid out. */
    public static final class Input {
        public final String text;

        public Input(String text) {
            this.text = text;
        }
    }

    public final long selectableId;
    public final Result info;

    public TextEntry(long selectableId, Result info) {
        this.selectableId = selectableId;
        this.info = info;
    }

    /** The info of the selectable with this id laying out text. */
    public TextEntry(long selectableId, String text) {
        this(selectableId, new Result(new Input(text)));
    }
}
