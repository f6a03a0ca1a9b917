/*
 * The notification helper the write-session service holds; all of its members are
 * NotificationHelper's.
 */
package unnamed;

public final class WriteNotifications extends NotificationHelper {
    public WriteNotifications() {
        super();
    }
}
