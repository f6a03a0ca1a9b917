/*
 * What a drive card shows as the volume's state of use: the highest unclean-state flag found
 * (FsVersion: DirtyFlag, or FsType for an ext revision), which extends this.
 */
package unnamed;

public interface UsageInfo {
}
