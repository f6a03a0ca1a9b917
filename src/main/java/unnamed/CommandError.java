/*
 * Why a device command failed: a bad sector range or count, a closed device, a refused or failed
 * SCSI command. Each kind is a small value class whose toString is the text shown to the user.
 */
package unnamed;

public interface CommandError {
}
