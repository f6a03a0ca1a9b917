/*
 * Compose's SemanticsActions keys as the accessibility node builder reads them: the click keys
 * are SemanticsActions'/SemanticsKeys' own objects; the text, progress, scroll, expand/collapse,
 * dismiss and custom action keys are declared here (no semantics block in this app sets them).
 */
package unnamed;

public final class NodeActions extends SemanticsActions {
    public static final SemanticsKey ON_LONG_CLICK = SemanticsKeys.ON_LONG_CLICK;
    public static final SemanticsKey GET_TEXT_LAYOUT_RESULT = new SemanticsKey("GetTextLayoutResult");
    public static final SemanticsKey SET_PROGRESS = new SemanticsKey("SetProgress");
    public static final SemanticsKey SCROLL_BY = new SemanticsKey("ScrollBy");
    public static final SemanticsKey SET_SELECTION = new SemanticsKey("SetSelection");
    public static final SemanticsKey SET_TEXT = new SemanticsKey("SetText");
    public static final SemanticsKey ON_IME_ACTION = new SemanticsKey("PerformImeAction");
    public static final SemanticsKey COPY_TEXT = new SemanticsKey("CopyText");
    public static final SemanticsKey CUT_TEXT = new SemanticsKey("CutText");
    public static final SemanticsKey PASTE_TEXT = new SemanticsKey("PasteText");
    public static final SemanticsKey EXPAND = new SemanticsKey("Expand");
    public static final SemanticsKey COLLAPSE = new SemanticsKey("Collapse");
    public static final SemanticsKey DISMISS = new SemanticsKey("Dismiss");
    public static final SemanticsKey CUSTOM_ACTIONS = new SemanticsKey("CustomActions");

    private NodeActions() {
    }
}
