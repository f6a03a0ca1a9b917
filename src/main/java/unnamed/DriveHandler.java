/*
 * The drive card's callbacks under the name ChecksumUtils' locked-drive card takes: the same
 * callbacks as DriveCallbacks (DriveListCallbacks implements it).
 */
package unnamed;

public interface DriveHandler extends DriveCallbacks {
}
