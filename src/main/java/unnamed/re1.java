/*
 * The source of the int-sequence entries ComposeScreens.sortEntries orders: d(buffer, index) loads
 * entry index into buffer.
 */
package unnamed;

public interface re1 {
    void d(qe1 buffer, int index);
}
