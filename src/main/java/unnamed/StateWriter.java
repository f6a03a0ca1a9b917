/*
 * Forwards text value changes to a listener, but only while this writer is the registry's current
 * one. A writer that has been replaced in the registry drops the change without notifying.
 */
package unnamed;

public final class StateWriter extends ChangeListener {
    public final WriterRegistry store;
    public final ChangeListener writer;

    public StateWriter(WriterRegistry store, ChangeListener writer) {
        this.store = store;
        this.writer = writer;
    }

    public final void commit(TextFieldValue oldValue, TextFieldValue newValue) {
        if (ResultKt.areEqual((StateWriter) this.store.current.get(), this)) {
            this.writer.onChanged(oldValue, newValue);
        }
    }

    /** A session told about a value change commits it. */
    @Override
    public Object onChanged(Object oldValue, Object newValue) {
        commit((TextFieldValue) oldValue, (TextFieldValue) newValue);
        return Unit.INSTANCE;
    }

    /** Writes a float into a state (a MutableFloatState's floatValue). */
    public static void write(MutableState state, float value) {
        state.setValue(value);
    }
}
