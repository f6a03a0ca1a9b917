/*
 * The platform text input service (Compose's PlatformTextInputService): what the editor asks of
 * the IME connection. ImeConnection is the Android implementation.
 */
package unnamed;

public interface PlatformTextInput {
    void startInput(TextFieldValue value, ImeOptions imeOptions, EditCommandHandler onEditCommand,
                    ImeActionHandler onImeActionPerformed);

    void restartInput();

    void updateState(TextFieldValue oldValue, TextFieldValue newValue);

    void showSoftwareKeyboard();

    void updateInputState(TextFieldValue value, TextLayoutHolder layout, OffsetMapping offsetMapping,
                          ImeAction imeAction, FloatRect innerRect, FloatRect decorationRect);

    void hideSoftwareKeyboard();

    void stopInput();

    void updateCursorRect(FloatRect rect);
}
