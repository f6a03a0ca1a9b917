/*
 * A snapshot that ThrowingDelegate wraps: c() releases it (its dispose step).
 */
package unnamed;

public interface GlobalSnapshot {
    void c();
}
