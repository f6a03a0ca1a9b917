/*
 * Binds a value to a numbered slot (FsUtils's role ignores it).
 */
package unnamed;

public interface Binder {
    void bind(int n, Object object);
}
