/*
 * Collects the blocks an ext2/ext3 inode maps through its direct and indirect pointers (kind 11):
 * onBlock(logical, physical) skips holes (0), checks the block lies in the volume and appends it
 * to the runs, growing the last run when the block continues it both logically and physically.
 */
package unnamed;

import java.util.ArrayList;

public final class BlockCallback {
    public final ExtFileSystem volume;
    public final String context;
    public final ArrayList out;
    public final int kind;

    public BlockCallback(ExtFileSystem volume, String context, ArrayList out, int kind) {
        this.volume = volume;
        this.context = context;
        this.out = out;
        this.kind = kind;
    }

    public final void onBlock(long logical, long physical) {
        if (physical == 0L) {
            return;
        }
        this.volume.checkBlockRange(physical, 1L, this.context);
        int size = this.out.size();
        if (size > 0) {
            Extent last = (Extent) this.out.get(size - 1);
            if (last.logical + last.length == logical && last.physical + last.length == physical) {
                this.out.set(size - 1, new Extent(last.logical, last.physical, last.length + 1L));
                return;
            }
        }
        this.out.add(new Extent(logical, physical, 1L));
    }
}
