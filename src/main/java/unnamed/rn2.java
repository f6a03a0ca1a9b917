/*
 * LocalTextSelectionColors under its letter name: a is SelectionColorLocal's local.
 */
package unnamed;

public interface rn2 {
    ExecutorWrapper a = SelectionColorLocal.LOCAL;
}
