/*
 * The drive list's item content: for item index it draws that drive's card,
 * ResultUtils.DriveStateLine with the list's callbacks.
 */
package unnamed;

import java.util.List;

public final class DriveListItemContent {
    private final List items;
    private final DriveListCallbacks callbacks;

    public DriveListItemContent(List items, DriveListCallbacks callbacks) {
        this.items = items;
        this.callbacks = callbacks;
    }

    /** (item scope, index, composer, changed): the card of items[index]. */
    public final Object invoke(Object itemScope, Object index, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = ((Number) changedArg).intValue();
        int position = ((Number) index).intValue();
        int dirty = changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(position) ? 32 : 16;
        }
        if (composer.N(dirty & 1, (dirty & 0x91) != 0x90)) {
            FinishWindowsState drive = (FinishWindowsState) this.items.get(position);
            ResultUtils.DriveStateLine(drive, this.callbacks, composer, 0);
        } else {
            composer.Q();
        }
        return ur2.a;
    }
}
