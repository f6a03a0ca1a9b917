/*
 * The store NTFS writes go through, as the volume cache and the move action see it: the volume's
 * NtfsWriter (writer; volume is the same object under the name ActionDispatcher reads). The store
 * calls are PathStore's, carried out by the volume's writable file system (an NtfsPathFileSystem
 * over the writer); of a folder's children, those the writer refuses to touch stay read-only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NtfsRecordSource extends PathStore {
    public final NtfsWriter writer;
    public final NtfsWriter volume;

    public NtfsRecordSource(NtfsWriter writer, NtfsPathFileSystem fileSystem) {
        super(fileSystem);
        this.writer = writer;
        this.volume = writer;
    }

    /**
     * Which of the entries names (NameKeys) of the folder at folderPath stay read-only: those the
     * writer refuses (system records, compressed, encrypted or reparse-point files). A folder
     * that cannot be listed gives all of them.
     */
    @Override
    public Set listNames(String folderPath, ArrayList names) {
        List folder = ForgeSupport.splitFsPath(folderPath);
        Set refused = folder == null ? null : ((NtfsPathFileSystem) this.fileSystem).readOnlyNames(folder);
        if (refused == null) {
            return new HashSet(names);
        }
        HashSet keys = new HashSet();
        for (Object name : refused) {
            keys.add(new NameKey((String) name));
        }
        return keys;
    }
}
