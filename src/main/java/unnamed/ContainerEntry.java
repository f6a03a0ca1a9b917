package unnamed;

public final class ContainerEntry {
    public long id;
    public long owner;
    public long offset;
    public long count;
    public long blockId;
    /** The exFAT root scan's count of directory clusters read. */
    public long lowerBound;
}
