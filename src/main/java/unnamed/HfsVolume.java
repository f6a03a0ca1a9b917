/*
 * Holds the state for two separate uses, and the constructor used decides which. Built from a
 * VolumeContext, it wraps an HFS+ volume: catalog, extents and attributes B-trees, a block bitmap
 * and a private copy of the 512-byte volume header. commitJournal updates that header copy and
 * writes it back, through the journal when there is one; resolvePath, findThread and
 * adjustFolderCount also work on this form. Built from an executor, the same fields instead hold a
 * lock-free notification queue, a list of ObserverEntry records and the id of the observing
 * thread, used by observeSnapshot, drainNotifications, resetObservers and initialize. Each method
 * casts the fields to the types its own constructor stored, so it works only on an instance built
 * that way.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/** An HFS[+] volume, open for reading and or writing. */
public final class HfsVolume {

  /** The volume header signatures an HFS+ volume carries: "H+" (HFS+) and "HX" (HFSX). */
  public static final Set SIGNATURES = Set.of(0x482B, 0x4858);

  /**
   * The VolumeHeader for a volume instance; the change executor for an observer instance.
   */
  public final Object volumeHeader;
  /**
   * A BTree over the catalog fork, or, for an observer instance, the AtomicReference whose value
   * is the queue of pending notification sets.
   */
  public final Object catalogTree;
  public final Object extentsTree;
  public final Object attributesTree;
  /**
   * A BlockBitmap with the allocation block cache and free count, or the MutableNodeList of
   * ObserverEntry records, one per distinct executor.
   */
  public final Object blocks;
  /**
   * The VolumeContext, whose header is replaced after each commit; for an observer instance, the
   * ObserverEntry active during a pass, restored to the parent entry afterwards.
   */
  public Object context;
  /**
   * Working copy of the header bytes that commitJournal patches and writes; initialize replaces it
   * with a CleanupTask.
   */
  public Object journalBuffer;
  public boolean readOnly;
  /**
   * Guards context, owningThread, readOnly and the observer list; for a volume instance it is a
   * CatalogHandle sharing the block size, bitmap and extents tree.
   */
  public final Object lock;
  /**
   * For a volume, the current time as HFS seconds clamped to the unsigned 32-bit range, later
   * written as a folder date; for an observer, the id of the thread inside observeSnapshot, or -1
   * when none.
   */
  public long owningThread;

  /**
   * Takes the header, read-only flag and clock from the context; the clock's milliseconds become
   * seconds, are shifted by the 1904-to-1970 epoch gap and clamped to 0..4294967295. The extents
   * tree stays null when the header has no extents fork, and the attributes tree is built only on
   * first use. The free-block count comes from bytes 48..51 of the raw header, and the header
   * bytes are copied so that commitJournal's edits do not touch the context's own array.
   */
  public HfsVolume(HfsVolumeContext context) {
    super();
    this.context = context;
    HfsPlusReader header = context.header;
    this.volumeHeader = header;
    boolean readOnly = header.readOnly;
    byte[] headerBuffer = header.headerBytes;
    this.readOnly = readOnly;

    // HFS dates count seconds since 1904.
    this.owningThread = RangeUtils.coerceIn(
      ((Number) context.clock.invoke()).longValue() / 1000L + 2082844800L,
      0L, 4294967295L);

    this.catalogTree = new BTree("catalog", new MethodReference(
      1,
      header.catalogFork,
      ForkData.class,
      "node",
      "node(J)[B",
      0,
      0,
      4));
    ForkData extentsFork = (ForkData) header.extentsFork.getValue();
    this.extentsTree = (extentsFork == null) ? null
      : new BTree("extents", new MethodReference(
        1,
        extentsFork,
        ForkData.class,
        "node",
        "node(J)[B",
        0,
        0,
        5));

    this.attributesTree = new LazyValue(new NodeSupplier(19, this));
    ExtentList extents = (ExtentList) header.allocationExtents.getValue();
    long blockCount = header.blockCount;
    int blockSize = header.blockSize;
    long freeBlocks = Number_extensionsKt.readUint32BE(48, headerBuffer);
    this.blocks = new BlockBitmap(
      blockCount, blockSize,
      freeBlocks,
      new ExtentLookup(
        20,
        extents,
        header));
    CatalogHandle handle = new CatalogHandle();
    handle.blockSize = header.blockSize;
    handle.blocks = this.blocks;
    handle.extentsTree = this.extentsTree;
    this.lock = handle;

    this.journalBuffer = new ByteBuffer2(Arrays.copyOf(headerBuffer, headerBuffer.length));
  }

