/*
 * The applier of node changes (Compose's Applier) under its letter name: g() is the current node,
 * b(node) goes down into a child, l() back up; a(index, node) inserts top-down and d(index, node)
 * bottom-up; f(from, to, count) moves, h(index, count) removes, c() clears; e() is told when a
 * batch of changes ends; i(block, value) applies block to the current node.
 */
package unnamed;

public interface ye {
    Object g();

    void b(Object node);

    void l();

    void a(int index, Object node);

    void d(int index, Object node);

    void f(int from, int to, int count);

    void h(int index, int count);

    void c();

    /** Called once a batch of changes has been applied; appliers with nothing to finish keep this. */
    default void e() {
    }

    /** Runs block with the current node and value. */
    default void i(Action2 block, Object value) {
        block.invoke(g(), value);
    }
}
