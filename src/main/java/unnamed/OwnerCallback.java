/*
 * Told when a wrapped input connection is closed (Compose's onConnectionClosed).
 */
package unnamed;

public interface OwnerCallback {
    void onConnectionClosed(ConnectionWrapper connection);
}
