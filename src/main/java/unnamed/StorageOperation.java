/*
 * Presents two filesystem editors behind one operation interface: kind 0 treats target as an
 * ExFatEditor and any other kind as a FatWriter, and every operation switches on kind to cast
 * target and call the matching editor. Each branch runs its editor calls inside a try that turns
 * thrown exceptions into an error value with a message or an error value with a code, in that
 * editor's own result family. fromOutcome and fromReason then map either family onto the shared
 * FsResult types. Paths are lists of names from the root, so an empty list names the root itself.
 * sync and unmount flush cached table data, and unmount also clears the dirty state once that data
 * is written.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StorageOperation extends AbstractPathFileSystem {
   /**
    * 0 selects the ExFatEditor branch and every other value selects the FatWriter branch, so
    * target must hold the matching type or the casts throw ClassCastException.
    */
   public final int kind;
   public final Object target;

   /**
    * The handle goes to the superclass, while kind and target decide which editor every operation
    * below uses.
    */
   public StorageOperation(final Object target, final FileSystemHandle handle, final int kind) {
      super(handle);
      this.kind = kind;
      this.target = target;
   }

   /**
    * Maps each Outcome variant onto the shared result type: the Ok singleton is matched with
    * equals, a value and a message carry over unchanged, and an error code becomes its toString
    * text. Any other subtype reaches noWhenBranchMatched, and null is returned only if that call
    * returns.
    */
   public static FsResult fromOutcome(final Outcome outcome) {
      if (outcome.equals(OutcomeOk.INSTANCE)) {
         return OkResult.INSTANCE;
      }
      if (outcome instanceof OutcomeValue) {
         return new ValueResult(((OutcomeValue) outcome).value);
      }
      if (outcome instanceof OutcomeError) {
         return new ErrorResult(((OutcomeError) outcome).message);
      }
      if (outcome instanceof OutcomeCode) {
         return new CodeResult(((OutcomeCode) outcome).code.toString());
      }
      ComposeScreens.noWhenBranchMatched();
      return null;
   }

   /**
    * Does the same mapping as fromOutcome for the FatWriter result family, so both editors report
    * through identical FsResult types.
    */
   public static FsResult fromReason(final Reason reason) {
      if (reason.equals(ReasonOk.INSTANCE)) {
         return OkResult.INSTANCE;
      }
      if (reason instanceof ReasonValue) {
         return new ValueResult(((ReasonValue) reason).value);
      }
      if (reason instanceof ReasonError) {
         return new ErrorResult(((ReasonError) reason).message);
      }
      if (reason instanceof ReasonCode) {
         return new CodeResult(((ReasonCode) reason).code.toString());
      }
      ComposeScreens.noWhenBranchMatched();
      return null;
   }

   /**
    * Reports the dirty flag of whichever editor target holds; unmount is the only method here that
    * resets it.
    */
   @Override
   public final boolean isDirty() {
      switch (this.kind) {
         case 0:
            return ((ExFatEditor) this.target).dirty;
         default:
            return ((FatWriter) this.target).dirty;
      }
   }

   @Override
   public final FsResult createFile(final String name, final List parent) {
      switch (this.kind) {
         case 0: {
            ExFatEditor editor = (ExFatEditor) this.target;
            Outcome outcome;
            try {
               if (false) {
                  throw (ExFatException2) null;
               }
               if (false) {
                  throw (ExFatException) null;
               }
               // The editor's own create result is returned as the outcome, and false asks for a
               // regular file, where createDirectory passes true.
               outcome = editor.create(parent, name, false);
            } catch (ExFatException2 e) {
               String message = e.getMessage();
               // ExFatException2 and IOException both become an error with the exception's
               // message, or an empty string when the message is null, so callers never see a null
               // message.
               outcome = new OutcomeError(message != null ? message : "");
            } catch (ExFatException e) {
               // ExFatException keeps its code instead of a message, which fromOutcome later
               // renders as text.
               outcome = new OutcomeCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            }
            return fromOutcome(outcome);
         }
         default: {
            FatWriter writer = (FatWriter) this.target;
            Reason reason;
            try {
               if (false) {
                  throw (FatFsException) null;
               }
               if (false) {
                  throw (FatException2) null;
               }
               // The FatWriter branch mirrors the exFAT one: FatFsException and IOException become
               // a message error and FatException2 becomes a code error.
               reason = writer.create(parent, name, false);
            } catch (FatFsException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            } catch (FatException2 e) {
               reason = new ReasonCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            }
            return fromReason(reason);
         }
      }
   }

   /**
    * Works exactly like createFile except that true is passed to create, asking for a directory
    * entry.
    */
   @Override
   public final FsResult createDirectory(final String name, final List parent) {
      switch (this.kind) {
         case 0: {
            ExFatEditor editor = (ExFatEditor) this.target;
            Outcome outcome;
            try {
               if (false) {
                  throw (ExFatException2) null;
               }
               if (false) {
                  throw (ExFatException) null;
               }
               // A failed create is reported through the same exception mapping as createFile, so
               // both calls produce identical error shapes.
               outcome = editor.create(parent, name, true);
            } catch (ExFatException2 e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            } catch (ExFatException e) {
               outcome = new OutcomeCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            }
            return fromOutcome(outcome);
         }
         default: {
            FatWriter writer = (FatWriter) this.target;
            Reason reason;
            try {
               if (false) {
                  throw (FatFsException) null;
               }
               if (false) {
                  throw (FatException2) null;
               }
               reason = writer.create(parent, name, true);
            } catch (FatFsException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            } catch (FatException2 e) {
               reason = new ReasonCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            }
            return fromReason(reason);
         }
      }
   }

   /**
    * Removes every named entry from the parent directory in a single editor call.
    */
   @Override
   public final FsResult deleteAll(final ArrayList names, final List parent) {
      switch (this.kind) {
         case 0: {
            ExFatEditor editor = (ExFatEditor) this.target;
            Outcome outcome;
            try {
               if (false) {
                  throw (ExFatException2) null;
               }
               if (false) {
                  throw (ExFatException) null;
               }
               // An empty names list skips the editor entirely and still reports success, so
               // deleting nothing never touches the volume.
               if (!names.isEmpty()) {
                  editor.deleteEntries(parent, names);
               }
               outcome = OutcomeOk.INSTANCE;
            } catch (ExFatException2 e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            } catch (ExFatException e) {
               outcome = new OutcomeCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            }
            return fromOutcome(outcome);
         }
         default: {
            FatWriter writer = (FatWriter) this.target;
            Reason reason;
            try {
               if (false) {
                  throw (FatFsException) null;
               }
               if (false) {
                  throw (FatException2) null;
               }
               if (!names.isEmpty()) {
                  // Same rule as the exFAT branch: the editor is called only for a non-empty list,
                  // and success is set only after deleteEntries returns without throwing.
                  writer.deleteEntries(parent, names);
               }
               reason = ReasonOk.INSTANCE;
            } catch (FatFsException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            } catch (FatException2 e) {
               reason = new ReasonCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            }
            return fromReason(reason);
         }
      }
   }

   @Override
   public final FsResult delete(final List path) {
      switch (this.kind) {
         case 0: {
            ExFatEditor editor = (ExFatEditor) this.target;
            Outcome outcome;
            try {
               if (false) {
                  throw (ExFatException2) null;
               }
               if (false) {
                  throw (ExFatException) null;
               }
               // An empty path names the root, which has no parent to remove it from, so it is
               // rejected before any editor call.
               if (path.isEmpty()) {
                  ExFatEditor.fail("the root cannot be deleted");
                  throw null;
               }
               // The path is split into its parent directory and the entry name, e.g. ["a", "b",
               // "c"] deletes "c" from ["a", "b"] through the same deleteEntries call that
               // deleteAll uses.
               editor.deleteEntries(CollectionsKt.dropLast(path), ListFactory.listOf(CollectionsKt.last(path)));
               outcome = OutcomeOk.INSTANCE;
            } catch (ExFatException2 e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            } catch (ExFatException e) {
               outcome = new OutcomeCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            }
            return fromOutcome(outcome);
         }
         default: {
            FatWriter writer = (FatWriter) this.target;
            Reason reason;
            try {
               if (false) {
                  throw (FatFsException) null;
               }
               if (false) {
                  throw (FatException2) null;
               }
               if (path.isEmpty()) {
                  FatWriter.fail("the root cannot be deleted");
                  throw null;
               }
               // Identical split for the FatWriter, so delete of one entry and deleteAll with a
               // one-name list take the same editor path.
               writer.deleteEntries(CollectionsKt.dropLast(path), ListFactory.listOf(CollectionsKt.last(path)));
               reason = ReasonOk.INSTANCE;
            } catch (FatFsException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            } catch (FatException2 e) {
               reason = new ReasonCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            }
            return fromReason(reason);
         }
      }
   }

   /**
    * Brings the volume to a consistent state before it is released, writing cached data first and
    * clearing the dirty marking only afterwards.
    */
   @Override
   public final FsResult unmount() {
      switch (this.kind) {
         case 0: {
            ExFatEditor editor = (ExFatEditor) this.target;
            FatTable2 volume = (FatTable2) editor.volume;
            Outcome outcome;
            try {
               if (false) {
                  throw (ExFatException2) null;
               }
               if (false) {
                  throw (ExFatException) null;
               }
               // Flushing comes before the dirty flag is cleared, so the volume is marked clean
               // only once cached table data is written; if flush throws, dirty stays set and an
               // error is returned.
               volume.flush();
               // A volume that was never modified skips the flag write, leaving its on-disk state
               // untouched.
               if (editor.dirty) {
                  volume.setDirtyFlag(false);
                  editor.dirty = false;
               }
               outcome = OutcomeOk.INSTANCE;
            } catch (ExFatException2 e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            } catch (ExFatException e) {
               outcome = new OutcomeCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            }
            return fromOutcome(outcome);
         }
         default: {
            FatWriter writer = (FatWriter) this.target;
            FatTable fat = writer.fat;
            Reason reason;
            try {
               if (false) {
                  throw (FatFsException) null;
               }
               if (false) {
                  throw (FatException2) null;
               }
               fat.flush();
               if (writer.dirty) {
                  // count the free clusters (data clusters start at 2) for the FS info
                  long end = fat.bootSector.clusterCount + 2L;
                  long freeClusters = 0L;
                  for (long cluster = 2L; cluster < end; cluster += 1L) {
                     if (fat.get(cluster) == 0L) {
                        freeClusters += 1L;
                     }
                  }
                  // The FS info record receives the fresh free count and the last allocated
                  // cluster before the volume is marked clean, so both are current when the clean
                  // state is recorded.
                  writer.updateFsInfo(freeClusters, writer.lastAllocated);
                  writer.setClean(true);
                  writer.dirty = false;
               }
               // The writer is flushed last so the FS info and clean flag written just above also
               // reach storage, even when nothing was dirty.
               writer.flush();
               reason = ReasonOk.INSTANCE;
            } catch (FatFsException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            } catch (FatException2 e) {
               reason = new ReasonCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            }
            return fromReason(reason);
         }
      }
   }

   /**
    * Writes cached data out without changing the dirty state, so the volume can still be used
    * afterwards; only unmount marks it clean.
    */
   @Override
   public final FsResult sync() {
      switch (this.kind) {
         case 0: {
            ExFatEditor editor = (ExFatEditor) this.target;
            Outcome outcome;
            try {
               if (false) {
                  throw (ExFatException2) null;
               }
               if (false) {
                  throw (ExFatException) null;
               }
               ((FatTable2) editor.volume).flush();
               outcome = OutcomeOk.INSTANCE;
            } catch (ExFatException2 e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            } catch (ExFatException e) {
               outcome = new OutcomeCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            }
            return fromOutcome(outcome);
         }
         default: {
            FatWriter writer = (FatWriter) this.target;
            Reason reason;
            try {
               if (false) {
                  throw (FatFsException) null;
               }
               if (false) {
                  throw (FatException2) null;
               }
               // The table is flushed before the writer, the same order unmount uses.
               writer.fat.flush();
               writer.flush();
               reason = ReasonOk.INSTANCE;
            } catch (FatFsException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            } catch (FatException2 e) {
               reason = new ReasonCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            }
            return fromReason(reason);
         }
      }
   }

   @Override
   public final FsResult move(final List path, final List targetDirectory, final String newName) {
      switch (this.kind) {
         case 0: {
            ExFatEditor editor = (ExFatEditor) this.target;
            Outcome outcome;
            try {
               if (false) {
                  throw (ExFatException2) null;
               }
               if (false) {
                  throw (ExFatException) null;
               }
               // The root has no parent directory to detach it from, so an empty path fails
               // immediately.
               if (path.isEmpty()) {
                  ExFatEditor.fail("the root cannot be moved");
                  throw null;
               }
               // The target is rejected when its leading elements equal path, e.g. path ["a", "b"]
               // with target ["a", "b", "c"] or ["a", "b"] itself, while the shorter target ["a"]
               // is allowed because the size check fails first.
               if (targetDirectory.size() >= path.size() && Intrinsics.areEqual(targetDirectory.subList(0, path.size()), path)) {
                  ExFatEditor.fail("a folder cannot be moved into itself");
                  throw null;
               }
               // The source is given as its parent directory plus its last name, and the editor's
               // own result becomes the outcome.
               outcome = editor.moveEntry(CollectionsKt.dropLast(path), (String) CollectionsKt.last(path), targetDirectory, newName);
            } catch (ExFatException2 e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            } catch (ExFatException e) {
               outcome = new OutcomeCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            }
            return fromOutcome(outcome);
         }
         default: {
            FatWriter writer = (FatWriter) this.target;
            Reason reason;
            try {
               if (false) {
                  throw (FatFsException) null;
               }
               if (false) {
                  throw (FatException2) null;
               }
               if (path.isEmpty()) {
                  FatWriter.fail("the root cannot be moved");
                  throw null;
               }
               // Same prefix rule as the exFAT branch, checked before any FatWriter lookup so an
               // invalid move touches nothing.
               if (targetDirectory.size() >= path.size() && Intrinsics.areEqual(targetDirectory.subList(0, path.size()), path)) {
                  FatWriter.fail("a folder cannot be moved into itself");
                  throw null;
               }
               reason = writer.moveEntry(CollectionsKt.dropLast(path), (String) CollectionsKt.last(path), targetDirectory, newName);
            } catch (FatFsException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            } catch (FatException2 e) {
               reason = new ReasonCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            }
            return fromReason(reason);
         }
      }
   }

   /**
    * Cuts the file at path down to zero length by resolving it with findEntry and passing the
    * entry to truncateEntry.
    */
   @Override
   public final FsResult truncate(final List path) {
      switch (this.kind) {
         case 0: {
            ExFatEditor editor = (ExFatEditor) this.target;
            Outcome outcome;
            try {
               if (false) {
                  throw (ExFatException2) null;
               }
               if (false) {
                  throw (ExFatException) null;
               }
               // A failed lookup is reported through the same catch mapping as a failed truncate,
               // so a missing path yields an error result rather than an exception.
               editor.truncateEntry(editor.findEntry(path));
               outcome = OutcomeOk.INSTANCE;
            } catch (ExFatException2 e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            } catch (ExFatException e) {
               outcome = new OutcomeCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            }
            return fromOutcome(outcome);
         }
         default: {
            FatWriter writer = (FatWriter) this.target;
            Reason reason;
            try {
               if (false) {
                  throw (FatFsException) null;
               }
               if (false) {
                  throw (FatException2) null;
               }
               // FatWriter mirrors the exFAT order: find the entry first, then truncate it, and
               // report success only if both return.
               writer.truncateEntry(writer.findEntry(path));
               reason = ReasonOk.INSTANCE;
            } catch (FatFsException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            } catch (FatException2 e) {
               reason = new ReasonCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            }
            return fromReason(reason);
         }
      }
   }

   @Override
   public final FsResult write(final long offset, final List path, final byte[] data) {
      switch (this.kind) {
         case 0: {
            ExFatEditor editor = (ExFatEditor) this.target;
            Outcome outcome;
            try {
               if (false) {
                  throw (ExFatException2) null;
               }
               if (false) {
                  throw (ExFatException) null;
               }
               // Negative offsets are rejected, and the end offset must not pass Long.MAX_VALUE,
               // e.g. ten bytes at Long.MAX_VALUE - 5 fail because offset plus length would
               // overflow.
               if (offset < 0L || offset > Long.MAX_VALUE - data.length) {
                  ExFatEditor.fail("the offset is out of range");
                  throw null;
               }
               // An empty array skips even the findEntry lookup, so a zero-length write reports
               // success whether or not the path exists.
               if (data.length != 0) {
                  editor.writeEntryData(editor.findEntry(path), offset, data);
               }
               outcome = OutcomeOk.INSTANCE;
            } catch (ExFatException2 e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            } catch (ExFatException e) {
               outcome = new OutcomeCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               outcome = new OutcomeError(message != null ? message : "");
            }
            return fromOutcome(outcome);
         }
         default: {
            FatWriter writer = (FatWriter) this.target;
            Reason reason;
            try {
               if (false) {
                  throw (FatFsException) null;
               }
               if (false) {
                  throw (FatException2) null;
               }
               // The FatWriter branch applies the same range check before any lookup, so an
               // out-of-range offset fails identically on both editors.
               if (offset < 0L || offset > Long.MAX_VALUE - data.length) {
                  FatWriter.fail("the offset is out of range");
                  throw null;
               }
               if (data.length != 0) {
                  // The entry is resolved only when there are bytes to write, and success is set
                  // only after writeEntryData returns.
                  writer.writeEntryData(writer.findEntry(path), offset, data);
               }
               reason = ReasonOk.INSTANCE;
            } catch (FatFsException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            } catch (FatException2 e) {
               reason = new ReasonCode(e.code);
            } catch (IOException e) {
               String message = e.getMessage();
               reason = new ReasonError(message != null ? message : "");
            }
            return fromReason(reason);
         }
      }
   }
}
