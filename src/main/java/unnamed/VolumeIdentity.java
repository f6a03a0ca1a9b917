/*
 * Who a new ext volume is: its label, its UUID (s_uuid), the directory hash seed (s_hash_seed,
 * a second random UUID) and its creation time in seconds since the epoch.
 */
package unnamed;

import java.util.Arrays;

public class VolumeIdentity {
    public final String label;
    public final byte[] uuid;
    public final byte[] hashSeed;
    public final long createdAt;
    /** createdAt under the format steps' name (the format time). */
    public final long seconds;

    public VolumeIdentity(String label, byte[] uuid, byte[] hashSeed, long createdAt) {
        this.label = label;
        this.uuid = uuid;
        this.hashSeed = hashSeed;
        this.createdAt = createdAt;
        this.seconds = createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VolumeIdentity)) {
            return false;
        }
        VolumeIdentity that = (VolumeIdentity) other;
        return java.util.Objects.equals(label, that.label) && Arrays.equals(uuid, that.uuid)
                && Arrays.equals(hashSeed, that.hashSeed) && createdAt == that.createdAt;
    }

    @Override
    public final int hashCode() {
        int result = java.util.Objects.hashCode(label);
        result = result * 31 + Arrays.hashCode(uuid);
        result = result * 31 + Arrays.hashCode(hashSeed);
        return result * 31 + Long.hashCode(createdAt);
    }

    @Override
    public final String toString() {
        return "VolumeIdentity(label=" + label + ", uuid=" + Arrays.toString(uuid) + ", hashSeed="
                + Arrays.toString(hashSeed) + ", createdAt=" + createdAt + ")";
    }
}
