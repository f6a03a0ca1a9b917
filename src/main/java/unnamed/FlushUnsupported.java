/*
 * FlushNoop under the name some files use: the drive does not take SYNCHRONIZE CACHE.
 */
package unnamed;

public interface FlushUnsupported extends FlushResult {
    FlushNoop INSTANCE = FlushNoop.INSTANCE;
}
