/*
 * The text-input callback that takes the edit commands (a List of EditCommand) an input method
 * sent.
 */
package unnamed;

public interface EditCommandHandler extends InputCallback {
}
