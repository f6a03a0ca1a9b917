/*
 * Supplies a new instance on each get (FsUtils: a new single-thread executor).
 */
package unnamed;

public interface InstanceSource {
    Object get();
}
