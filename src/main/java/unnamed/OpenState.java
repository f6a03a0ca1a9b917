/*
 * The state of opening a reader (OpenedReader: opened, with the reader).
 */
package unnamed;

public interface OpenState {
}