  /**
   * Check whether a file can currently be changed.
   */
  public static void checkReadable(FileEntry entry, ThreadRecord thread) {
    // The checks run in a fixed order and each returns right after reporting, so only the first
    // reason found is given: id 2 (the root), hard link, symbolic link, any other kind, a resource
    // fork, then the flag bits. Any Throwable is rethrown unchecked.
    try {
      String name = entry.name;
      int offset = thread.offset;
      byte[] buffer = thread.buffer;
      if (entry.alias == 2L) {
        throw new VolumeException("the root cannot be changed this way");
      }
      if (entry.hardLink != null) {
        Assertions.rejectEntry(name, " is a hard link");
        return;
      }
      EntryKind kind = entry.kind;
      if (kind == EntryKind.SYMLINK) {
        Assertions.rejectEntry(name, " is a symbolic link");
        return;
      }
      if (kind == EntryKind.OTHER) {
        Assertions.rejectEntry(name, " is not a regular file or folder");
        return;
      }
      if (entry.hasResourceFork) {
        Assertions.rejectEntry(name, " is compressed");
        return;
      }
      // Check flags in the catalog entry that indicate a lock or a link.
      int flags = Number_extensionsKt.readUint16BE(offset + 2, buffer);
      // The record's 16-bit flags sit two bytes past the thread offset; bytes 40 and 41 are ORed
      // so a 0x02 or 0x04 bit in either counts as locked. Example: byte 40 = 0x00 and byte 41 =
      // 0x02 give 0x02, which hits the 0x06 mask.
      byte bsdFlags = (byte) (buffer[offset + 40] | buffer[offset + 41]);
      // Bit 0x20 of the record flags is reported as hard-linked before the lock bits are looked
      // at.
      if ((flags & 0x20) != 0) {
        Assertions.rejectEntry(name, " is hard-linked");
        return;
      }
      if ((flags & 0x01) != 0
        || (bsdFlags & 0x06) != 0
      ) {
        Assertions.rejectEntry(name, " is locked");
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Empties the four per-observer maps of every registered entry while holding the lock. The
   * entries themselves stay in the list, so later observeSnapshot calls with the same executor
   * reuse them. Needs the observer constructor, since blocks is cast to MutableNodeList.
   */
  public void resetObservers() {
    synchronized (lock) {
      MutableNodeList list = (MutableNodeList) this.blocks;
      Object[] entries = list.data;
      int count = list.size;
      for (int it = 0; it < count; it++) {
        ObserverEntry item = (ObserverEntry) entries[it];
        item.mapCache.clear();
        item.mapOfValueToScopeSet.clear();
        item.initialContext.clear();
        item.valueToLastSeenDirtySnapshot.clear();
      }
    }
  }

  /**
   * Write a transaction's changes to the device, through the journal when the volume has one.
   *
   * Refreshes the context's header.
   *
   * @param partitionBlocks   raw contents of changed blocks
   */
  public void commitJournal(TransactionBlocks partitionBlocks) {
    // Gathers every write first: node blocks of the catalog tree and any extents and attributes
    // trees from their node caches, then cached allocation blocks mapped to physical positions.
    // Only after that does it touch the device, either unjournaled with dirty and clean header
    // writes, or through the journal ring. Any Throwable is rethrown unchecked.
    try {
      HfsVolumeContext context = (HfsVolumeContext) this.context;
      HfsPlusReader hfs = (HfsPlusReader) this.volumeHeader;
      ByteBuffer2 headerBuffer = (ByteBuffer2) this.journalBuffer;
      BlockBitmap bitmap = (BlockBitmap) this.blocks;
      List<BlockWrite> chainBlocks = new ArrayList<>();

      // The bitmap's free count must lie between zero and the total count at header offset 44
      // before it is stored at 48; otherwise the commit stops after logging, with nothing written.
      long forkFree = bitmap.freeBlocks;
      byte[] buffer = (byte[]) headerBuffer.bytes;
      if (forkFree < 0L || forkFree > Number_extensionsKt.readUint32BE(44, buffer)) {
        Logger.invalid("free blocks " + forkFree);
        return;
      }
      ByteWriter.writeLongBigEndian(forkFree, 48, buffer);
      // Increments the 32-bit counter at offset 68 with wraparound: + binds tighter than &, so
      // 0xFFFFFFFF becomes 0.
      ByteWriter.writeLongBigEndian(Number_extensionsKt.readUint32BE(68, buffer) + 1L & 0xffffffffL, 68, buffer);
      // Patch up the B-trees whose node caches are up to date.
      MutableCollectionUtils.addAll(chainBlocks, HfsUtils.forkBlocks(
        LinkedHashMap_extensionsKt.copyToMap(((BTree) this.catalogTree).nodeCache),
        hfs.catalogFork));
      // The extents and attributes trees are optional, but when a tree exists its fork must too,
      // or the commit ends after logging with nothing written.
      BTree extentsTree = (BTree) this.extentsTree;
      if (extentsTree != null) {
        Map dirty = LinkedHashMap_extensionsKt.copyToMap(extentsTree.nodeCache);
        ForkData fork = (ForkData) hfs.extentsFork.getValue();
        if (fork == null) {
          Logger.error("Required value was null.");
          return;
        }
        MutableCollectionUtils.addAll(chainBlocks, HfsUtils.forkBlocks(dirty, fork));
      }
      // Reading the lazy value here builds the attributes tree if no earlier call did.
      BTree extensionTree = (BTree) ((LazyValue) this.attributesTree).getValue();
      if (extensionTree != null) {
        Map dirty = LinkedHashMap_extensionsKt.copyToMap(extensionTree.nodeCache);
        ForkData fork = (ForkData) hfs.attributesFork.getValue();
        if (fork == null) {
          Logger.error("Required value was null.");
          return;
        }
        MutableCollectionUtils.addAll(chainBlocks, HfsUtils.forkBlocks(dirty, fork));
      }
      // Write back allocation blocks with physical addresses.
      long blockSize = hfs.blockSize;
      // Each cached allocation block becomes one write per range that mapRange returns for its
      // byte offset within the allocation file. Block 10 with 4096-byte blocks starts at 40960; if
      // two ranges come back, say 1024 and 3072 bytes long, the data is sliced in that order.
      for (Object item : LinkedHashMap_extensionsKt.copyToMap(bitmap.blockCache).entrySet()) {
        Map.Entry entry = (Map.Entry) item;
        long number = ((Number) entry.getKey()).longValue();
        byte[] data = (byte[]) entry.getValue();
        ArrayList dataRefs = ((ExtentList) hfs.allocationExtents.getValue())
          .mapRange(data.length, number * blockSize);

        List<BlockWrite> blockWrites = new ArrayList<>(CollectionUtils.sizeOrDefault(dataRefs, 10));
        int offset = 0;
        for (Object ref : dataRefs) {
          long position = ((Number) ((BlockRef) ref).position).longValue();
          int length = ((Number) ((BlockRef) ref).length).intValue();
          blockWrites.add(new BlockWrite(position, ArrayUtils.copyOfRange(data, offset, offset + length)));
          offset += length;
        }

        MutableCollectionUtils.addAll(chainBlocks, blockWrites);
      }

      BlockDevice device = context.device;
      long partitionOffset = context.partitionOffset;
      JournalHeader journal = hfs.openJournal(false);
      byte[] old = hfs.headerBytes;
      byte[] buf2 = Arrays.copyOf(old, old.length);
      // oldHeader is the header as last read, used only for the dirty marker in the unjournaled
      // path; newHeader carries this commit's patched fields.
      byte[] oldHeader = Arrays.copyOf(buf2, buf2.length);
      OngoingCommit volumeStream = new OngoingCommit(device, partitionOffset, "commit");
      byte[] newHeader = Arrays.copyOf(buffer, buffer.length);
      boolean journaling = context.journaled;
      // Only a 512-byte header is handled; any other length falls through to the final log call
      // with nothing written.
      if (newHeader.length == 512) {
        // A journaled context must come with an open journal. Without journaling the new header
        // must carry the unmounted bit 0x100 at offset 4; with journaling that bit is cleared in a
        // fresh copy.
        if (journaling && journal == null) {
          Logger.error("only a journaled volume is left open");
          return;
        }
        if (!journaling && (Number_extensionsKt.readUint32BE(4, newHeader) & 0x100L) == 0L) {
          Logger.error("a volume header with the unmounted bit set");
          return;
        }
        if (journaling) {
          newHeader = Arrays.copyOf(newHeader, newHeader.length);
          ByteWriter.writeLongBigEndian(Number_extensionsKt.readUint32BE(4, newHeader) & ~0x100L, 4, newHeader);
        }
        // Unjournaled order: header at 1024 with the unmounted bit cleared, flush, caller's blocks
        // plus tree and allocation writes, flush, then the new header. A stop between flushes
        // leaves a header that does not read as cleanly unmounted.
        if (journal == null) {
          // If there is no journal, make two writes, marking the volume as dirty then as clean.
          byte[] dirtyHeader = Arrays.copyOf(oldHeader, oldHeader.length);
          ByteWriter.writeLongBigEndian(Number_extensionsKt.readUint32BE(4, dirtyHeader) & ~0x100L, 4, dirtyHeader);
          volumeStream.write(new BlockWrite(1024L, dirtyHeader));
          volumeStream.flush();
          // Write out all changed blocks from the user data area.
          for (Iterator iterator = partitionBlocks.iterator(); iterator.hasNext();) {
            volumeStream.write((BlockWrite) iterator.next());
          }
          // Write out each of the new node blocks for each changed B-tree.
          for (BlockWrite write : chainBlocks) {
            volumeStream.write(write);
          }
          volumeStream.flush();
          // Write the new header.
          volumeStream.write(new BlockWrite(1024L, newHeader));
          volumeStream.flush();
        } else {
          // Write the user data and the B-tree blocks to the journal as one transaction.
          int blockListSize = journal.blockListSize;
          // The new header joins the tree and allocation writes in the journaled transaction; the
          // caller's partitionBlocks stay outside it.
          ArrayList blocks = ListUtils.plus(chainBlocks, new BlockWrite(1024L, newHeader));
          long sequence = journal.sequence;
          long start = journal.start;
          long end = journal.size;
          int sectorSize = journal.sectorSize;
          if (blocks.isEmpty()) {
            Logger.error("empty transaction");
            return;
          }
          // Split each changed block into writes of at most 4096 bytes.
          List<BlockWrite> pieces = new ArrayList<>();
          for (Object item : blocks) {
            BlockWrite it = (BlockWrite) item;
            long current = it.offset;
            byte[] bufX = it.data;
            // Every write must start on a sector boundary and span a whole, non-zero number of
            // sectors, or IllegalArgumentException is thrown before anything is written.
            if (current < 0L
              || (current % sectorSize != 0L || bufX.length % sectorSize != 0
              || bufX.length == 0)) {
              throw new IllegalArgumentException("write " + current + "+"
                + bufX.length + " is not on "
                + sectorSize + "-byte boundaries");
            }
            // Steps of 4096 over 0..length-1: a 10240-byte write becomes pieces at +0, +4096 and
            // +8192, the last one 2048 bytes long.
            IndexProgression steps = RangeUtils.step(new IndexRange(0, bufX.length - 1, 1), 4096);
            List<BlockWrite> blockWrites = new ArrayList<>(CollectionUtils.sizeOrDefault(steps, 10));
            IndexIterator stepIterator = (IndexIterator) steps.iterator();
            while (stepIterator.hasNext) {
              int from = stepIterator.nextInt();
              blockWrites.add(new BlockWrite(it.offset + from, ArrayUtils.copyOfRange(bufX, from,
                Math.min(bufX.length, from + 4096))));
            }
            MutableCollectionUtils.addAll(pieces, blockWrites);
          }
          // Build one block list, with its header and data, per chunk of writes.
          ArrayList chunks = ListUtils.chunked(blockListSize / 16 - 2, pieces);
          List<byte[]> transactions = new ArrayList<>(CollectionUtils.sizeOrDefault(chunks, 10));
          int chunkIndex = 0;
          for (Object chunkItem : chunks) {
            List chunk = (List) chunkItem;
            // Lists take consecutive sequence numbers after the journal's current one, masked to
            // 32 bits.
            long chunkSequence = sequence + 1L + chunkIndex;
            int dataLength = 0;
            for (Object write : chunk) {
              dataLength += ((BlockWrite) write).data.length;
            }
            // A list is its fixed blockListSize area of header and entries, followed by the data
            // of its pieces in order.
            int length = blockListSize + dataLength;
            byte[] blockList = new byte[length];
            journal.putField(0, 2, blockListSize / 16 - 2 + 1L, blockList);
            journal.putField(2, 2, chunk.size() + 1L, blockList);
            journal.putField(4, 4, length, blockList);
            journal.putField(12, 4, 3L, blockList);
            journal.putField(28, 4, chunkSequence & 0xffffffffL, blockList);
            int dataOffset = blockListSize;
            int entryIndex = 0;
            for (Object item : chunk) {
              // Entry i's fields start at (i+1)*16+16, so the first entry's sector number, length
              // and checksum sit at bytes 32, 40 and 44, after the 32-byte list header.
              int entryOffset = (entryIndex + 1) * 16;
              BlockWrite write = (BlockWrite) item;
              long position = write.offset;
              byte[] data = write.data;
              journal.putField(entryOffset + 16, 8, position / sectorSize, blockList);
              journal.putField(entryOffset + 24, 4, data.length, blockList);
              journal.putField(entryOffset + 28, 4, Checksums.checksum(data), blockList);
              ArrayUtils.copyInto(dataOffset, 0, 12, data, blockList);
              dataOffset += data.length;
              entryIndex++;
            }
            // The header checksum covers the first 32 bytes while field 8 is still zero, then is
            // stored at 8.
            journal.putField(8, 4, Checksums.checksum(Arrays.copyOf(blockList, 32)), blockList);
            transactions.add(blockList);
            chunkIndex++;
          }
          long total = 0L;
          for (byte[] transaction : transactions) {
            total += (long) transaction.length;
          }
          // The journal's first sector holds its header, so the ring runs from sectorSize to size;
          // the transaction must fit in size minus two sectors or CorruptFileException is thrown
          // before any write.
          long ringStart = sectorSize;
          if (total > end - 2L * ringStart) {
            throw new CorruptFileException("journal", total
              + " bytes of transaction for a "
              + (end - ringStart) + " ring");
          }
          // Split each block list where it crosses the end of the journal ring.
          List<BlockWrite> ringWrites = new ArrayList<>();
          // Writes start at the current head and wrap to sectorSize on reaching the end. Example:
          // end 1048576, head 1048000 and a 4608-byte list give 576 bytes at start+1048000, then
          // head 512 and 4032 bytes at start+512.
          long head = journal.head;
          for (byte[] data : transactions) {
            int position = 0;
            while (position < data.length) {
              int count = Math.min((int) (end - head), data.length - position);
              ringWrites.add(new BlockWrite(start + head, ArrayUtils.copyOfRange(data,
                position, position + count)));
              head += (long) count;
              position += count;
              if (head == end) {
                head = ringStart;
              }
            }
          }
          // openHeader spans the old head to the new head, marking the lists as pending;
          // closedHeader has equal start and end, an empty journal.
          long newSequence = sequence + transactions.size() & 0xffffffffL;
          BlockWrite openHeader = new BlockWrite(start, journal.encodeHeader(journal.head, head, newSequence));
          BlockWrite closedHeader = new BlockWrite(start, journal.encodeHeader(head, head, newSequence));
          // Write user data and the journal entries that describe the node changes.
          for (Iterator iterator = partitionBlocks.iterator(); iterator.hasNext();) {
            volumeStream.write((BlockWrite) iterator.next());
          }
          for (BlockWrite write : ringWrites) {
            volumeStream.write(write);
          }
          volumeStream.flush();
          // Note the new position of the head of the ring.
          volumeStream.write(openHeader);
          volumeStream.flush();
          // Write the transaction's blocks in place.
          for (BlockWrite write : pieces) {
            volumeStream.write(write);
          }
          volumeStream.flush();
          // Mark the journal as empty.
          volumeStream.write(closedHeader);
          volumeStream.flush();
        }
        // Read the header again now that changes have been committed.
        context.header = context.reopenHeader();
        return;
      }
      Logger.error("a 512-byte volume header");
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Consume pending change notifications and pass them to the observers.
   *
   * @return true if any observer was invalidated
   */
  public boolean drainNotifications() {
    // readOnly acts as a pause flag here; while set, nothing is consumed and false is returned.
    boolean paused;
    synchronized (this.lock) {
      paused = this.readOnly;
    }
    if (paused) {
      return false;
    }

    boolean drained = false;
    while (true) {
      AtomicReference notifications = (AtomicReference) this.catalogTree;
      Set ids;
      // Pops one set without locking. The queue holds null, a single Set, or a List whose head is
      // the next set; what stays is nothing, the lone second element, or the tail. Example: [A, B]
      // leaves B, and [A, B, C] leaves [B, C].
      while (true) {
        Object notification = notifications.get();
        ids = null;
        if (notification == null) {
          break;
        }
        Object rest = null; // what stays queued: nothing, a set or a list of sets
        if (notification instanceof Set) {
          ids = (Set) notification;
        } else if (notification instanceof List) {
          List l = (List) notification;
          ids = (Set) l.get(0);
          if (l.size() == 2) {
            rest = l.get(1);
          } else if (l.size() > 2) {
            rest = l.subList(1, l.size());
          }
        } else {
          DebugLog.error("Unexpected notification");
          Assertions.unreachable();
          return false;
        }

        boolean swapped = false;
        // compareAndSet is retried only while the reference still holds the value just parsed; if
        // another thread changed it, the outer loop reads and parses the new value.
        do {
          if (notifications.compareAndSet(notification, rest)) {
            swapped = true;
            break;
          }
        } while (notifications.get() == notification);
        if (swapped) {
          break;
        }
      }

      // The loop ends only when the queue is empty, returning whether any recordInvalidation call
      // returned true across all sets drained.
      if (ids == null) {
        return drained;
      }

      // Every set goes to every observer; results are ORed so one true keeps the answer true.
      synchronized (this.lock) {
        MutableNodeList list = (MutableNodeList) this.blocks;
        Object[] entries = list.data;
        int count = list.size;
        for (int index = 0; index < count; index++) {
          ObserverEntry item = (ObserverEntry) entries[index];
          boolean result = item.recordInvalidation(ids);
          drained = result || drained;
        }
      }
    }
  }

  /**
   * Two catalog searches: the key (1, parentId, "") yields the thread record holding the parent's
   * own parent id and name; the key (1, that parent, name) then yields candidates matched by id.
   */
  public ThreadRecord findThread(long parentId) {
    BTree tree = (BTree) this.catalogTree;
    byte[] threadRecord = (byte[]) ListUtils.firstOrNull(
      tree.search(new CatalogKey(1, parentId, "", this)));
    if (threadRecord == null) {
      Assertions.corrupt("catalog", "no thread for " + parentId);
      return null;
    }
    // The key length at byte 0 excludes its own two bytes, and data starts at the next even
    // offset: a stored 6 gives 8, a stored 7 gives 9 and then 10. The parent id is at data+4 and
    // the name at data+8.
    int thread = Number_extensionsKt.readUint16BE(0, threadRecord) + 2;
    int offset = thread + (thread & 1);
    long global = Number_extensionsKt.readUint32BE(offset + 4, threadRecord);
    String name = HfsUtils.readName(offset + 8, threadRecord);
    // Find the file or folder record whose id matches.
    Object found = null;
    Iterator iterator = tree.search(new CatalogKey(1, global, name, this)).iterator();
    while (iterator.hasNext()) {
      Object candidate = iterator.next();
      byte[] bytes = (byte[]) candidate;
      int keyLength = Number_extensionsKt.readUint16BE(0, bytes) + 2;
      int dataOffset = keyLength + (keyLength & 1);
      // Only record types 1 and 2 carry an id at data+8; other types get -1 and never match.
      int tag = Number_extensionsKt.readUint16BE(dataOffset, bytes);
      long id = (tag == 1 || tag == 2)
        ? Number_extensionsKt.readUint32BE(dataOffset + 8, bytes)
        : -1L;
      if (id == parentId) {
        found = candidate;
        break;
      }
    }
    byte[] record = (byte[]) found;
    if (record != null) {
      return new ThreadRecord(global, name, record);
    }
    // With no matching record, corruption is reported with the parent id and null is returned.
    Assertions.corruptUnder(global, "catalog",
      new StringBuilder("no record for ").append(parentId).append(" under "));
    return null;
  }

  /**
   * Normalize a name for lookup with the volume's matching algorithm.
   *
   * @return a normalized name, failing on invalid characters
   */
  public String validateName(String name) throws VolumeException {
    // A '/' is rejected first, with its own message, before the rule set sees the name.
    if (StringHelpers.contains(name, '/')) {
      throw new VolumeException("a name with '/'");
    }

    NameRuleSet ruleSet = NameRules.rules;
    // readOnly is handed to the rule check, as it is to compare in checkReservedName.
    String error = NameRules.validateName(name, this.readOnly);
    if (error != null) {
      throw new VolumeException(error);
    }

    return NameRules.normalizeName(name);
  }

  /**
   * Runs block, recording which state objects it reads for scope.
   */
  public void observeSnapshot(Object scope, UnaryFunction onChangedExecutor, Action block) {
    // Finds or registers the entry for the executor, claims the observer for this thread, and runs
    // block with this instance's read listener attached. It then drops reads that this pass did
    // not repeat and restores the previous scope and entry. Any Throwable is rethrown unchecked.
    try {
      long startingThreadId = ThreadIdProvider.currentThreadId();
      ObserverEntry parentContext;
      ObserverEntry startingContext;
      long previousId;

      synchronized (this.lock) {
        MutableNodeList list = (MutableNodeList) this.blocks;
        Object[] entries = list.data;
        int count = list.size;
        ObserverEntry found = null;
        // Entries are matched by executor identity (==), so the same executor always reuses its
        // entry and recorded reads; an unseen one is appended.
        for (int index = 0; index < count; index++) {
          ObserverEntry item = (ObserverEntry) entries[index];
          if (item.onChanged == onChangedExecutor) {
            found = item;
            break;
          }
        }
        startingContext = found;

        if (startingContext == null) {
          startingContext = new ObserverEntry(onChangedExecutor);
          list.add(startingContext);
        }

        parentContext = (ObserverEntry) this.context;
        previousId = this.owningThread;
      }

      // A different thread already observing is reported through Checks.fail; -1 means no thread
      // is observing.
      if (previousId != -1L && previousId != startingThreadId) {
        String threadName = Thread.currentThread().getName();
        Checks.fail(
          "Detected multithreaded access to SnapshotStateObserver: previousThreadId="
            + previousId + "), currentThread={id=" + startingThreadId + ", name=" + threadName
            + "}. Note that observation on multiple threads in layout/draw is not supported. Make sure your measure/layout/draw for each Owner (AndroidComposeView) is executed on the same thread.");
      }

      try {
        // context and owningThread are set under the lock and restored in the outer finally, so a
        // nested call on the same thread hands back the parent entry.
        synchronized (this.lock) {
          this.context = startingContext;
          this.owningThread = startingThreadId;
        }

        ReadListener readObserver = (ReadListener) this.attributesTree;
        // Scope, reads table and token are saved so a nested pass on the same entry can put them
        // back afterwards.
        Object previousScope = startingContext.currentScope;
        ObjectIntMap previousReads = startingContext.currentScopeReads;
        int previousToken = startingContext.currentToken;
        startingContext.currentScope = scope;
        startingContext.currentScopeReads = (ObjectIntMap) startingContext.mapOfValueToScopeSet.get(scope);
        // The token is taken from the current snapshot id's hash only when unset, so a nested pass
        // shares the outer pass's token.
        if (startingContext.currentToken == -1) {
          startingContext.currentToken = Long.hashCode(Snapshots.currentSnapshot().getId());
        }

        DerivedObserver derivedObserver = startingContext.derivedStateObserver;
        MutableNodeList observers = DerivedStates.derivedStateObservers();
        try {
          // The derived observer is pushed and removed from the last position in finally, keeping
          // the stack balanced even when block throws.
          observers.add(derivedObserver);
          if (readObserver == null) {
            block.invoke();
          } else {
            StateSnapshot parentSnapshot = (StateSnapshot) Snapshots.threadSnapshot.get();
            // When the thread is already inside its own NestedSnapshot, the read observer is
            // merged in only for the call. Otherwise a nested snapshot is taken of a read-only
            // parent, or a new NestedSnapshot is built over a writable parent or none, made
            // current, then restored and disposed.
            if (parentSnapshot instanceof NestedSnapshot
              && ((NestedSnapshot) parentSnapshot).threadId == ThreadIdProvider.currentThreadId()) {
              NestedSnapshot nested = (NestedSnapshot) parentSnapshot;
              UnaryFunction oldReadObserver = nested.readObserver;
              UnaryFunction oldWriteObserver = nested.writeObserver;
              try {
                nested.readObserver = Snapshots.mergedReadObserver(readObserver, oldReadObserver, true);
                nested.writeObserver = oldWriteObserver;
                block.invoke();
              } finally {
                nested.readObserver = oldReadObserver;
                nested.writeObserver = oldWriteObserver;
              }
            } else {
              StateSnapshot snapshot;
              if (parentSnapshot != null && !(parentSnapshot instanceof WritableSnapshot)) {
                snapshot = parentSnapshot.takeNestedSnapshot(readObserver);
              } else {
                WritableSnapshot writable;
                if (parentSnapshot instanceof WritableSnapshot) {
                  writable = (WritableSnapshot) parentSnapshot;
                } else {
                  writable = null;
                }
                snapshot = new NestedSnapshot(writable, readObserver, null, true, false);
              }
              try {
                StateSnapshot previous = snapshot.makeCurrent();
                try {
                  block.invoke();
                } finally {
                  StateSnapshot.restoreCurrent(previous);
                }
              } finally {
                snapshot.dispose();
              }
            }
          }
        } finally {
          observers.removeAt(observers.size - 1);
        }

        // The reads table maps each state read by this scope to the token of the pass that last
        // read it; an entry whose token differs was not read this time.
        Object currentScope = startingContext.currentScope;
        Objects.requireNonNull(currentScope);
        int currentToken = startingContext.currentToken;
        ObjectIntMap reads = startingContext.currentScopeReads;
        if (reads != null) {
          // Drop the reads of this scope that were not seen again in this pass.
          long[] control = reads.control;
          int lastIndex = control.length - 2;
          if (lastIndex >= 0) {
            int index = 0;
            while (true) {
              long data = control[index];
              // Each control long covers eight slots, one byte each, and a byte below 128 marks an
              // occupied slot. A group whose bytes all have the top bit set and low bit clear
              // holds no occupied slot and is skipped.
              if ((~data << 7 & data & 0x8080808080808080L) != -9187201950435737472L) {
                // limit is 8 before the last group and 7 at it. index-lastIndex is negative
                // before, so its complement is non-negative and >>>31 gives 0; at the last group
                // ~0 is -1 and >>>31 gives 1.
                int limit = 8 - (~(index - lastIndex) >>> 31);
                for (int it = 0; it < limit; it++) {
                  if ((data & 0xffL) < 128L) {
                    int slot = (index << 3) + it;
                    Object value = reads.keys[slot];
                    boolean stale = reads.values[slot] != currentToken;
                    // A stale read loses this scope from the value's scope set; a DerivedValue
                    // left with no scope at all also loses its initial context and last-seen dirty
                    // snapshot.
                    if (stale) {
                      ScopeIndex valueToScopes = startingContext.mapCache;
                      ScopeMaps.removeScope(valueToScopes, value, currentScope);
                      if (value instanceof DerivedValue && !valueToScopes.contains(value)) {
                        ScopeMaps.removeKey(startingContext.initialContext, value);
                        startingContext.valueToLastSeenDirtySnapshot.remove(value);
                      }
                    }
                    if (stale) {
                      // The slot is removed only after its key and value were used above.
                      reads.removeAt(slot);
                    }
                  }
                  data >>= 8;
                }
                if (limit != 8) {
                  break;
                }
              }
              if (index == lastIndex) {
                break;
              }
              index++;
            }
          }
        }
        // Restores the saved scope state, including on the paths that reach here after a nested
        // pass.
        startingContext.currentScope = previousScope;
        startingContext.currentScopeReads = previousReads;
        startingContext.currentToken = previousToken;
      } finally {
        synchronized (this.lock) {
          this.context = parentContext;
          this.owningThread = previousId;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public void checkReservedName(long parent, String normalized) throws VolumeException {
    // A match under the volume's comparison with any reserved name marks the name as reserved; an
    // empty collection skips the loop.
    Iterable names = (Iterable) HfsPlusReader.RESERVED_NAMES;
    boolean reserved = false;
    if (!(names instanceof Collection) || !((Collection) names).isEmpty()) {
      Iterator iterator = names.iterator();
      while (iterator.hasNext()) {
        String name = (String) iterator.next();
        NameRuleSet ruleSet = NameRules.rules;
        if (NameRules.compare(name, normalized, this.readOnly) == 0) {
          reserved = true;
          break;
        }
      }
    }

    // The error is raised only directly under id 2, which checkReadable treats as the root; the
    // same name elsewhere is accepted.
    if (parent == 2L && reserved) {
      throw new VolumeException("\"" + normalized + "\" is reserved for the volume's own metadata");
    }
  }

  /**
   * Resolve a path to a file/folder. If the path includes any kind of problem like a missing folder
   * along the way, throws a user friendly [VolumeException].
   *
   * If empty, returns the root folder.
   */
  public FileEntry resolvePath(List<String> path) {
    // Walks from the root one component at a time, checking that the current entry is a folder
    // before listing it, then scanning the listing for the first entry whose normalized name
    // equals the normalized component. For ["a", "b"]: a file named a gives "a is not a folder"; a
    // missing b gives "no entry a/b". Exceptions are rethrown unchecked.
    try {
      HfsPlusReader header = (HfsPlusReader) this.volumeHeader;
      FileEntry parent = header.rootFolder;
      int index = 0;
      for (String name : path) {
        int next = index + 1;
        if (!parent.isFolder()) {
          String message = ListUtils.joinToString(ListUtils.take(path, index), "/", null, null, null, 62)
            .concat(" is not a folder");
          throw new VolumeException(message);
        }

        String key = header.normalizeName(name);
        Object matched = null;
        Iterator iterator = header.listFolder(parent).iterator();
        while (iterator.hasNext()) {
          Object element = iterator.next();
          if (header.normalizeName(((FileEntry) element).name).equals(key)) {
            matched = element;
            break;
          }
        }
        parent = (FileEntry) matched;
        if (parent == null) {
          throw new VolumeException("no entry ".concat(
            ListUtils.joinToString(ListUtils.take(path, next), "/", null, null, null, 62)));
        }
        index = next;
      }

      return parent;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Like [resolvePath], but throwing an exception if the resolved entry isn't a folder.
   */
  public FileEntry resolveFolder(List<String> path) throws VolumeException {
    // The message names the whole path, whereas resolvePath names only the prefix walked so far.
    FileEntry entry = resolvePath(path);
    if (!entry.isFolder()) {
      throw new VolumeException(ListUtils.joinToString(path, "/", null, null, null, 62).concat(" is not a folder"));
    }
    return entry;
  }

  /**
   * Advances the global snapshot, then adds the listener by building a new apply-observer list
   * under Snapshots.lock rather than changing the old one. The CleanupTask then replaces
   * journalBuffer. Needs the observer constructor.
   */
  public void initialize() {
    ChangeListener listener = (ChangeListener) this.extentsTree;
    Snapshots.advanceGlobalSnapshot(Snapshots.emptyObserver);

    synchronized (Snapshots.lock) {
      Snapshots.applyObservers = ListUtils.plus(Snapshots.applyObservers, listener);
    }

    this.journalBuffer = new CleanupTask(2, listener);
  }

  /**
   * Change the valence of a folder by modifying its catalog record.
   *
   * @param deltaValence the change to the number of entries
   * @param deltaFolders the change to the number of subfolders, if the record counts them
   */
  public void adjustFolderCount(ThreadRecord thread, int deltaValence, int deltaFolders) {
    String name = thread.name;
    byte[] threadBuffer = thread.buffer;
    int recordOffset = thread.offset;
    // The entry at the thread offset must be of record type 1; otherwise corruption is reported
    // and nothing is written.
    if (Number_extensionsKt.readUint16BE(recordOffset, threadBuffer) != 1) {
      Assertions.corrupt("catalog", "parent " + name + " is not a folder");
      return;
    }

    // The folder record starts at the even offset after the key and must be at least 88 bytes long
    // with type 1.
    int keyLength = Number_extensionsKt.readUint16BE(0, threadBuffer) + 2;
    int offset = keyLength + (keyLength & 1);
    if (offset + 88 > threadBuffer.length || Number_extensionsKt.readUint16BE(offset, threadBuffer) != 1) {
      Assertions.corrupt("folder record", "not a folder record");
      return;
    }

    // Changes go into a copy and reach the catalog only through tree.update at the end, so every
    // early return leaves the tree unchanged.
    byte[] buffer = Arrays.copyOf(threadBuffer, threadBuffer.length);
    int valenceOffset = offset + 4;
    // Valence stays unsigned 32-bit: 5 with delta -1 gives 4, while 0 with delta -1 gives -1 and
    // is reported as corruption.
    long valence = Number_extensionsKt.readUint32BE(valenceOffset, buffer) + deltaValence;
    if (valence < 0L || valence > 4294967295L) {
      Assertions.corrupt("folder record", "valence " + valence);
      return;
    }
    ByteWriter.writeLongBigEndian(valence, valenceOffset, buffer);

    // With flag 0x10 set, a folder count sits 84 bytes further on and must stay between zero and
    // the new valence.
    if ((Number_extensionsKt.readUint16BE(offset + 2, buffer) & 0x10) != 0) {
      offset += 84;
      long newFolders = Number_extensionsKt.readUint32BE(offset, buffer) + deltaFolders;
      if (newFolders < 0L || newFolders > valence) {
        Assertions.corrupt("folder record", "folder count " + newFolders);
        return;
      }
      ByteWriter.writeLongBigEndian(newFolders, offset, buffer);
    }
    // Bump the folder's date.
    recordOffset += 16;
    // The date goes 16 bytes past the thread offset, taken from owningThread, which the volume
    // constructor set to the current HFS time.
    ByteWriter.writeLongBigEndian(this.owningThread, recordOffset, buffer);
    BTree tree = (BTree) this.catalogTree;
    long folder = thread.folderId;
    // Stores the patched record under the key built from the thread's folder id and name.
    tree.update(buffer, new CatalogKey(1, folder, name, this));
  }

  /**
   * Starts with an empty queue, a 16-slot entry array, its own lock, no context and owningThread
   * -1 for no observing thread.
   */
  public HfsVolume(UnaryFunction onChangedExecutor) {
    this.volumeHeader = onChangedExecutor;
    this.catalogTree = new AtomicReference<>(null);
    this.extentsTree = new ChangeListener(29, this);
    this.attributesTree = new ReadListener(28, this);
    this.blocks = new MutableNodeList(new ObserverEntry[16]);
    this.lock = new Object();
    this.owningThread = -1L;
  }

  /**
   * The cast to T is unchecked and erased, so any Throwable, checked or not, passes without a
   * throws clause. It never returns, which is why callers write throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
