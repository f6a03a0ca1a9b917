/*
 * The name of a path's last element, as FileOperation's name lookup returns it (in a one-element
 * list).
 */
package unnamed;

public final class NameEntry {
    public final String name;

    public NameEntry(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
