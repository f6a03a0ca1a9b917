/*
 * The per-thread event loop as ThreadContext2 hands it out (kotlinx's ThreadLocalEventLoop
 * element): EventLoopImplPlatform, an event-loop dispatcher, implements it.
 */
package unnamed;

public interface CoroutineContextElement {
}
