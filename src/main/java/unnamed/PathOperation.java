/*
 * Three-way callback whose kind is fixed by which constructor ran. Kind 0 renders the path as text
 * in a composition, kind 1 opens the path as a file in a file-system session, and any other kind
 * prepares or performs deletion of the path. invoke unpacks its three arguments according to the
 * kind. The file-system branches return outcome objects such as OpSuccess, OpRejected or
 * OpConflict instead of throwing, while the render branch returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PathOperation implements Cancellable {
   public final int kind;
   public final String path;
   public final boolean flag;

   /**
    * The (flag, path) argument order selects kind 0, the text-rendering branch.
    */
   public PathOperation(boolean flag, String path) {
      this.kind = 0;
      this.flag = flag;
      this.path = path;
   }

   /**
    * The (path, flag) argument order selects kind 1, opening a file, where flag requests
    * truncation.
    */
   public PathOperation(String path, boolean flag) {
      this.kind = 1;
      this.path = path;
      this.flag = flag;
   }

   /**
    * Selects the deletion branch; the manager argument is not stored.
    */
   public PathOperation(boolean flag, String path, VolumeManager manager) {
      this.kind = 2;
      this.flag = flag;
      this.path = path;
   }

   @Override
   public Object invoke(Object first, Object second, Object third) {
      int kind = this.kind;
      boolean flag = this.flag;
      switch (kind) {
         case 0: {
            Object scope = first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            // The getClass calls act as null checks on the arguments before they are used.
            scope.getClass();
            // Renders only when the composer reports that it must; otherwise skipToGroupEnd keeps
            // the group structure intact.
            if (composer.shouldExecute(1 & changed, (changed & 0x11) != 16)) {
               TextStyleSpec textStyle;
               // flag picks the primary typography style and otherwise the secondary one. Each
               // branch opens its own replace group with a distinct key, and the group is closed
               // right after.
               if (flag) {
                  composer.startReplaceGroup(152115959);
                  textStyle = ((TypographySet)composer.consume(TypographyLocal.KEY)).primaryStyle;
               } else {
                  composer.startReplaceGroup(152117303);
                  textStyle = ((TypographySet)composer.consume(TypographyLocal.KEY)).secondaryStyle;
               }

               composer.endGroup(false);
               // Draws the path text in the palette's text color using the chosen style.
               long color = ((SpeedListState)composer.consume(ThemeLocals.colors)).h;
               cn2.b(this.path, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            MountedVolume session = (MountedVolume)first;
            VolumeStore store = (VolumeStore)second;
            DocumentId entryPath = (DocumentId)third;
            session.getClass();
            store.getClass();
            entryPath.getClass();
            EntryIndex index = session.index;
            String key = entryPath.path;
            Outcome lookup = index.find(key);
            Found found = null;
            Object result;
            // A failed index lookup is passed through ByteReader.lookupFailure together with the
            // path, so the caller sees why the entry was not found.
            if (lookup instanceof Found) {
               EntryInfo info = (EntryInfo)((Found)lookup).value;
               // System entries are never opened, and the rejection names the path.
               if (info.attributes().system) {
                  result = new OpRejected(this.path.concat(" is a system entry"));
               } else {
                  // A Found reason that is non-null means the entry is in use and is reported as a
                  // conflict of the form "path is reason". A null reason means the entry is free.
                  Outcome busy = store.busyReason(key, false);
                  if (busy instanceof Found) {
                     String reason = (String)((Found)busy).value;
                     if (reason != null) {
                        result = new OpConflict(Formatter2.concat3(this.path, " is ", reason));
                     } else {
                        long initialLength = 0L;
                        // Truncation runs only when flag asks for it and the entry is non-empty.
                        // Any result other than NullExpr aborts the open with a truncate failure
                        // before any session state changes.
                        if (flag && info.length() != 0L) {
                           ExprNode truncateResult = store.truncate(key);
                           if (!(truncateResult instanceof NullExpr)) {
                              return ByteReader.opFailure("truncate ".concat(this.path), truncateResult);
                           }
                        }

                        // The entry's extents, when the index returns them, are added to the
                        // session's tracked items before the file is opened.
                        Outcome extentsLookup = index.extents(key);
                        if (extentsLookup instanceof Found) {
                           found = (Found)extentsLookup;
                        }

                        if (found != null) {
                           List extents = (List)found.value;
                           if (extents != null) {
                              CollectionOps.addAll(session.trackedItems, extents);
                           }
                        }

                        // The open count and the open-file list are updated together, so both
                        // reflect the new handle.
                        session.openHandles++;
                        // The starting length is 0 when flag truncated the entry and the stored
                        // length otherwise. For example, a 4096-byte entry opened with flag starts
                        // at 0, and without flag at 4096.
                        VolumeFile file = new VolumeFile(this.path, entryPath.path, session, store, !flag ? info.length() : initialLength);
                        session.openFiles.add(file);
                        result = new OpSuccess(file);
                     }
                  } else {
                     result = ByteReader.lookupFailure(this.path, busy);
                  }
               }
            } else {
               result = ByteReader.lookupFailure(this.path, lookup);
            }

            return result;
         }
         default: {
            MountedVolume session = (MountedVolume)first;
            VolumeStore store = (VolumeStore)second;
            DocumentId entryPath = (DocumentId)third;
            session.getClass();
            String volumeId = session.volumeId;
            store.getClass();
            entryPath.getClass();
            String key = entryPath.path;
            List children;
            // With flag set the children are not listed, so the plan is empty and the entry itself
            // is deleted directly.
            if (flag) {
               children = null;
            } else {
               Outcome lookup = session.index.children(key);
               Found found;
               if (lookup instanceof Found) {
                  found = (Found)lookup;
               } else {
                  found = null;
               }

               if (found == null) {
                  children = null;
               } else {
                  children = (List)found.value;
               }
            }

            // A missing child list is replaced by DirectoryKind.EMPTY, so the partition loop runs
            // over nothing.
            Object items = children;
            if (children == null) {
               items = DirectoryKind.EMPTY;
            }

            ArrayList directories = new ArrayList();
            ArrayList files = new ArrayList();
            Iterator iterator = ((Iterable)items).iterator();

            // Children are split by their directory bit, and each group keeps the listed order.
            while (iterator.hasNext()) {
               Object item = iterator.next();
               if (((GlyphInfo)item).directory) {
                  directories.add(item);
               } else {
                  files.add(item);
               }
            }

            // Each child name is turned into a full path on the same volume. Both lists are
            // presized from the sizes of their source groups.
            ArrayList directoryPaths = new ArrayList(ComposeScreens.sizeOrDefault(directories, 10));
            Iterator directoryIterator = directories.iterator();

            while (directoryIterator.hasNext()) {
               GlyphInfo directory = (GlyphInfo)directoryIterator.next();
               directoryPaths.add(new DocumentId(volumeId, directory.path).toId());
            }

            ArrayList filePaths = new ArrayList(ComposeScreens.sizeOrDefault(files, 10));
            Iterator fileIterator = files.iterator();

            while (fileIterator.hasNext()) {
               GlyphInfo file = (GlyphInfo)fileIterator.next();
               filePaths.add(new DocumentId(volumeId, file.path).toId());
            }

            DeletionPlan plan = new DeletionPlan(directoryPaths, filePaths);
            Object result;
            // When the entry still has children, the plan is returned and the entry itself is not
            // deleted. Only an empty or unlisted entry is removed from the store.
            if (children != null && !children.isEmpty()) {
               result = new OpSuccess(plan);
            } else {
               // Deletion succeeds only when the store returns a NullExpr; otherwise the failure
               // is wrapped with a "delete path" message.
               ExprNode deleteResult = store.delete(key);
               if (deleteResult instanceof NullExpr) {
                  session.pendingChanges.add(new FileEntry(key));
                  result = new OpSuccess(plan);
               } else {
                  StringBuilder message = new StringBuilder("delete ");
                  message.append(this.path);
                  result = ByteReader.opFailure(message.toString(), deleteResult);
               }
            }

            return result;
         }
      }
   }
}
