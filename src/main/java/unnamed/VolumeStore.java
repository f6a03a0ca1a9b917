package unnamed;

import java.util.ArrayList;
import java.util.Set;

public interface VolumeStore {
    int size();

    ExprNode rename(String oldName, String newName);

    ExprNode writeBlock(long blockIndex, String blockName, byte[] data);

    PropertyValue openStream(String fileName, boolean writeMode);

    ExprNode remove(String fileName);

    boolean isOpen();

    ExprNode flush();

    Set listNames(String blockName, ArrayList nameList);

    ExprNode copy(String sourceName, String destName);

    ExprNode sync();

    ExprNode exists(String fileName);

    ExprNode replace(String existingName, String oldBlockName, String newBlockName);

    ExprNode listEntries(String blockName, ArrayList entryList);

    /**
     * Why the entry at path may not be opened (forWrite) or deleted now: Found with the reason
     * ("open", "being written" ...), Found(null) when it is free, a failure when it cannot be told.
     */
    Outcome busyReason(String path, boolean forWrite);

    /** Cuts the file at path to length 0; NullExpr on success. */
    ExprNode truncate(String path);

    /** remove under the name the delete command uses; NullExpr on success. */
    default ExprNode delete(String path) {
        return remove(path);
    }
}
