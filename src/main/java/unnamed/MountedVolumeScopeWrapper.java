/*
 * The root of a mounted NTFS volume: the opened volume and its root folder node (kind 1: the root).
 */
package unnamed;

public final class MountedVolumeScopeWrapper {
    public final int kind;
    public final NtfsSecureFile volume;
    public final NtfsNode node;

    public MountedVolumeScopeWrapper(int kind, NtfsSecureFile volume, NtfsNode node) {
        this.kind = kind;
        this.volume = volume;
        this.node = node;
    }

    @Override
    public String toString() {
        return "MountedVolumeScopeWrapper(volume=" + this.volume + ", node=" + this.node + ")";
    }
}
