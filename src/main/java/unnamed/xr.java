/*
 * ChildHandle under its letter name: a child's link to its parent job, disposable like any handle.
 */
package unnamed;

public interface xr extends ChildHandle, y40 {
}
