/*
 * An ext volume that can no longer be written safely (an earlier write failed, or its state is
 * inconsistent); writes are refused until it is checked.
 */
package unnamed;

public final class Ext4VolumeException extends RuntimeException {
    public final String message;

    public Ext4VolumeException(String message) {
        super(message);
        this.message = message;
    }
}
