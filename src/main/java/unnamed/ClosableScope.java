/*
 * Something that can be closed (the text actions menu's host closes when the action mode ends).
 */
package unnamed;

public interface ClosableScope {
    void close();
}
