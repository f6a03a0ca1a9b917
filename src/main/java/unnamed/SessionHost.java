/*
 * A text field's state as its key input reads it (Compose's LegacyTextFieldState for
 * TextFieldKeyInput): helper is the field's edit processor (AppStateHelper), which applies edit
 * commands to the field's value.
 */
package unnamed;

public abstract class SessionHost {
    public AppStateHelper helper;
}
