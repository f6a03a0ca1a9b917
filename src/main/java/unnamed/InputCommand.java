/*
 * The text input commands ImeConnection queues and TaskRunner kind 13 reduces, in Compose's order.
 */
package unnamed;

public enum InputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
