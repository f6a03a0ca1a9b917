/*
 * The text-input callback that takes the IME action (done, go, search ...) an input method
 * performed.
 */
package unnamed;

public interface ImeActionHandler extends InputCallback {
}
