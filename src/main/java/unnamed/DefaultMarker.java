/*
 * Stateless Marker implementation with no members besides its constructor.
 */
package unnamed;

public final class DefaultMarker implements Marker {
    public DefaultMarker() {
        super();
    }
}
