/*
 * One exFAT directory entry set as the volume lists it: name, file attributes, data length (size)
 * and valid data length (validSize), first cluster, whether the clusters are contiguous without a
 * FAT chain, the create and last-modified times (timestamp is the last-modified one, in epoch
 * milliseconds) and where the set sits on disk.
 */
package unnamed;

public final class ExfatEntry {
    public final String name;
    public final int attributes;
    public final long dataLength;
    public final long size;
    public final long validLength;
    public final long validSize;
    public final long firstCluster;
    public final boolean noFatChain;
    public final long created;
    public final long modified;
    public final long timestamp;
    public final ExfatNodeLocation location;

    public ExfatEntry(String name, int attributes, long dataLength, long validLength, long firstCluster, boolean noFatChain,
                      long created, long modified, ExfatNodeLocation location) {
        this.name = name;
        this.attributes = attributes;
        this.dataLength = dataLength;
        this.size = dataLength;
        this.validLength = validLength;
        this.validSize = validLength;
        this.firstCluster = firstCluster;
        this.noFatChain = noFatChain;
        this.created = created;
        this.modified = modified;
        this.timestamp = modified;
        this.location = location;
    }

    @Override
    public String toString() {
        return "ExfatEntry(name=" + this.name + ", attributes=" + this.attributes + ", dataLength=" + this.dataLength
                + ", firstCluster=" + this.firstCluster + ", location=" + this.location + ")";
    }
}
