/*
 * Holds one immutable directory-node record: long and short names, an attribute bitmask, byte
 * size, first cluster, creation and modification times in milliseconds, and a location. Instances
 * are compared by value, so equals and hashCode cover all eight fields in the same order, and two
 * nodes built from the same entry compare equal.
 */
package unnamed;

import java.util.Objects;

public final class FatNode {
    public final String name;
    public final String shortName;
    public final int attributes;
    public final long sizeBytes;
    public final long firstCluster;
    public final long createdMillis;
    public final long modifiedMillis;
    public final FatNodeLocation location;
    /** sizeBytes under the name the file reader uses. */
    public final long size;

    /**
     * name and shortName are checked for null here; location is not, yet equals and hashCode call
     * methods on it, so callers must pass a non-null location.
     */
    public FatNode(
        final String name,
        final String shortName,
        final int attributes,
        final long sizeBytes,
        final long firstCluster,
        final long createdMillis,
        final long modifiedMillis,
        final FatNodeLocation location
    ) {
        Objects.requireNonNull(name);
        Objects.requireNonNull(shortName);
        this.name = name;
        this.shortName = shortName;
        this.attributes = attributes;
        this.sizeBytes = sizeBytes;
        this.size = sizeBytes;
        this.firstCluster = firstCluster;
        this.createdMillis = createdMillis;
        this.modifiedMillis = modifiedMillis;
        this.location = location;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof final FatNode that)) {
            return false;
        }
        // Names go through Equality.equal while primitives use ==; the location comparison comes
        // last and runs only when every earlier field matched.
        return Equality.equal(this.name, that.name)
            && Equality.equal(this.shortName, that.shortName)
            && this.attributes == that.attributes
            && this.sizeBytes == that.sizeBytes
            && this.firstCluster == that.firstCluster
            && this.createdMillis == that.createdMillis
            && this.modifiedMillis == that.modifiedMillis
        && this.location.equals(that.location);
    }

    @Override
    public final int hashCode() {
        // Folds each field into the result with the usual multiply-by-31 step, so nodes that are
        // equal under equals also get equal hashes.
        int result = this.name.hashCode(); // nullcheck is above!
        result = 31 * result + this.shortName.hashCode();
        result = 31 * result + this.attributes;
        result = 31 * result + Long.hashCode(this.sizeBytes);
        result = 31 * result + Long.hashCode(this.firstCluster);
        result = 31 * result + Long.hashCode(this.createdMillis);
        result = 31 * result + Long.hashCode(this.modifiedMillis);
        result = 31 * result + this.location.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "FatNode(" +
            "name=" + this.name +
            ", shortName=" + this.shortName +
            ", attributes=" + this.attributes +
            ", sizeBytes=" + this.sizeBytes +
            ", firstCluster=" + this.firstCluster +
            ", createdMillis=" + this.createdMillis +
            ", modifiedMillis=" + this.modifiedMillis +
            ", location=" + this.location +
        ")";
    }
}
