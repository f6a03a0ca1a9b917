/*
 * What ConditionCheck asks about: a text and the state holding the current selection (a
 * SelectionHolder, or null when nothing is selected).
 */
package unnamed;

public class ConditionSource {
    public ComposeText text;
    public final MutableState selection = new MutableState(null, null);
}
