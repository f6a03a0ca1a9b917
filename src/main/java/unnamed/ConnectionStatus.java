/*
 * The outcome of connecting to a Play services API (Play services' ConnectionResult): an error code (0 = success), the PendingIntent that can resolve it, and a message.
 */
package unnamed;

import android.app.PendingIntent;

public final class ConnectionStatus {
    public static final int SUCCESS = 0;

    public final int errorCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionStatus(int errorCode, PendingIntent resolution, String message) {
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.message = message;
    }

    /**
     * Shorthand for a status with neither resolution nor message: new ConnectionStatus(0) is a
     * success whose hasResolution is false.
     */
    public ConnectionStatus(int errorCode) {
        this(errorCode, null, null);
    }

    public boolean isSuccess() {
        return this.errorCode == SUCCESS;
    }

    /**
     * Only a failure carrying an intent counts: code 0 with an intent still gives false, and so
     * does code 7 with a null intent.
     */
    public boolean hasResolution() {
        return this.errorCode != SUCCESS && this.resolution != null;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also rejects null; statuses are equal only when code, resolution and
        // message all match.
        if (!(other instanceof ConnectionStatus)) {
            return false;
        }
        ConnectionStatus that = (ConnectionStatus) other;
        return this.errorCode == that.errorCode && java.util.Objects.equals(this.resolution, that.resolution) && java.util.Objects.equals(this.message, that.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal statuses get equal hashes.
        return java.util.Objects.hash(this.errorCode, this.resolution, this.message);
    }

    @Override
    public String toString() {
        // A null resolution or message prints as "null".
        return "ConnectionResult{statusCode=" + this.errorCode + ", resolution=" + this.resolution + ", message=" + this.message + "}";
    }
}
