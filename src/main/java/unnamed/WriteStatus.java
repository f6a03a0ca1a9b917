/*
 * The outcome of a write-handle operation (VolumeFile): a FileOpResult.
 */
package unnamed;

public interface WriteStatus extends FileOpResult, Outcome {
}
