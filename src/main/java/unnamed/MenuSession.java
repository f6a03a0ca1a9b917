/*
 * Bundles the state of a text-input session, including its host, region, current value, flags,
 * keyboard options and helpers, and forwards batches of edit commands to it. submitEdits applies
 * the commands through the host's helper and passes the result to onUpdate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MenuSession {
    public final int lines;
    public final SessionHost host;
    public final Region region;
    public final TextFieldValue value;
    public final boolean readOnly;
    public final boolean enabled;
    public final KeyboardOptions keyboardOptions;
    public final Sized sizing;
    public final TextChangeTracker tracker;
    public final ValueListener listener;
    public final FsUtils fallback;
    public final Transform onUpdate;
    /**
     * Hardware-key state of the field (Compose's TextFieldKeyInput): the column kept for vertical
     * moves, the pending dead-key accent, the key mapping (inputDevice = fallback), whether key
     * input may edit (acceptsInput) and the value key commands start from (fieldValue = value).
     */
    public final ColumnMemory pending;
    public final DeadKeyState deadKey;
    public final Object inputDevice;
    public final boolean acceptsInput;
    public final TextFieldValue fieldValue;

    public MenuSession(SessionHost textInputSession, Region textFieldState, TextFieldValue textFieldValueState, boolean filter, boolean enabled, KeyboardOptions imeOptions, Sized offsetMapping, TextChangeTracker undoManager, ValueListener density, Transform textLayoutResultProvider, int onValueChange) {
        // fallback is always Objects2.g, and no argument sets it. The parameter names differ from
        // the fields they fill; for example, the final int argument becomes lines.
        FsUtils fsUtils = Objects2.g;
        this.host = textInputSession;
        this.region = textFieldState;
        this.value = textFieldValueState;
        this.readOnly = filter;
        this.enabled = enabled;
        this.keyboardOptions = imeOptions;
        this.sizing = offsetMapping;
        this.tracker = undoManager;
        this.listener = density;
        this.fallback = fsUtils;
        this.onUpdate = textLayoutResultProvider;
        this.lines = onValueChange;
        this.inputDevice = fsUtils;
        this.acceptsInput = enabled && !filter;
        this.fieldValue = textFieldValueState;
        this.pending = new ColumnMemory();
        this.deadKey = new DeadKeyState();
    }

    /**
     * TextFieldKeyInput as textFieldKeyInput (KeyEventComposable) builds it: the prepared-selection
     * state (pending) and the dead-key combiner (deadKey) are remembered by the caller and passed
     * in; onValueChange receives the edited value; no keyboard options or listener are given.
     */
    public MenuSession(SessionHost textInputSession, Region textFieldState, TextFieldValue value, boolean filter, boolean enabled, ColumnMemory pending, Sized offsetMapping, TextChangeTracker undoManager, DeadKeyState deadKey, UnaryFunction onValueChange, int imeAction) {
        FsUtils fsUtils = Objects2.g;
        this.host = textInputSession;
        this.region = textFieldState;
        this.value = value;
        this.readOnly = filter;
        this.enabled = enabled;
        this.keyboardOptions = null;
        this.sizing = offsetMapping;
        this.tracker = undoManager;
        this.listener = null;
        this.fallback = fsUtils;
        this.onUpdate = onValueChange instanceof Transform ? (Transform) onValueChange : new Transform() {
            @Override
            public Object invoke(Object arg) {
                return onValueChange.invoke(arg);
            }
        };
        this.lines = imeAction;
        this.inputDevice = fsUtils;
        this.acceptsInput = enabled && !filter;
        this.fieldValue = value;
        this.pending = pending;
        this.deadKey = deadKey;
    }

    /** submitEdits under the name the key input uses. */
    /** Handles a hardware key event (DispatchTask case 21); true if the field used it. */
    public final boolean process(android.view.KeyEvent event) {
        return ((Boolean) new DispatchTask(1, this, MenuSession.class, "process",
                "process(Landroid/view/KeyEvent;)Z", 0, 0, 21).handle(new KeyEventHolder(event))).booleanValue();
    }

    public final void sendEvents(List editCommands) {
        submitEdits(editCommands);
    }

    public final void submitEdits(List editCommands) {
        Transform transform = this.onUpdate;
        AppStateHelper helper = this.host.helper;
        // The caller's list is copied, so it is left unchanged. A FinishComposingTextCommand is
        // placed at index 0, ahead of every command from the caller.
        ArrayList commands = new ArrayList(editCommands);
        commands.add(0, new FinishComposingTextCommand());
        transform.invoke(helper.applyEditCommands(commands));
    }
}
