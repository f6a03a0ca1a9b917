/*
 * Reads one ext journal block: a function from the physical block number to its bytes.
 */
package unnamed;

public interface JournalBlockReader extends kr0 {
}
