/*
 * A text-input callback of one argument (Kotlin's (T) -> Unit): the edit commands an input method
 * sent, the IME action it performed, or a new field value.
 */
package unnamed;

public interface InputCallback extends Function1 {
}
