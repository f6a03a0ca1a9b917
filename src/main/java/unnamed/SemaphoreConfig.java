/*
 * Constants of the semaphore's segmented waiter queue (kotlinx.coroutines.sync): SEGMENT_SIZE
 * slots per segment; TAKEN_MARKER fills a slot whose waiter is gone.
 */
package unnamed;

public final class SemaphoreConfig {
    public static final int SEGMENT_SIZE = 16;
    public static final AcknowledgeParams TAKEN_MARKER = new AcknowledgeParams("TAKEN");
    public static final AcknowledgeParams PERMIT = new AcknowledgeParams("PERMIT");
    public static final AcknowledgeParams BROKEN = new AcknowledgeParams("BROKEN");
    public static final AcknowledgeParams CANCELLED = new AcknowledgeParams("CANCELLED");

    private SemaphoreConfig() {
    }
}
