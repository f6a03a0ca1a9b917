/*
 * Answers a yes-or-no question about a ConditionSource, chosen by kind. Kinds 0 and 1 return false
 * when there is no source and otherwise defer to kind 2, which reports whether the source's text
 * equals the text at the current selection anchor.
 */
package unnamed;

public final class ConditionCheck implements ActionCallback {
    public final int kind;
    public final ConditionSource source;

    public ConditionCheck(ConditionSource conditionSource, int kind) {
        this.kind = kind;
        this.source = conditionSource;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean fallback = false;
        ConditionSource conditionSource = this.source;
        switch (kind) {
            case 0:
                return conditionSource != null ? ((Boolean) new ConditionCheck(conditionSource, 2).invoke()).booleanValue() : fallback;
            case 1:
                return conditionSource != null ? ((Boolean) new ConditionCheck(conditionSource, 2).invoke()).booleanValue() : fallback;
            default: {
                ComposeText composeText = conditionSource.text;
                SelectionHolder holder = (SelectionHolder) conditionSource.selection.getValue();
                SelectionAnchor anchor;
                ComposeText selectedText;
                // When the holder or its anchor is missing, the source text is compared with null.
                if (holder != null && (anchor = holder.anchor) != null) {
                    selectedText = anchor.text;
                } else {
                    selectedText = null;
                }
                return Objects2.equal(composeText, selectedText);
            }
        }
    }
}
