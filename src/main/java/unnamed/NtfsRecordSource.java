/*
 * The store NTFS writes go through, as the volume cache and the move action see it: the volume's
 * NtfsWriter (writer; volume is the same object under the name ActionDispatcher reads). The store
 * operations themselves are VolumeStore's, implemented by a concrete NTFS store.
 */
package unnamed;

public abstract class NtfsRecordSource implements VolumeStore {
    public final NtfsWriter writer;
    public final NtfsWriter volume;

    protected NtfsRecordSource(NtfsWriter writer) {
        this.writer = writer;
        this.volume = writer;
    }
}
