/*
 * The paint a text field draws its highlights with (a Compose Paint over an android Paint).
 */
package unnamed;

public final class PaintHolder extends Paint {
    public PaintHolder() {
        super();
    }
}
