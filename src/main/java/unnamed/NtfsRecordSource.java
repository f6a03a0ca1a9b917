/*
 * The store NTFS writes go through, as the volume cache and the move action see it: the volume's
 * NtfsWriter (writer; volume is the same object under the name ActionDispatcher reads). The store
 * operations take the documents provider's "fs:" paths and run them on the volume's writable file
 * system (fileSystem, an NtfsPathFileSystem over the writer): NullExpr on success, FailedResult2
 * with the reason otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NtfsRecordSource implements VolumeStore {
    public final NtfsWriter writer;
    public final NtfsWriter volume;
    public final NtfsPathFileSystem fileSystem;

    public NtfsRecordSource(NtfsWriter writer, NtfsPathFileSystem fileSystem) {
        this.writer = writer;
        this.volume = writer;
        this.fileSystem = fileSystem;
    }

    private static ExprNode outcome(FsResult result) {
        if (result instanceof OkResult || result instanceof ValueResult) {
            return NullExpr.INSTANCE;
        }
        return new FailedResult2(result instanceof ErrorResult ? ((ErrorResult) result).message : String.valueOf(result));
    }

    /** The segments of an "fs:" path; a path that is none throws NtfsException. */
    private static List split(String path) {
        List segments = ForgeSupport.splitFsPath(path);
        if (segments == null) {
            throw new NtfsException("not a volume path: " + path);
        }
        return segments;
    }

    @Override
    public int size() {
        return this.fileSystem.size();
    }

    @Override
    public ExprNode rename(String oldName, String newName) {
        try {
            List target = split(newName);
            if (target.isEmpty()) {
                return new FailedResult2("the root folder is no target name");
            }
            return outcome(this.fileSystem.move(split(oldName), target.subList(0, target.size() - 1), (String) target.get(target.size() - 1)));
        } catch (NtfsException e) {
            return new FailedResult2(e.reason);
        }
    }

    @Override
    public ExprNode writeBlock(long blockIndex, String blockName, byte[] data) {
        try {
            return outcome(this.fileSystem.write(blockIndex, split(blockName), data));
        } catch (NtfsException e) {
            return new FailedResult2(e.reason);
        }
    }

    /**
     * Why the entry at fileName may not be changed now, as the delete command asks: a
     * NumberPropertyValue with the reason, or with null when nothing holds it (the writer keeps
     * no entry open: every write goes to the drive at once).
     */
    @Override
    public PropertyValue openStream(String fileName, boolean writeMode) {
        Outcome busy = busyReason(fileName, writeMode);
        return new NumberPropertyValue(((Found) busy).value);
    }

    @Override
    public Outcome busyReason(String path, boolean forWrite) {
        return new Found(null);
    }

    @Override
    public ExprNode remove(String fileName) {
        try {
            return outcome(this.fileSystem.delete(split(fileName)));
        } catch (NtfsException e) {
            return new FailedResult2(e.reason);
        }
    }

    @Override
    public ExprNode truncate(String path) {
        try {
            return outcome(this.fileSystem.truncate(split(path)));
        } catch (NtfsException e) {
            return new FailedResult2(e.reason);
        }
    }

    /** Whether writes still wait for a sync. */
    @Override
    public boolean isOpen() {
        return this.fileSystem.isOpen();
    }

    @Override
    public ExprNode flush() {
        return outcome(this.fileSystem.sync());
    }

    @Override
    public ExprNode sync() {
        return outcome(this.fileSystem.sync());
    }

    /**
     * Which of the entries nameList (NameKeys) of the folder blockName stay read-only: those the
     * writer refuses to touch (system records, compressed, encrypted or reparse-point files). A
     * folder that cannot be read gives all of them.
     */
    @Override
    public Set listNames(String blockName, ArrayList nameList) {
        List folder = ForgeSupport.splitFsPath(blockName);
        Set names = folder == null ? null : this.fileSystem.readOnlyNames(folder);
        if (names == null) {
            return new HashSet(nameList);
        }
        HashSet keys = new HashSet();
        for (Object name : names) {
            keys.add(new NameKey((String) name));
        }
        return keys;
    }

    /** Nothing in the app copies through the store. */
    @Override
    public ExprNode copy(String sourceName, String destName) {
        throw new UnsupportedOperationException("NTFS store: copy");
    }

    /** Nothing in the app asks the store whether a name exists (lookups go through the handle). */
    @Override
    public ExprNode exists(String fileName) {
        throw new UnsupportedOperationException("NTFS store: exists");
    }

    /** Nothing in the app replaces through the store. */
    @Override
    public ExprNode replace(String existingName, String oldBlockName, String newBlockName) {
        throw new UnsupportedOperationException("NTFS store: replace");
    }

    /**
     * Deletes the entries entryList (DocumentIds) of the folder blockName, as the delete command's
     * steps do: NullExpr once all are gone.
     */
    @Override
    public ExprNode listEntries(String blockName, ArrayList entryList) {
        for (Object item : entryList) {
            ExprNode removed = remove(((DocumentId) item).path);
            if (!(removed instanceof NullExpr)) {
                return removed;
            }
        }
        return NullExpr.INSTANCE;
    }
}
