/*
 * A found volume's file system as FoundVolume holds it; the same thing as FileSystemSource.
 */
package unnamed;

public abstract class VolumeReader extends FileSystemSource {
}
