/*
 * A read refused because the volume is no longer mounted.
 */
package unnamed;

public final class ReadUnmounted extends ReadRejected {
    public ReadUnmounted(String message) {
        super(message);
    }
}
