/*
 * One entry of an NTFS directory index node: the file reference it lists, its key (the
 * $FILE_NAME value, whose name NTFS sorts by) and the child node link of a branch entry (null in
 * a leaf). Files call the reference fileReference and the key content. Its size is the bytes it
 * takes in a node: the 16-byte header and key rounded up to 8, plus 8 for a child VCN.
 */
package unnamed;

public final class IndexEntry {
    public final long fileRef;
    public final long fileReference;
    public final byte[] key;
    public final byte[] content;
    public final RunEntry child;
    /** The file name in the key. */
    public final String name;

    public IndexEntry(long fileRef, byte[] key, RunEntry child) {
        this.fileRef = fileRef;
        this.fileReference = fileRef;
        this.key = key;
        this.content = key;
        this.child = child;
        this.name = nameOf(key);
    }

    /** The name in a $FILE_NAME key, or "" for a key too short to hold the name it declares. */
    private static String nameOf(byte[] key) {
        if (key.length < 66 || 66 + (key[64] & 0xFF) * 2 > key.length) {
            return "";
        }
        return NtfsRecords.readName(key);
    }

    /** Bytes this entry takes in an index node, for example 88 for a 66-byte key with a child. */
    public int size() {
        return NtfsRecords.alignUp(16 + this.key.length, 8) + (this.child != null ? 8 : 0);
    }

    public int getSize() {
        return size();
    }

    public int sizeInBytes() {
        return size();
    }

    @Override
    public String toString() {
        return "IndexEntry(fileRef=" + this.fileRef + ", name=" + this.name + ", child=" + this.child + ")";
    }
}
