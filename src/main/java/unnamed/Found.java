/*
 * A lookup that found something: the entry, list or reason it carries in value (which may itself
 * be null, e.g. "not busy"). The other outcomes of the same lookups are failures.
 */
package unnamed;

public class Found implements Outcome {
    public final Object value;

    public Found(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Found(" + this.value + ")";
    }
}
