/*
 * One end of a selection: the text it lies in.
 */
package unnamed;

public class SelectionAnchor {
    public final ComposeText text;

    public SelectionAnchor(ComposeText text) {
        this.text = text;
    }
}
