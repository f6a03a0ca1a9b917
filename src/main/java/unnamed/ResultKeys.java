/*
 * The semantics keys PlatformUtils reads results through: DEFAULT_KEY is the getTextLayoutResult
 * action (NodeActions.GET_TEXT_LAYOUT_RESULT), whose provider fills a list with the text layout.
 */
package unnamed;

public final class ResultKeys {
    public static final ResultKey DEFAULT_KEY = NodeActions.GET_TEXT_LAYOUT_RESULT;

    private ResultKeys() {
    }
}
