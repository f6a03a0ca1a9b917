/*
 * The tooltip anchor's semantics element in UiUtils.DrawTooltipLabel: Modifier.semantics with
 * mergeDescendants over the given properties (jb2's element).
 */
package unnamed;

public final class LabelSemanticsElement extends jb2.SemanticsElement {
    public LabelSemanticsElement(kr0 properties) {
        super(true, properties);
    }
}
