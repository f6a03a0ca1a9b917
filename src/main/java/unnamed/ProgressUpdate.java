/*
 * The gesture state of a back gesture in progress: its latest event.
 */
package unnamed;

public final class ProgressUpdate {
    public final NavigationEvent event;

    public ProgressUpdate(NavigationEvent event) {
        this.event = event;
    }

    @Override
    public String toString() {
        return "InProgress(" + this.event + ")";
    }
}
