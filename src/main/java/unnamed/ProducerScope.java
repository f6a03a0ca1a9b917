/*
 * The scope a channel or callback flow producer runs in (Kotlin's ProducerScope): a coroutine
 * scope (g00) that the producer's blocks launch their coroutines in.
 */
package unnamed;

public interface ProducerScope extends g00 {
}
