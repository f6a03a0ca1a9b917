/*
 * The result of a write operation on a mounted volume: OkResult, ValueResult (a name to report),
 * ErrorResult (a refusal or format problem) or CodeResult (a device/volume failure's text).
 */
package unnamed;

public interface FsResult {
}
