/*
 * The host FsUtils's kind-14 and ObjectWrapper's constructors are built from (nothing of it is read).
 */
package unnamed;

public interface ListenerHost {
}
