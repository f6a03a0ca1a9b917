/*
 * Stateless edit command: every instance equals every other, and the hash comes from the class
 * object so that it agrees with that equality.
 */
package unnamed;

/** Clears the composing region of the buffer. */
public final class FinishComposingTextCommand implements EditCommand {
    @Override
    public final void apply(final EditingBuffer buffer) {
        // -1 in both bounds marks that no composition is active.
        buffer.compositionStart = -1;
        buffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(final Object that) {
        return that instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return Formatter2.classOf(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
