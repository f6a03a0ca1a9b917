/*
 * The device conditions an event upload job may wait for (transport's SchedulerConfig.Flag).
 */
package unnamed;

public enum ConstraintType {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
