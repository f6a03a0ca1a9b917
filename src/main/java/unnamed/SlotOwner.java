/*
 * The owner of collector slots (kotlinx.coroutines' AbstractSharedFlow): a shared flow.
 */
package unnamed;

public interface SlotOwner {
}
