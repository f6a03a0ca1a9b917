/*
 * A convert option's summary as the convert screen's action reads it: the entry that the action
 * gets together with the chosen ConvertMode (TaskRunner2 kind 5).
 */
package unnamed;

public final class Summary {
    public final Object entry;

    public Summary(Object entry) {
        this.entry = entry;
    }
}
