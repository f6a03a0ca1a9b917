/*
 * Marker for one editing operation sent by the input method (set selection, set composing region,
 * finish composing, delete surrounding ...); each command applies itself to the editing buffer.
 */
package unnamed;

public interface EditCommand {
}
