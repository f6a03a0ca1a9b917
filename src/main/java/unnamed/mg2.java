/*
 * MutableStateFlow under its letter name: D3's Entry (value, compare-and-set updates, collect).
 */
package unnamed;

public class mg2 extends Entry {
    public mg2(Object initial) {
        super(initial);
    }
}
