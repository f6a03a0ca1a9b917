/*
 * A capability of an opened volume as the drive list checks it against the policy's writable
 * set: the volume's file-system type (FsType implements it).
 */
package unnamed;

public interface FeatureFlag {
}
