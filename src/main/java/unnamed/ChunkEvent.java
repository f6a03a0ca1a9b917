/*
 * A transferred chunk: the offset (value) it ends at.
 */
package unnamed;

public final class ChunkEvent {
    public final long value;

    public ChunkEvent(long value) {
        this.value = value;
    }
}
