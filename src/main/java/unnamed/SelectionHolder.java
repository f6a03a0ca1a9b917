/*
 * A current selection: anchor is where it starts (null when it has none).
 */
package unnamed;

public class SelectionHolder {
    public SelectionAnchor anchor;

    public SelectionHolder(SelectionAnchor anchor) {
        this.anchor = anchor;
    }
}
