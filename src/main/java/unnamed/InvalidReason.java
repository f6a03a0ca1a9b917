/*
 * Why a value is invalid (what InvalidResult2 carries).
 */
package unnamed;

public interface InvalidReason {
}
