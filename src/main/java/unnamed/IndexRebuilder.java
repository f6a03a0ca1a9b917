/*
 * The edit a folder index rebuild applies to the folder's record bytes: it saves the index into
 * them, taking clusters for new index blocks from the writer's cluster bitmap, and leaves the
 * IndexResult (the encoded blocks) in result for the writer to stage with setIndex. An index that
 * does not fit the record throws IndexUpdateException.
 */
package unnamed;

public final class IndexRebuilder implements Transform {
    public final Holder result;
    public final NtfsIndex index;
    public final NtfsWriter writer;
    public final int kind;

    public IndexRebuilder(Holder result, NtfsIndex index, NtfsWriter writer, int kind) {
        this.result = result;
        this.index = index;
        this.writer = writer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object record) {
        IndexResult saved = this.index.saveToRecord((byte[]) record, this.writer.mft.bitmap());
        if (saved == null) {
            throw new IndexUpdateException("the rebuilt folder index does not fit its record");
        }
        this.result.value = saved;
        return Unit.INSTANCE;
    }
}
