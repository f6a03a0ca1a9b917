/*
 * Four plain report states, OFF, ON, NOT_REPORTED and UNKNOWN, carrying no extra data.
 */
package unnamed;

public enum ReportStatus {
    OFF,
    ON,
    NOT_REPORTED,
    UNKNOWN;

    private ReportStatus() {
    }
}
