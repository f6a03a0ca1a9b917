/*
 * An indexed source of values: valueAt gives the value at a position.
 */
package unnamed;

public interface Cache {
    Object valueAt(int position);
}
