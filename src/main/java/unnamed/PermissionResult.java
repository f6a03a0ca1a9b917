/*
 * The answer to a USB permission request as the drive cache's permission handler (TaskRunner2
 * kind 17) receives it; PermissionDecision says whether it was granted.
 */
package unnamed;

public interface PermissionResult {
}
