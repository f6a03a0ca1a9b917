/*
 * The suspension marker holder under its letter name: COROUTINE_SUSPENDED is CoroutineSingletons'.
 */
package unnamed;

public final class h00 extends CoroutineSingletons {
}
