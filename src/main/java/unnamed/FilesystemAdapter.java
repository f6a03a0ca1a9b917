/*
 * Routes path operations to one of three volume writers chosen by kind: 0 casts target to an APFS
 * VolumeWriter, 1 to an Ext4Volume, and any other value to an HFS+ CatalogWriter. Every operation
 * switches on kind, calls the writer inside a try, and turns each caught exception into an outcome
 * of that writer's own family. The outcome then goes through wrapResult, wrapStreamResult or
 * wrapNameResult to become a FsResult. APFS branches stage changes in a fresh BlockChangeSet,
 * then serialize, write and reopen in that order. Ext branches share the volume's closed flag,
 * which a failed write sets and every later write checks first.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Adapts the APFS, ext and HFS+ volume writers to AbstractPathFileSystem and maps each writer's
// outcome to a FsResult.
public final class FilesystemAdapter extends AbstractPathFileSystem {
    // The wrapped volume writer; kind selects which of the three writer classes it is.
    public final Object target;
    public final int kind;
    /**
     * Fixed at 1 by the constructor and returned by size for every kind.
     */
    public final int limit;

    /**
     * handle goes to the superclass, and target is stored without checking it against kind. The
     * casts in each operation are what tie the two together, so a mismatched pair fails with
     * ClassCastException on first use.
     */
    public FilesystemAdapter(Object target, FileSystemHandle handle, int kind) {
        super(handle);
        this.kind = kind;
        this.target = target;
        this.limit = 1;
    }

    // Maps an APFS outcome to a path result.
    public static FsResult wrapResult(Outcome outcome) {
        // The equality test against the singleton runs before the instanceof tests, so every empty
        // outcome maps to the one shared EmptyResult.
        if (outcome.equals(EmptyOutcome.INSTANCE)) {
            return EmptyResult.INSTANCE;
        }
        if (outcome instanceof Created) {
            // Created carries the name that was written, and that name becomes the result's value.
            // Create and open report the path; move reports the new name.
            return new ValueResult(((Created) outcome).name);
        }
        // ErrorOutcome comes from format problems, unsupported features, bad records or refused
        // arguments. In all of these the writer was not reopened.
        if (outcome instanceof ErrorOutcome) {
            return new ErrorResult(((ErrorOutcome) outcome).message);
        }
        // FailedResult is built only after a FailedException, once a reopen(null) has been tried.
        // Its error is reported through toString.
        if (outcome instanceof FailedResult) {
            return new CodeResult(((FailedResult) outcome).error.toString());
        }
        // Any other outcome type is handed to Diagnostics.unreachable; the null below is returned
        // only if that call comes back.
        Diagnostics.unreachable();

        return null;
    }

    // Maps an ext outcome to a path result; an empty outcome reports the given name when there is one.
    public static FsResult wrapStreamResult(StreamOutcome outcome, String created) {
        // created lets a caller report a name for an empty outcome. resolveMove passes the new
        // name, so a successful ext move of "a" to "b" yields ValueResult("b"). Every other ext
        // caller passes null and gets EmptyResult.
        if (outcome.equals(EmptyStreamOutcome.INSTANCE)) {
            if (created != null) {
                return new ValueResult(created);
            }
            return EmptyResult.INSTANCE;
        }
        // Only createEntry can hand back a value outcome, since the other ext calls always set the
        // empty singleton themselves.
        if (outcome instanceof ValueStreamOutcome) {
            return new ValueResult(((ValueStreamOutcome) outcome).value);
        }
        // Error outcomes come from format or journal problems, in which the volume is left open.
        if (outcome instanceof ErrorStreamOutcome) {
            return new ErrorResult(((ErrorStreamOutcome) outcome).message);
        }
        // Failure outcomes come from read or volume exceptions, after which closed is set and a
        // reload was tried.
        if (outcome instanceof FailureStreamOutcome) {
            return new CodeResult(((FailureStreamOutcome) outcome).error.toString());
        }
        // Reached only for an outcome type outside the four handled above.
        Diagnostics.unreachable();
        return null;
    }

    /**
     * Maps an HFS+ outcome. Both an empty and a value outcome are reported through name, so the
     * payload of a ValueNameOutcome is never read. With name null the result is empty: delete,
     * list and write pass null, while create, open and move pass the path or the new name.
     */
    public static FsResult wrapNameResult(NameOutcome outcome, String name) {
        if (outcome.equals(EmptyNameOutcome.INSTANCE) || outcome instanceof ValueNameOutcome) {
            // The name goes through NtfsNameUtils.normalizeName, then StringUtils2.replaceSlashes,
            // then NFC composition. For example, an e followed by a combining acute accent comes
            // out as the single precomposed character.
            if (name != null) {
                // Report the given name in NFC form.
                return new ValueResult(Objects.requireNonNull(Normalizer.normalize(
                        StringUtils2.replaceSlashes(NtfsNameUtils.normalizeName(name)),
                        Normalizer.Form.NFC)));
            }
            // A successful call that was given no name yields the shared EmptyResult.
            return EmptyResult.INSTANCE;
        }
        // Error outcomes come from VolumeException, CorruptFileException, HfsFormatException or a
        // refused argument.
        if (outcome instanceof ErrorNameOutcome) {
            return new ErrorResult(((ErrorNameOutcome) outcome).message);
        }
        // Failure outcomes wrap the cause of an HfsException, reported through toString, after the
        // header was re-read.
        if (outcome instanceof FailureNameOutcome) {
            return new CodeResult(((FailureNameOutcome) outcome).error.toString());
        }
        // Any other NameOutcome subtype ends here.
        Diagnostics.unreachable();
        return null;
    }

    /**
     * All three branches return the same value, so the result does not depend on target.
     */
    @Override
    public final int size() {
        switch (kind) {
            case 0 -> {
                return limit;
            }
            case 1 -> {
                return limit;
            }
            default -> {
                return limit;
            }
        }
    }

    /**
     * Reports false for every kind, and no branch consults target.
     */
    @Override
    public final boolean isOpen() {
        switch (kind) {
            case 0 -> {
                return false;
            }
            case 1 -> {
                return false;
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Creates a regular entry named path under the location that components identify, with the
     * third argument false for ext and HFS+. Errors are mapped per writer family, and APFS and
     * HFS+ report the name on success.
     */
    @Override
    public final FsResult resolveCreate(String path, List components) {
        switch (kind) {
            case 0 -> {
                // The cast assumes the constructor paired kind 0 with a VolumeWriter.
                VolumeWriter w = (VolumeWriter) target;
                Outcome outcome;
                try {
                    // A new change set over the writer's current buffer is built on every call.
                    // Blocks staged by an attempt that throws before writeEntries are never
                    // written.
                    BlockChangeSet changes = new BlockChangeSet((ApfsContainer) w.buffer);
                    ApfsWriter fileWriter = new ApfsWriter(changes, ((VolumeInodeReader) w.tree).inodeMap, (Action) w.extra);
                    // The id from w.getFileId(components) is the first argument to createObject;
                    // FileType.REGULAR is what separates this from resolveOpen.
                    fileWriter.createObject(w.getFileId(components), path, FileType.REGULAR);
                    // The outcome is set before the write-back. If serialize, writeEntries or
                    // reopen throws, a catch replaces it, so Created is reported only when all
                    // three complete.
                    outcome = new Created(path);
                    // The same serialized map is written and also folded, with the ids of the
                    // blocks the change set wrote, into the checkpoint handed to reopen. The
                    // writer therefore continues from the state it has just written.
                    Map entries = changes.serialize();
                    w.writeEntries(entries);
                    w.reopen(((ApfsContainer) w.buffer).withCheckpoint(entries, changes.getWrittenBlockIds()));
                } catch (FormatException e) {
                    // A FormatException leaves the writer as it was; no reopen is tried.
                    outcome = new ErrorOutcome(e.message);
                } catch (FailedException e) {
                    // Best-effort refresh; its own failure is ignored.
                    try {
                        // The refresh passes null, unlike the checkpointed reopen on the success
                        // path.
                        w.reopen(null);
                    } catch (Throwable ignored) {
                    }
                    // FailedException is the only APFS exception reported as a failure rather than
                    // an error.
                    outcome = new FailedResult(e.message);
                } catch (UnsupportedFeatureException e) {
                    // The message has the form feature, then ": ", then reason.
                    outcome = new ErrorOutcome(Formatter.join(e.feature, ": ", e.reason));
                } catch (RecordException e) {
                    // The message has the form context, then ": ", then detail.
                    outcome = new ErrorOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (IllegalArgumentException e) {
                    String m = e.getMessage();

                    // getMessage may return null, so a fixed text keeps the error message
                    // non-null.
                    outcome = new ErrorOutcome(m != null ? m : "refused");
                }
                // Every branch above has assigned outcome, so the mapping always gets a value.
                return wrapResult(outcome);
            }
            case 1 -> {
                // The cast assumes kind 1 was paired with an Ext4Volume.
                Ext4Volume volume = (Ext4Volume) target;
                StreamOutcome streamOutcome;
                try {
                    // Writes are refused once an earlier write has failed.
                    if (volume.closed) {
                        // The closed check runs before the entry is created, so nothing reaches
                        // the volume once a write has failed. The resulting outcome depends on
                        // which caught type FsUtils.fail raises.
                        FsUtils.fail("an earlier write failed; check the volume with e2fsck on Linux");
                    }
                    // The flag passed is false here and true in resolveOpen, which is otherwise
                    // the same call. createEntry's own outcome is passed on unchanged.
                    streamOutcome = volume.createEntry(components, path, false);
                } catch (InvalidFormatException e) {
                    // A format problem leaves closed untouched, so later writes still proceed.
                    streamOutcome = new ErrorStreamOutcome(e.message);
                } catch (ReadException e) {
                    // Mark the volume failed and try to reload it; a failed reload is ignored.
                    volume.closed = true;
                    try {
                        volume.reopen();
                    } catch (Throwable ignored) {
                    }
                    streamOutcome = new FailureStreamOutcome(e.message);
                } catch (Ext4VolumeException e) {
                    // Handled like ReadException. Setting closed before the reload means that even
                    // a successful reload leaves later writes refused by the check above.
                    volume.closed = true;
                    try {
                        volume.reopen();
                    } catch (Throwable ignored) {
                    }
                    // The failure message comes from the exception, not from the reload, whose
                    // errors are dropped.
                    streamOutcome = new FailureStreamOutcome(e.message);
                } catch (JournalException e) {
                    // A journal problem gives an error without closing the volume.
                    streamOutcome = new ErrorStreamOutcome(Formatter.join(e.context, ": ", e.detail));
                }
                // Passing null means a successful ext create yields EmptyResult, not the name.
                return wrapStreamResult(streamOutcome, null);
            }
            default -> {
                // Any kind other than 0 or 1 is treated as HFS+.
                CatalogWriter catalog = (CatalogWriter) target;
                NameOutcome nameOutcome;
                try {
                    // createItem gets false here and true in resolveOpen, and its outcome is
                    // mapped as returned.
                    nameOutcome = catalog.createItem(components, path, false);
                } catch (VolumeException e) {
                    // A VolumeException is reported as an error and needs no recovery step.
                    nameOutcome = new ErrorNameOutcome(e.message);
                } catch (HfsException e) {
                    // Re-read the header; a failure here is ignored.
                    try {
                        // Only HfsException triggers the header re-read. No flag is set, so the
                        // next call proceeds normally whether or not the re-read succeeds.
                        catalog.header = catalog.readHeader();
                    } catch (Throwable ignored) {
                    }
                    // The exception's cause is what reaches the result, through toString in
                    // wrapNameResult.
                    nameOutcome = new FailureNameOutcome(e.cause);
                } catch (CorruptFileException e) {
                    // CorruptFileException and HfsFormatException build the same context and
                    // detail message.
                    nameOutcome = new ErrorNameOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (HfsFormatException e) {
                    nameOutcome = new ErrorNameOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (IllegalArgumentException e) {
                    String m = e.getMessage();

                    nameOutcome = new ErrorNameOutcome(m != null ? m : "refused");
                }
                // Passing path means a successful HFS+ create reports the normalized path name.
                return wrapNameResult(nameOutcome, path);
            }
        }
    }

    /**
     * Follows resolveCreate step for step; the only difference is that the entry made is a
     * directory for APFS, and the flag passed is true for ext and HFS+.
     */
    @Override
    public final FsResult resolveOpen(String path, List components) {
        switch (kind) {
            case 0 -> {
                VolumeWriter w = (VolumeWriter) target;
                Outcome outcome;
                try {
                    BlockChangeSet changes = new BlockChangeSet((ApfsContainer) w.buffer);
                    ApfsWriter fileWriter = new ApfsWriter(changes, ((VolumeInodeReader) w.tree).inodeMap, (Action) w.extra);
                    // FileType.DIRECTORY is the only difference from the APFS create branch.
                    fileWriter.createObject(w.getFileId(components), path, FileType.DIRECTORY);
                    outcome = new Created(path);
                    Map entries = changes.serialize();
                    w.writeEntries(entries);
                    w.reopen(((ApfsContainer) w.buffer).withCheckpoint(entries, changes.getWrittenBlockIds()));
                } catch (FormatException e) {
                    outcome = new ErrorOutcome(e.message);
                } catch (FailedException e) {
                    // Best-effort refresh; its own failure is ignored.
                    try {
                        w.reopen(null);
                    } catch (Throwable ignored) {
                    }
                    outcome = new FailedResult(e.message);
                } catch (UnsupportedFeatureException e) {
                    outcome = new ErrorOutcome(Formatter.join(e.feature, ": ", e.reason));
                } catch (RecordException e) {
                    outcome = new ErrorOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (IllegalArgumentException e) {
                    String m = e.getMessage();

                    outcome = new ErrorOutcome(m != null ? m : "refused");
                }
                return wrapResult(outcome);
            }
            case 1 -> {
                Ext4Volume volume = (Ext4Volume) target;
                StreamOutcome streamOutcome;
                try {
                    // Writes are refused once an earlier write has failed.
                    if (volume.closed) {
                        FsUtils.fail("an earlier write failed; check the volume with e2fsck on Linux");
                    }
                    // true is the only difference from the ext create branch; with null passed
                    // below, success still yields EmptyResult.
                    streamOutcome = volume.createEntry(components, path, true);
                } catch (InvalidFormatException e) {
                    streamOutcome = new ErrorStreamOutcome(e.message);
                } catch (ReadException e) {
                    // Mark the volume failed and try to reload it; a failed reload is ignored.
                    volume.closed = true;
                    try {
                        volume.reopen();
                    } catch (Throwable ignored) {
                    }
                    streamOutcome = new FailureStreamOutcome(e.message);
                } catch (Ext4VolumeException e) {
                    volume.closed = true;
                    try {
                        volume.reopen();
                    } catch (Throwable ignored) {
                    }
                    streamOutcome = new FailureStreamOutcome(e.message);
                } catch (JournalException e) {
                    streamOutcome = new ErrorStreamOutcome(Formatter.join(e.context, ": ", e.detail));
                }
                return wrapStreamResult(streamOutcome, null);
            }
            default -> {
                CatalogWriter catalog = (CatalogWriter) target;
                NameOutcome nameOutcome;
                try {
                    // true is the only difference from the HFS+ create branch, and success reports
                    // the normalized path.
                    nameOutcome = catalog.createItem(components, path, true);
                } catch (VolumeException e) {
                    nameOutcome = new ErrorNameOutcome(e.message);
                } catch (HfsException e) {
                    // Re-read the header; a failure here is ignored.
                    try {
                        catalog.header = catalog.readHeader();
                    } catch (Throwable ignored) {
                    }
                    nameOutcome = new FailureNameOutcome(e.cause);
                } catch (CorruptFileException e) {
                    nameOutcome = new ErrorNameOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (HfsFormatException e) {
                    nameOutcome = new ErrorNameOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (IllegalArgumentException e) {
                    String m = e.getMessage();

                    nameOutcome = new ErrorNameOutcome(m != null ? m : "refused");
                }
                return wrapNameResult(nameOutcome, path);
            }
        }
    }

    /**
     * Only the first entry of components is used. When ListUtils.first yields a value, that value
     * and name go to ListUtils.without, and the returned list is deleted through resolveDelete,
     * whose mapping applies. Otherwise the call is refused with a message naming the volume type.
     */
    @Override
    public final FsResult resolveRemoveAll(ArrayList components, List name) {
        switch (kind) {
            case 0 -> {
                // The cast assumes components holds strings; a non-string first element raises
                // ClassCastException.
                String entry = (String) ListUtils.first(components);
                // The result is the delete's own FsResult, so a failed delete is reported like
                // any direct delete.
                return entry != null ? resolveDelete(ListUtils.without(name, entry))
                        : new ErrorResult("APFS deletes one entry at a time");
            }
            case 1 -> {
                // Same as the APFS branch, with only the refusal message changed.
                String entry = (String) ListUtils.first(components);
                return entry != null ? resolveDelete(ListUtils.without(name, entry))
                        : new ErrorResult("ext deletes one entry at a time");
            }
            default -> {
                String entry = (String) ListUtils.first(components);
                // Same as the APFS branch, with only the refusal message changed.
                return entry != null ? resolveDelete(ListUtils.without(name, entry))
                        : new ErrorResult("HFS+ deletes one entry at a time");
            }
        }
    }

    /**
     * Removes the entry that path names. On success every kind returns an empty result, because
     * delete has no name to report.
     */
    @Override
    public final FsResult resolveDelete(List path) {
        switch (kind) {
            case 0 -> {
                VolumeWriter w = (VolumeWriter) target;
                Outcome outcome;
                try {
                    BlockChangeSet changes = new BlockChangeSet((ApfsContainer) w.buffer);
                    ApfsWriter fileWriter = new ApfsWriter(changes, ((VolumeInodeReader) w.tree).inodeMap, (Action) w.extra);
                    // The path is resolved before anything is staged, so a failure here writes
                    // nothing.
                    FileEntry file = w.resolvePath(path);
                    // Only the block id of the resolved entry is used to stage the deletion.
                    fileWriter.deleteObject(file.blockId);
                    // The empty outcome survives only if the write-back below completes.
                    outcome = EmptyOutcome.INSTANCE;
                    Map entries = changes.serialize();
                    w.writeEntries(entries);
                    w.reopen(((ApfsContainer) w.buffer).withCheckpoint(entries, changes.getWrittenBlockIds()));
                } catch (FormatException e) {
                    outcome = new ErrorOutcome(e.message);
                } catch (FailedException e) {
                    // Best-effort refresh; its own failure is ignored.
                    try {
                        w.reopen(null);
                    } catch (Throwable ignored) {
                    }
                    outcome = new FailedResult(e.message);
                } catch (UnsupportedFeatureException e) {
                    outcome = new ErrorOutcome(Formatter.join(e.feature, ": ", e.reason));
                } catch (RecordException e) {
                    outcome = new ErrorOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (IllegalArgumentException e) {
                    String m = e.getMessage();

                    outcome = new ErrorOutcome(m != null ? m : "refused");
                }
                return wrapResult(outcome);
            }
            case 1 -> {
                Ext4Volume volume = (Ext4Volume) target;
                StreamOutcome streamOutcome;
                try {
                    // Writes are refused once an earlier write has failed.
                    if (volume.closed) {
                        FsUtils.fail("an earlier write failed; check the volume with e2fsck on Linux");
                    }
                    // deleteEntry returns nothing, so success is recorded as the empty singleton.
                    volume.deleteEntry(path);
                    streamOutcome = EmptyStreamOutcome.INSTANCE;
                } catch (InvalidFormatException e) {
                    streamOutcome = new ErrorStreamOutcome(e.message);
                } catch (ReadException e) {
                    // Mark the volume failed and try to reload it; a failed reload is ignored.
                    volume.closed = true;
                    try {
                        volume.reopen();
                    } catch (Throwable ignored) {
                    }
                    streamOutcome = new FailureStreamOutcome(e.message);
                } catch (Ext4VolumeException e) {
                    volume.closed = true;
                    try {
                        volume.reopen();
                    } catch (Throwable ignored) {
                    }
                    streamOutcome = new FailureStreamOutcome(e.message);
                } catch (JournalException e) {
                    streamOutcome = new ErrorStreamOutcome(Formatter.join(e.context, ": ", e.detail));
                }
                return wrapStreamResult(streamOutcome, null);
            }
            default -> {
                CatalogWriter catalog = (CatalogWriter) target;
                NameOutcome nameOutcome;
                try {
                    // deleteItem returns nothing, and success is recorded as the empty name
                    // outcome.
                    catalog.deleteItem(path);
                    nameOutcome = EmptyNameOutcome.INSTANCE;
                } catch (VolumeException e) {
                    nameOutcome = new ErrorNameOutcome(e.message);
                } catch (HfsException e) {
                    // Re-read the header; a failure here is ignored.
                    try {
                        catalog.header = catalog.readHeader();
                    } catch (Throwable ignored) {
                    }
                    nameOutcome = new FailureNameOutcome(e.cause);
                } catch (CorruptFileException e) {
                    nameOutcome = new ErrorNameOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (HfsFormatException e) {
                    nameOutcome = new ErrorNameOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (IllegalArgumentException e) {
                    String m = e.getMessage();

                    nameOutcome = new ErrorNameOutcome(m != null ? m : "refused");
                }
                // null means success maps to EmptyResult, with no name normalization.
                return wrapNameResult(nameOutcome, null);
            }
        }
    }

    @Override
    public final FsResult resolveRoot() {
        switch (kind) {
            case 0 -> {
                return EmptyResult.INSTANCE;
            }
            case 1 -> {
                return EmptyResult.INSTANCE;
            }
            default -> {
                return EmptyResult.INSTANCE;
            }
        }
    }

    @Override
    public final FsResult resolveFlush() {
        switch (kind) {
            case 0 -> {
                return EmptyResult.INSTANCE;
            }
            case 1 -> {
                return EmptyResult.INSTANCE;
            }
            default -> {
                return EmptyResult.INSTANCE;
            }
        }
    }

    /**
     * Moves the entry at source into the location that destination identifies, under name. APFS,
     * ext and HFS+ all report name on success, each through its own mapping.
     */
    @Override
    public final FsResult resolveMove(List source, List destination, String name) {
        switch (kind) {
            case 0 -> {
                VolumeWriter w = (VolumeWriter) target;
                Outcome outcome;
                try {
                    BlockChangeSet changes = new BlockChangeSet((ApfsContainer) w.buffer);
                    ApfsWriter fileWriter = new ApfsWriter(changes, ((VolumeInodeReader) w.tree).inodeMap, (Action) w.extra);
                    // The source is resolved to its block id, and the destination list becomes an
                    // id through getFileId. Both happen before the move is staged.
                    FileEntry sourceFile = w.resolvePath(source);
                    fileWriter.moveObject(sourceFile.blockId, w.getFileId(destination), name);
                    // Reporting name here makes a successful APFS move yield ValueResult(name).
                    outcome = new Created(name);
                    Map entries = changes.serialize();
                    w.writeEntries(entries);
                    w.reopen(((ApfsContainer) w.buffer).withCheckpoint(entries, changes.getWrittenBlockIds()));
                } catch (FormatException e) {
                    outcome = new ErrorOutcome(e.message);
                } catch (FailedException e) {
                    // Best-effort refresh; its own failure is ignored.
                    try {
                        w.reopen(null);
                    } catch (Throwable ignored) {
                    }
                    outcome = new FailedResult(e.message);
                } catch (UnsupportedFeatureException e) {
                    outcome = new ErrorOutcome(Formatter.join(e.feature, ": ", e.reason));
                } catch (RecordException e) {
                    outcome = new ErrorOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (IllegalArgumentException e) {
                    String m = e.getMessage();

                    outcome = new ErrorOutcome(m != null ? m : "refused");
                }
                return wrapResult(outcome);
            }
            case 1 -> {
                Ext4Volume volume = (Ext4Volume) target;
                StreamOutcome streamOutcome;
                try {
                    // Writes are refused once an earlier write has failed.
                    if (volume.closed) {
                        FsUtils.fail("an earlier write failed; check the volume with e2fsck on Linux");
                    }
                    // moveEntry returns nothing; the name is supplied to the mapping instead.
                    volume.moveEntry(source, destination, name);
                    streamOutcome = EmptyStreamOutcome.INSTANCE;
                } catch (InvalidFormatException e) {
                    streamOutcome = new ErrorStreamOutcome(e.message);
                } catch (ReadException e) {
                    // Mark the volume failed and try to reload it; a failed reload is ignored.
                    volume.closed = true;
                    try {
                        volume.reopen();
                    } catch (Throwable ignored) {
                    }
                    streamOutcome = new FailureStreamOutcome(e.message);
                } catch (Ext4VolumeException e) {
                    volume.closed = true;
                    try {
                        volume.reopen();
                    } catch (Throwable ignored) {
                    }
                    streamOutcome = new FailureStreamOutcome(e.message);
                } catch (JournalException e) {
                    streamOutcome = new ErrorStreamOutcome(Formatter.join(e.context, ": ", e.detail));
                }
                // This is the only ext caller that passes a name, so the empty outcome becomes
                // ValueResult(name).
                return wrapStreamResult(streamOutcome, name);
            }
            default -> {
                CatalogWriter catalog = (CatalogWriter) target;
                NameOutcome nameOutcome;
                try {
                    // moveItem returns nothing; wrapNameResult reports name in normalized form.
                    catalog.moveItem(source, destination, name);
                    nameOutcome = EmptyNameOutcome.INSTANCE;
                } catch (VolumeException e) {
                    nameOutcome = new ErrorNameOutcome(e.message);
                } catch (HfsException e) {
                    // Re-read the header; a failure here is ignored.
                    try {
                        catalog.header = catalog.readHeader();
                    } catch (Throwable ignored) {
                    }
                    nameOutcome = new FailureNameOutcome(e.cause);
                } catch (CorruptFileException e) {
                    nameOutcome = new ErrorNameOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (HfsFormatException e) {
                    nameOutcome = new ErrorNameOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (IllegalArgumentException e) {
                    String m = e.getMessage();

                    nameOutcome = new ErrorNameOutcome(m != null ? m : "refused");
                }
                return wrapNameResult(nameOutcome, name);
            }
        }
    }

    /**
     * For APFS this stages resizeFile on the resolved entry's block id. For ext and HFS+ it calls
     * writeFile with zero bytes at offset 0 and a final argument of 0. Success is reported as an
     * empty result in every case.
     */
    @Override
    public final FsResult resolveList(List path) {
        switch (kind) {
            case 0 -> {
                VolumeWriter w = (VolumeWriter) target;
                Outcome outcome;
                try {
                    BlockChangeSet changes = new BlockChangeSet((ApfsContainer) w.buffer);
                    ApfsWriter fileWriter = new ApfsWriter(changes, ((VolumeInodeReader) w.tree).inodeMap, (Action) w.extra);
                    FileEntry file = w.resolvePath(path);
                    // The only staged change is resizeFile on the entry's block id, followed by
                    // the usual write-back and reopen.
                    fileWriter.resizeFile(file.blockId);
                    outcome = EmptyOutcome.INSTANCE;
                    Map entries = changes.serialize();
                    w.writeEntries(entries);
                    w.reopen(((ApfsContainer) w.buffer).withCheckpoint(entries, changes.getWrittenBlockIds()));
                } catch (FormatException e) {
                    outcome = new ErrorOutcome(e.message);
                } catch (FailedException e) {
                    // Best-effort refresh; its own failure is ignored.
                    try {
                        w.reopen(null);
                    } catch (Throwable ignored) {
                    }
                    outcome = new FailedResult(e.message);
                } catch (UnsupportedFeatureException e) {
                    outcome = new ErrorOutcome(Formatter.join(e.feature, ": ", e.reason));
                } catch (RecordException e) {
                    outcome = new ErrorOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (IllegalArgumentException e) {
                    String m = e.getMessage();

                    outcome = new ErrorOutcome(m != null ? m : "refused");
                }
                return wrapResult(outcome);
            }
            case 1 -> {
                Ext4Volume volume = (Ext4Volume) target;
                // An empty write at offset zero.
                byte[] empty = new byte[0];
                StreamOutcome streamOutcome;
                try {
                    // Writes are refused once an earlier write has failed.
                    if (volume.closed) {
                        FsUtils.fail("an earlier write failed; check the volume with e2fsck on Linux");
                    }
                    // The final argument is 0L here, while resolveWrite passes null for ext.
                    volume.writeFile(path, 0L, empty, 0L);
                    streamOutcome = EmptyStreamOutcome.INSTANCE;
                } catch (InvalidFormatException e) {
                    streamOutcome = new ErrorStreamOutcome(e.message);
                } catch (ReadException e) {
                    // Mark the volume failed and try to reload it; a failed reload is ignored.
                    volume.closed = true;
                    try {
                        volume.reopen();
                    } catch (Throwable ignored) {
                    }
                    streamOutcome = new FailureStreamOutcome(e.message);
                } catch (Ext4VolumeException e) {
                    volume.closed = true;
                    try {
                        volume.reopen();
                    } catch (Throwable ignored) {
                    }
                    streamOutcome = new FailureStreamOutcome(e.message);
                } catch (JournalException e) {
                    streamOutcome = new ErrorStreamOutcome(Formatter.join(e.context, ": ", e.detail));
                }
                return wrapStreamResult(streamOutcome, null);
            }
            default -> {
                CatalogWriter catalog = (CatalogWriter) target;
                // An empty write at offset zero.
                byte[] empty = new byte[0];
                NameOutcome nameOutcome;
                try {
                    // The final argument is 0L here, while resolveWrite passes offset +
                    // data.length.
                    catalog.writeFile(path, 0L, empty, 0L);
                    nameOutcome = EmptyNameOutcome.INSTANCE;
                } catch (VolumeException e) {
                    nameOutcome = new ErrorNameOutcome(e.message);
                } catch (HfsException e) {
                    // Re-read the header; a failure here is ignored.
                    try {
                        catalog.header = catalog.readHeader();
                    } catch (Throwable ignored) {
                    }
                    nameOutcome = new FailureNameOutcome(e.cause);
                } catch (CorruptFileException e) {
                    nameOutcome = new ErrorNameOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (HfsFormatException e) {
                    nameOutcome = new ErrorNameOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (IllegalArgumentException e) {
                    String m = e.getMessage();

                    nameOutcome = new ErrorNameOutcome(m != null ? m : "refused");
                }
                return wrapNameResult(nameOutcome, null);
            }
        }
    }

    /**
     * Writes data at offset into the entry that path names. data must be non-null: a
     * NullPointerException from data.length is not among the caught types and propagates. Each
     * branch refuses a bad offset and skips the writer for an empty array.
     */
    @Override
    public final FsResult resolveWrite(long offset, List path, byte[] data) {
        switch (kind) {
            case 0 -> {
                VolumeWriter w = (VolumeWriter) target;
                Outcome outcome;
                // Refuse negative offsets and offsets whose end would overflow.
                if (offset < 0 || offset > Long.MAX_VALUE - data.length) {
                    // This APFS check runs outside any try, so a bad offset never touches the
                    // writer or the buffer.
                    outcome = new ErrorOutcome("the offset is out of range");
                } else {
                    // An empty write does nothing.
                    outcome = EmptyOutcome.INSTANCE;
                    // No change set is built for zero bytes, and no reopen happens.
                    if (data.length != 0) {
                        try {
                            BlockChangeSet changes = new BlockChangeSet((ApfsContainer) w.buffer);
                            ApfsWriter fileWriter = new ApfsWriter(changes, ((VolumeInodeReader) w.tree).inodeMap, (Action) w.extra);
                            FileEntry file = w.resolvePath(path);
                            // Only after the path resolves is the data staged at offset for that
                            // block id.
                            fileWriter.writeData(file.blockId, offset, data);
                            Map entries = changes.serialize();
                            w.writeEntries(entries);
                            w.reopen(((ApfsContainer) w.buffer).withCheckpoint(entries, changes.getWrittenBlockIds()));
                        } catch (FormatException e) {
                            outcome = new ErrorOutcome(e.message);
                        } catch (FailedException e) {
                            // Best-effort refresh; its own failure is ignored.
                            try {
                                w.reopen(null);
                            } catch (Throwable ignored) {
                            }
                            outcome = new FailedResult(e.message);
                        } catch (UnsupportedFeatureException e) {
                            outcome = new ErrorOutcome(Formatter.join(e.feature, ": ", e.reason));
                        } catch (RecordException e) {
                            outcome = new ErrorOutcome(Formatter.join(e.context, ": ", e.detail));
                        } catch (IllegalArgumentException e) {
                            String m = e.getMessage();

                            outcome = new ErrorOutcome(m != null ? m : "refused");
                        }
                    }
                }
                // An empty or refused write reaches this point without any writer call.
                return wrapResult(outcome);
            }
            case 1 -> {
                Ext4Volume volume = (Ext4Volume) target;
                StreamOutcome streamOutcome;
                try {
                    // Writes are refused once an earlier write has failed.
                    if (volume.closed) {
                        // The closed check comes before the range check, so a closed volume
                        // reports its closed message even for a bad offset.
                        FsUtils.fail("an earlier write failed; check the volume with e2fsck on Linux");
                    }
                    // Refuse negative offsets and offsets whose end would overflow.
                    if (offset < 0 || offset > Long.MAX_VALUE - data.length) {
                        // A bad offset is raised through FsUtils.fail, so it is mapped by
                        // whichever catch matches what that call throws.
                        FsUtils.fail("the offset is out of range");
                    }
                    // An empty write does nothing.
                    if (data.length != 0) {
                        // The final argument is null here, whereas resolveList passes 0L.
                        volume.writeFile(path, offset, data, null);
                    }
                    // Success, including a skipped empty write, maps to EmptyResult because null
                    // is passed below.
                    streamOutcome = EmptyStreamOutcome.INSTANCE;
                } catch (InvalidFormatException e) {
                    streamOutcome = new ErrorStreamOutcome(e.message);
                } catch (ReadException e) {
                    // Mark the volume failed and try to reload it; a failed reload is ignored.
                    volume.closed = true;
                    try {
                        volume.reopen();
                    } catch (Throwable ignored) {
                    }
                    streamOutcome = new FailureStreamOutcome(e.message);
                } catch (Ext4VolumeException e) {
                    volume.closed = true;
                    try {
                        volume.reopen();
                    } catch (Throwable ignored) {
                    }
                    streamOutcome = new FailureStreamOutcome(e.message);
                } catch (JournalException e) {
                    streamOutcome = new ErrorStreamOutcome(Formatter.join(e.context, ": ", e.detail));
                }
                return wrapStreamResult(streamOutcome, null);
            }
            default -> {
                // HFS+ has no closed flag, so only the range check comes before the write.
                CatalogWriter catalog = (CatalogWriter) target;
                NameOutcome nameOutcome;
                try {
                    // Refuse negative offsets and offsets whose end would overflow.
                    if (offset < 0 || offset > Long.MAX_VALUE - data.length) {
                        // This exception is caught just below and becomes an error outcome with
                        // this message.
                        throw new VolumeException("the offset is out of range");
                    }
                    // An empty write does nothing.
                    if (data.length != 0) {
                        // The final argument is the end position: offset 100 with 8 bytes gives
                        // 108. The range check guarantees that this sum cannot overflow.
                        catalog.writeFile(path, offset, data, offset + data.length);
                    }
                    nameOutcome = EmptyNameOutcome.INSTANCE;
                } catch (VolumeException e) {
                    nameOutcome = new ErrorNameOutcome(e.message);
                } catch (HfsException e) {
                    // Re-read the header; a failure here is ignored.
                    try {
                        catalog.header = catalog.readHeader();
                    } catch (Throwable ignored) {
                    }
                    nameOutcome = new FailureNameOutcome(e.cause);
                } catch (CorruptFileException e) {
                    nameOutcome = new ErrorNameOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (HfsFormatException e) {
                    nameOutcome = new ErrorNameOutcome(Formatter.join(e.context, ": ", e.detail));
                } catch (IllegalArgumentException e) {
                    String m = e.getMessage();

                    nameOutcome = new ErrorNameOutcome(m != null ? m : "refused");
                }
                // null means a successful write maps to EmptyResult.
                return wrapNameResult(nameOutcome, null);
            }
        }
    }
}
