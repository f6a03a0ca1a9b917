/*
 * A holder several decompiled users share, each through its own members: the restored values of
 * a saved state (map), the callbacks of the settings screen (callback, transform and the two
 * toggles, each untyped and cast by the caller), a list of scored items that MaxScoreProvider
 * searches for the best score, and the atomic flags word of a slot counter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class ItemContainer {
    public final Map map;
    public final Object callback;
    public final Object transform;
    public final Object vibrateToggle;
    public final Object partitionsToggle;
    public final ArrayList items = new ArrayList();
    public final AtomicFlags flags = new AtomicFlags(0);

    /** A saved state's restored values. */
    public ItemContainer(Map map) {
        this(map, null, null, null, null);
    }

    /** The settings screen's callbacks. */
    public ItemContainer(Object callback, Object transform, Object vibrateToggle, Object partitionsToggle) {
        this(null, callback, transform, vibrateToggle, partitionsToggle);
    }

    private ItemContainer(Map map, Object callback, Object transform, Object vibrateToggle, Object partitionsToggle) {
        this.map = map;
        this.callback = callback;
        this.transform = transform;
        this.vibrateToggle = vibrateToggle;
        this.partitionsToggle = partitionsToggle;
    }
}
