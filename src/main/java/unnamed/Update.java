/*
 * A change to apply to a mounted volume, named by the volume's label; when the volume is no longer
 * mounted, TaskRunner2 kind 7 answers "volume <label> was unmounted" instead of applying it.
 */
package unnamed;

public final class Update {
    public final String label;

    public Update(String label) {
        this.label = label;
    }
}
