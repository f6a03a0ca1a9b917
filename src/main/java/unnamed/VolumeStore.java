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
}
