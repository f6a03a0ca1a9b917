/*
 * An HFS+ folder found through its thread record: the id of the folder it sits in (folderId), its
 * name, and its catalog folder record (buffer) with the offset where the record's data starts.
 */
package unnamed;

public final class ThreadRecord {
    public final long folderId;
    public final String name;
    public final byte[] buffer;
    public final int offset;

    public ThreadRecord(long folderId, String name, byte[] buffer) {
        this.folderId = folderId;
        this.name = name;
        this.buffer = buffer;
        int keyEnd = ByteReader2.readUint16BE(0, buffer) + 2;
        this.offset = keyEnd + (keyEnd & 1);
    }

    @Override
    public String toString() {
        return "ThreadRecord(folderId=" + folderId + ", name=" + name + ")";
    }
}
