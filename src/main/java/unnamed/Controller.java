/*
 * State several callers reach through one object:
 *  - a text field's key-input controller (Compose's TextFieldKeyInput): the field state with its
 *    edit processor and IME host, the selection host, whether the field is single-line, its IME
 *    action, the undo stack and onValueChange; submit applies edit commands;
 *  - an animation's state, whose valueState frames write (valueState);
 *  - a flag that a reset action clears (active).
 * The composer keeps the composition's controller as one (ComposerInternals.controller).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    /** Copy, paste and cut of the field's selection (KeyCommand COPY, PASTE, CUT). */
    public interface Host {
        void setExpanded(boolean cancelSelection);

        void hideSoon();

        void dismiss();
    }

    /** The field's state: its edit processor and the host running IME actions. */
    public static class FieldState {
        public AppStateHelper processor;
        public EditorHost editorHost;
    }

    public Host host;
    public FieldState state;
    public boolean singleLine;
    public int imeAction;
    public TextChangeTracker undoStack;
    public Transform onValueChange;
    public StateCell valueState;
    public boolean active;

    /**
     * Applies commands to the field's value after finishing any composing text, records the new
     * value for undo and hands it to onValueChange.
     */
    public void submit(List commands) {
        ArrayList all = new ArrayList(commands);
        all.add(0, new FinishComposingTextCommand());
        Object value = this.state.processor.applyEditCommands(all);
        TextChangeTracker undo = this.undoStack;
        if (undo != null) {
            undo.append((TextFieldValue) value);
        }
        this.onValueChange.invoke(value);
    }
}
