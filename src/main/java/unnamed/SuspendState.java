/*
 * The suspension marker holder under another name: COROUTINE_SUSPENDED is CoroutineSingletons'.
 */
package unnamed;

public final class SuspendState extends CoroutineSingletons {
}
