/*
 * The device command errors a block device reports for a rejected request or a failed command;
 * every concrete CommandError is one of these.
 */
package unnamed;

public interface SectorCountError extends CommandError {
}
