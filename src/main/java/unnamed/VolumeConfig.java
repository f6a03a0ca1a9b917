/*
 * One volume listed in an APFS container: its slot index in the container's volume array, its
 * name, its role, whether it is encrypted and case-sensitive, the bytes of its volume superblock
 * and the superblock's object id (looked up through the container's object map).
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class VolumeConfig {
    public final int index;
    public final String name;
    public final int role;
    public final boolean encrypted;
    public final boolean caseSensitive;
    public final byte[] superblock;
    public final long objectId;
    // The same values under the names other files use.
    public final Integer volumeId;
    public final byte[] bytes;
    public final byte[] data;
    public final long superblockId;

    public VolumeConfig(int index, String name, int role, boolean encrypted, boolean caseSensitive, byte[] superblock, long objectId) {
        this.index = index;
        this.name = name;
        this.role = role;
        this.encrypted = encrypted;
        this.caseSensitive = caseSensitive;
        this.superblock = superblock;
        this.objectId = objectId;
        this.volumeId = index;
        this.bytes = superblock;
        this.data = superblock;
        this.superblockId = objectId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VolumeConfig)) {
            return false;
        }
        VolumeConfig that = (VolumeConfig) other;
        return index == that.index && role == that.role && encrypted == that.encrypted && caseSensitive == that.caseSensitive
                && objectId == that.objectId && Objects.equals(name, that.name) && Arrays.equals(superblock, that.superblock);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(index);
        result = result * 31 + Objects.hashCode(name);
        result = result * 31 + Integer.hashCode(role);
        result = result * 31 + Boolean.hashCode(encrypted);
        result = result * 31 + Boolean.hashCode(caseSensitive);
        result = result * 31 + Arrays.hashCode(superblock);
        return result * 31 + Long.hashCode(objectId);
    }

    @Override
    public String toString() {
        return "VolumeConfig(index=" + index + ", name=" + name + ", role=" + role + ", encrypted=" + encrypted
                + ", caseSensitive=" + caseSensitive + ", objectId=" + objectId + ")";
    }
}
