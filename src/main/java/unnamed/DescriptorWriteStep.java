/*
 * The ext4 format steps that need the built group descriptor table: kind 0 writes every group's
 * block and inode bitmaps and the descriptor table with its backups, kind 1 writes the superblock
 * and its backups with the free block and inode counts.
 */
package unnamed;

public final class DescriptorWriteStep implements zq0 {
    public final FsState state;
    public final DescriptorTable table;
    public final long freeInodes;
    public final int kind;

    public DescriptorWriteStep(FsState state, DescriptorTable table, long freeInodes, int kind) {
        this.state = state;
        this.table = table;
        this.freeInodes = freeInodes;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        if (this.kind == 0) {
            return this.state.writeDescriptors(this.table);
        }
        return this.state.writeSuperblocks(this.table.freeBlocks, this.freeInodes);
    }
}
