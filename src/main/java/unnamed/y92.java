/*
 * The owner FocusLookup reads (letter name): s is the focus value kind 0 hands out. Nothing in
 * the tree builds one.
 */
package unnamed;

public abstract class y92 {
    public Object s;
}
