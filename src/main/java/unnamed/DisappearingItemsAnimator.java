/*
 * The lazy layout's item animator as its disappearing-items draw node uses it: the items still
 * animating out after leaving the list, and the lookahead scope it animates in; reset drops both
 * the items and their animations' state.
 */
package unnamed;

import java.util.ArrayList;

public final class DisappearingItemsAnimator {
    public final ArrayList disappearingItems = new ArrayList();
    public Object lookaheadScope;

    public void reset() {
        this.disappearingItems.clear();
    }
}
