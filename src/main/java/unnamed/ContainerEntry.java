package unnamed;

public final class ContainerEntry {
    public long id;
    public long owner;
    public long offset;
    public long count;
    public long blockId;
}
