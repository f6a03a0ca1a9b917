/*
 * FlushNoop under the name some files use: the drive has no cache to sync.
 */
package unnamed;

public interface FlushNotNeeded extends FlushResult {
    FlushNoop INSTANCE = FlushNoop.INSTANCE;
}
