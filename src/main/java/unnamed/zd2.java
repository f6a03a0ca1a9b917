/*
 * A sibling app entry (SiblingApp) under its letter name.
 */
package unnamed;

public interface zd2 {
}
