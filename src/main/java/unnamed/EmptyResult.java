/*
 * The successful write with nothing to report, under the APFS/ext/HFS+ adapter's name: OkResult.
 */
package unnamed;

public interface EmptyResult extends FsResult {
    OkResult INSTANCE = OkResult.INSTANCE;
}
