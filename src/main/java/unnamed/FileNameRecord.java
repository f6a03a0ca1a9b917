/*
 * A parsed NTFS $FILE_NAME value: the parent directory's record number and sequence, the
 * modification time, the real size, the file attribute flags, the namespace (0 POSIX, 1 Win32,
 * 2 DOS, 3 Win32+DOS) and the name. sequence is the parent sequence under another name.
 */
package unnamed;

public final class FileNameRecord {
    public final long parentRecord;
    public final int parentSequence;
    public final int sequence;
    /** The parent reference as stored on disk: sequence in the top 16 bits, record below. */
    public final long parentRef;
    public final long modified;
    public final long realSize;
    public final int flags;
    public final int namespace;
    public final String name;

    public FileNameRecord(long parentRecord, int parentSequence, long modified, long realSize, int flags, int namespace, String name) {
        this.parentRecord = parentRecord;
        this.parentSequence = parentSequence;
        this.sequence = parentSequence;
        this.parentRef = NtfsRecords.fileReference(parentSequence, parentRecord);
        this.modified = modified;
        this.realSize = realSize;
        this.flags = flags;
        this.namespace = namespace;
        this.name = name;
    }

    public final boolean isDirectory() {
        return (this.flags & 0x10000000) != 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileNameRecord)) {
            return false;
        }
        FileNameRecord that = (FileNameRecord) other;
        return this.parentRecord == that.parentRecord && this.parentSequence == that.parentSequence
                && this.modified == that.modified && this.realSize == that.realSize && this.flags == that.flags
                && this.namespace == that.namespace && this.name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.parentRecord);
        hash = hash * 31 + Integer.hashCode(this.parentSequence);
        hash = hash * 31 + Long.hashCode(this.modified);
        hash = hash * 31 + Long.hashCode(this.realSize);
        hash = hash * 31 + Integer.hashCode(this.flags);
        hash = hash * 31 + Integer.hashCode(this.namespace);
        return hash * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "FileName(parentRecord=" + this.parentRecord + ", parentSequence=" + this.parentSequence
                + ", modified=" + this.modified + ", realSize=" + this.realSize + ", flags=" + this.flags
                + ", namespace=" + this.namespace + ", name=" + this.name + ")";
    }
}
