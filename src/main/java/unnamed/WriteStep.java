/*
 * One step of an ext4 format as the formatter lists it: runs FsInitTask's step of the same kind
 * (0 scrub, 2 directories and first inode table, 3 journal, other kinds flush) on the writer.
 */
package unnamed;

public final class WriteStep implements zq0 {
    public final FsState state;
    public final int kind;

    public WriteStep(FsState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return new FsInitTask(this.state, this.kind).a();
    }
}
