/*
 * A progress event of a back gesture as sent on its session channel.
 */
package unnamed;

public final class BackProgressEvent {
    public final NavigationEvent event;

    public BackProgressEvent(NavigationEvent event) {
        this.event = event;
    }
}
