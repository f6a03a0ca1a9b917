/*
 * The coroutine scope UiUtils' composables remember (rememberCoroutineScope) and hand to their
 * callbacks: its context is the composition's effect context (f()).
 */
package unnamed;

public interface UiScope extends g00 {
}
