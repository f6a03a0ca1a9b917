/*
 * DisposableHandle under its letter name.
 */
package unnamed;

public interface y40 extends DisposableHandle {
}
