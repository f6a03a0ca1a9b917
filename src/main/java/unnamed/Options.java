/*
 * The movable-content options TaskRunner2's movable-content constructor accepts and does not keep
 * (the content's parameter holder); it has no members of its own.
 */
package unnamed;

public interface Options {
}
