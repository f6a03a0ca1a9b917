/*
 * The record image of a folder whose index was rewritten, as NtfsWriter.rewriteFolder returns it
 * for commit: a RecordFragment with the folder's index blocks.
 */
package unnamed;

import java.util.List;

public final class FolderRecord extends RecordFragment {

    public FolderRecord(long recordNumber, byte[] bytes, List blocks) {
        super(recordNumber, bytes, blocks);
    }
}
