/*
 * The configuration FsUtils's kind-15 constructor is built from (nothing of it is read).
 */
package unnamed;

public interface ConfigSource {
}
