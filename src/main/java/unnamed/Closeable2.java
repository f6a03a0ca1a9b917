/*
 * Something that can be closed (a listener registration, a channel): close releases it.
 */
package unnamed;

public interface Closeable2 {
    void close();
}
