/*
 * Lists three flags, Dirty, LinuxUnclean and Hibernated, with no behaviour of their own.
 */
package unnamed;

public enum DirtyFlag implements FsVersion {
    Dirty,
    LinuxUnclean,
    Hibernated
}
