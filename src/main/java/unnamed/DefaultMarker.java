/*
 * Stateless Marker implementation with no members besides its constructor.
 */
package unnamed;

public final class DefaultMarker extends Marker {
    public DefaultMarker() {
        super();
    }
}
