/*
 * Something the composition releases when its slot is dropped (release()).
 */
package unnamed;

public interface Releasable {
    void release();
}
