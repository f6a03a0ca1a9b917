/*
 * The default buffer size of a buffered flow channel (kotlinx Channel.BUFFERED's 64), as
 * UiUtils.collectLatestValues reads it.
 */
package unnamed;

public final class BufferDefaults {
    public static final int size = BaseFlow.DEFAULT_BUFFER;

    private BufferDefaults() {
    }
}
