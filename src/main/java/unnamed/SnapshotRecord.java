/*
 * The current value of a snapshot-held list (the record of Compose's SnapshotStateList): list,
 * the items it holds now.
 */
package unnamed;

import java.util.ArrayList;

public final class SnapshotRecord {
    public ItemList list = new ItemList(0, new ArrayList());
}
