/*
 * Immutable value for one GPT partition entry. It is compared and hashed over the two GUID byte
 * arrays, the start and end LBAs and the name. hashCode and toString read array contents through
 * Arrays, and toString reports the attributes as a fixed 0.
 */
package unnamed;

import java.util.Arrays;

/** One GPT partition entry: a type and unique GUID, a first/last LBA, and a name. */
public final class GptPartition {
    public final byte[] typeGuid;
    public final byte[] uniqueGuid;
    public final long startLba;
    public final long endLba;
    public final String name;
    /** startLba and endLba under the names the GPT builder reads. */
    public final long firstLba;
    public final long lastLba;

    public GptPartition(final byte[] typeGuid, final byte[] uniqueGuid, final long startLba, final long endLba, final String name) {
        super();
        this.typeGuid = typeGuid;
        this.uniqueGuid = uniqueGuid;
        this.startLba = startLba;
        this.endLba = endLba;
        this.name = name;
        this.firstLba = startLba;
        this.lastLba = endLba;
    }

    @Override
    public final boolean equals(final Object o0) {
        if (this == o0) return true;
        if (!(o0 instanceof GptPartition)) return false;
        GptPartition partition = (GptPartition)o0;
        if (!Equality.areEqual(typeGuid, partition.typeGuid)) return false;
        if (!uniqueGuid.equals(partition.uniqueGuid)) return false;
        if (startLba != partition.startLba) return false;
        if (endLba != partition.endLba) return false;
        if (!name.equals(partition.name)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final int i = Arrays.hashCode(typeGuid) * 31;
        // Chains the fields through mixLong with multiplier 31, folding in a constant 0L after
        // endLba in the place that toString reports as attributes=0.
        final int result = HashingUtils.mixLong(HashingUtils.mixLong(HashingUtils.mixLong((Arrays.hashCode(uniqueGuid) + i) * 31, 31, startLba), 31, endLba), 31, 0L);
        return name.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashingUtils.builderOf("Partition(typeGuid=", Arrays.toString(typeGuid), ", uniqueGuid=", Arrays.toString(uniqueGuid), ", startLba=");
        sb.append(startLba);
        // appendLong adds the endLba label, its value and the fixed attributes text in one call.
        HashingUtils.appendLong(sb, ", endLba=", endLba, ", attributes=0, name=");
        return HashingUtils.finish(sb, name, ")");
    }
}
