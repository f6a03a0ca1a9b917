/*
 * Marker for one editing operation sent by the input method (set selection, set composing region,
 * finish composing, delete surrounding ...); each command applies itself to the editing buffer.
 * Commands override apply or applyTo (one name each; the other reaches it).
 */
package unnamed;

public interface EditCommand {
    default void apply(EditingBuffer buffer) {
        applyTo(buffer);
    }

    default void applyTo(EditingBuffer buffer) {
        apply(buffer);
    }
}
