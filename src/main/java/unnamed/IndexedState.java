/*
 * A mutable int index (ViewUtils.createIndexedState starts one at 0).
 */
package unnamed;

public final class IndexedState {
    public int index;

    public IndexedState(int index) {
        this.index = index;
    }
}
