/*
 * Forwards text value changes to a listener, but only while this writer is the registry's current
 * one. A writer that has been replaced in the registry drops the change without notifying.
 */
package unnamed;

public final class StateWriter {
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
}
