/*
 * An edit of a file record's bytes for NtfsWriter.writeRecord, chosen by kind. Kind 11 (the last
 * step of a move or rename) makes the record read back from the volume equal to the record
 * replaceEntry prepared (ReplaceResult.updatedRecord: the new name and times), so the final
 * write carries exactly that image; it answers null when the sizes differ.
 */
package unnamed;

public final class RecordUpdater implements Transform {
    public final int kind;
    public final Object source;

    public RecordUpdater(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke(Object record) {
        byte[] bytes = (byte[]) record;
        switch (this.kind) {
            case 11: {
                byte[] prepared = ((ReplaceResult) this.source).updatedRecord.bytes;
                if (prepared.length != bytes.length) {
                    return null;
                }
                System.arraycopy(prepared, 0, bytes, 0, bytes.length);
                return Unit.INSTANCE;
            }
            default:
                throw new UnsupportedOperationException("record edit kind " + this.kind);
        }
    }
}
