/*
 * An ext volume that can no longer be written safely (an earlier write failed, or its state is
 * inconsistent); writes are refused until it is checked.
 */
package unnamed;

import java.io.IOException;

public final class Ext4VolumeException extends IOException {
    public final String message;

    public Ext4VolumeException(String message) {
        super(message);
        this.message = message;
    }
}
