/*
 * Edits an exFAT volume held by a FatTable2: it creates, renames or moves, deletes, truncates and
 * writes files and folders addressed by lists of names from the root. Every operation resolves its
 * directory through openDirectory, which reads the root chain and descends with loadSubdirectory,
 * then edits the DirectoryBlock's in-memory copy of 32-byte entry slots. Checks such as name
 * validation, uniqueness and free-space counts run before beginWrite, so a check that fails first
 * leaves the volume's dirty flag untouched. Changes go out through DirectoryBlock.write, commit
 * and FatTable2.flush. Where an entry set moves, the new copy is flushed before the old slots lose
 * their InUse bit.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Shared by all operations: the volume, its cluster size, the clock for timestamps and the
 * once-per-editor dirty marker.
 */
public final class ExFatEditor {

    /** Set once the volume has been marked dirty for this session. */
    public boolean dirty;
    /**
     * Declared as Object but always cast to FatTable2; the constructor only accepts a FatTable2.
     */
    public final Object volume;
    /**
     * Bytes per cluster, copied from the volume at construction and used for all cluster
     * arithmetic here.
     */
    public int clusterSize;
    /**
     * An ActionCallback whose get result is read as epoch milliseconds for entry timestamps.
     */
    public final Object clock;

    /** Copies an entry set with the InUse bit of every slot cleared. */
    public static byte[] clearInUseBits(final byte[] entries) {
        // Works on a copy so the caller's array, often an old entry set still needed for a later
        // write, is left unchanged.
        final byte[] copy = Arrays.copyOf(entries, entries.length);
        final int lastIndex = copy.length - 1;
        int offset = 0;
        // The loop below stops only when offset equals last, so last must be the start of the
        // final 32-byte slot; for 96 bytes that is 64, and offsets 0, 32 and 64 are cleared.
        final int last = ProgressionMath.lastElement(0, lastIndex, 32);
        // For an empty array the loop is skipped and the empty copy is returned.
        if (last >= 0) {
            while (true) {
                // Bit 7 of an entry's type byte is InUse; clearing it marks the slot deleted and
                // keeps the other bits, so 0x85 becomes 0x05.
                copy[offset] &= ~0x80;
                if (offset == last) {
                    return copy;
                }
                offset += 32;
            }
        }
        return copy;
    }

    /** Finds {@code needed} consecutive unused slots before {@code end}, or null. */
    public static Integer findFreeRun(final byte[] bytes, final int end, final int needed) {
        // Scans whole slots from offset 0. Unused and deleted slots (bit 7 clear) extend the
        // current run, and an in-use slot resets it to zero.
        int offset = 0;
        int run = 0;
        while (true) {
            final int next = offset + 32;
            // Only slots lying completely before end are examined; reaching end without a long
            // enough run gives null.
            if (next > end) {
                return null;
            }
            if ((bytes[offset] & 0x80) != 0) {
                run = 0;
            } else {
                run++;
            }
            if (run == needed) {
                // Converts the offset of the run's last slot to its first: for needed 3 with free
                // slots at 32, 64 and 96, the run completes at 96 and 96 - 2*32 = 32 is returned.
                return offset - (needed - 1) * 32;
            }
            offset = next;
        }
    }

    /** The first file entry set in {@code dir} whose name equals {@code name}, or null. */
    public static LocatedSet findEntry(final DirectoryBlock dir, final String name) {
        final byte[] bytes = dir.bytes;
        LocatedSet found = null;
        FileEntry entry;
        // A parsed file entry advances by its entryCount slots, which skips its secondaries. Any
        // other slot advances by one.
        for (int offset = 0; offset + 32 <= bytes.length; offset += (entry != null ? entry.entryCount : 1) * 32) {
            final int type = bytes[offset] & 0xFF;
            // Type 0x00 marks the end of the directory, so no slot after it is examined.
            if (type == 0x00) {
                break;
            }
            // Only 0x85, an in-use File entry, starts a set. Deleted entries, other primaries and
            // stray secondaries step by one slot, and so does a 0x85 slot that parseFileEntry does
            // not turn into an entry.
            if (type == 0x85) {
                entry = Objects2.parseFileEntry(offset, bytes);
            } else {
                entry = null;
            }
            if (entry != null) {
                final LocatedSet located = new LocatedSet(offset, entry);
                // The comparison is exact and case-sensitive, and the first match is kept while
                // the scan goes on to the end.
                if (found == null && entry.name.equals(name)) {
                    found = located;
                }
            }
        }
        return found;
    }

    /**
     * Never returns normally; callers follow it with throw null so the compiler sees their path
     * end.
     */
    public static void fail(final String message) {
        // The ExFatException2 leaves through sneakyThrow, so it is not declared; the
        // RuntimeException return type only satisfies the throw statement.
        throw ExFatEditor.<RuntimeException>sneakyThrow(new ExFatException2(message));
    }

    /** Fails if another entry than the one at {@code ownOffset} has the same up-cased name. */
    public static void checkNameUnique(final DirectoryBlock dir, final String name, final int ownOffset) {
        // Both sides are up-cased, so names that differ only in case count as duplicates.
        final String upper = UpCase.upperCase(name);
        final byte[] bytes = dir.bytes;
        FileEntry entry;
        for (int offset = 0; offset + 32 <= bytes.length; offset += (entry != null ? entry.entryCount : 1) * 32) {
            final int type = bytes[offset] & 0xFF;
            if (type == 0x00) {
                break;
            }
            if (type == 0x85) {
                entry = Objects2.parseFileEntry(offset, bytes);
            } else {
                entry = null;
            }
            if (entry != null) {
                final String existing = entry.name;
                // ownOffset excludes the entry being renamed in its own folder, so a case-only
                // rename is not rejected; callers pass -1 to exclude nothing.
                if (offset != ownOffset && UpCase.upperCase(existing).equals(upper)) {
                    fail("an entry named " + existing + " already exists");
                    // Not reached, since fail always throws.
                    throw null;
                }
            }
        }
    }

    public static void validateName(final String name) {
        String problem;
        // The labelled block stops at the first broken rule. Checks run in order: empty, over 255
        // UTF-16 units, "." or "..", forbidden characters, then a trailing space or dot.
        check: {
            if (name.length() == 0) {
                problem = "the name is empty";
            } else if (name.length() > 255) {
                problem = "the name is longer than 255 characters";
            } else if (!name.equals(".") && !name.equals("..")) {
                for (int i = 0; i < name.length(); i++) {
                    final char c = name.charAt(i);
                    // Code units below 0x20 and any of the listed characters are refused, so "a:b"
                    // fails here.
                    if (c < ' ' || TextChecks.containsChar("\"*/:<>?\\|", c)) {
                        problem = "the name holds a character exFAT forbids";
                        break check;
                    }
                }
                // "name." and "name " are refused, and a name passing every rule leaves problem
                // null.
                if (!TextChecks.endsWithChar(name, ' ') && !TextChecks.endsWithChar(name, '.')) {
                    problem = null;
                } else {
                    problem = "the name ends in a space or a dot";
                }
            } else {
                // The names "." and ".." are refused outright.
                problem = name.concat(" is not a name");
            }
        }
        if (problem != null) {
            fail(problem);
            throw null;
        }
    }

    /** Creates a file entry, or with {@code contiguous} a folder with one zeroed cluster. */
    public CreatedName createFile(final List directory, final String name, final boolean contiguous) {
        final int clusterSize = this.clusterSize;
        final FatTable2 volume = (FatTable2) this.volume;
        // The name is validated before any read, so a bad name fails without I/O.
        validateName(name);
        final DirectoryBlock parent = openDirectory(directory);
        // -1 means no existing entry is excluded from the uniqueness check.
        checkNameUnique(parent, name, -1);
        final int stampOffset = TimeStamps.utcOffset;
        // The clock's milliseconds are turned into a UTC local time, so the stored DOS timestamp
        // is in UTC.
        final long now = ((Number) ((ActionCallback) clock).get()).longValue();
        final LocalDateTime time = Instant.ofEpochMilli(now).atZone(ZoneOffset.UTC)
                .toLocalDateTime();
        final int dosTime = ViewUtils.toDosDateTime(time);
        // Total slots of the new set: one name entry per 15 characters (at least one) plus the
        // primary and the stream extension. A 20-character name gives (20+14)/15 = 2, so 4 slots.
        final int secondaries = Math.max(1, (name.length() + 14) / 15) + 2;
        // Only the folder case is checked here: directory growth plus the one cluster of the new
        // folder must be free before anything is written.
        if (contiguous && volume.countFreeClusters() < clustersToGrow(parent, secondaries) + 1L) {
            fail("not enough free space");
            throw null;
        }
        // The volume is marked dirty only after all checks have passed.
        beginWrite();
        // May grow the parent directory, which writes new clusters and rewrites the parent's own
        // entry before returning.
        final int slot = allocateEntrySlots(parent, secondaries);
        final byte[] entry;
        if (contiguous) {
            // allocateClusters returns null when the clusters cannot be found.
            final List got = volume.allocateClusters(1L);
            if (got == null) {
                fail("not enough free space");
                throw null;
            }
            final long dirCluster = ((Number) ListUtils.firstElement(got)).longValue();
            // A zeroed cluster makes the new folder's first slot type 0x00, so it reads as an
            // empty directory.
            volume.writeCluster(dirCluster, "write directory", new byte[clusterSize]);
            // the zeroed cluster and its chain are flushed before the entry refers to them
            volume.linkChain(ComposeScreens.singletonListOf(dirCluster));
            volume.flush();
            // The folder record takes one cluster's worth of data length and points at the zeroed
            // cluster.
            entry = ForgeSupport.buildFileRecord(name, clusterSize, dirCluster, true, dosTime);
        } else {
            // A new file gets no cluster and zero length; writeFile allocates clusters later.
            entry = ForgeSupport.buildFileRecord(name, 0L, 0L, false, dosTime);
        }
        parent.write(slot, entry);
        parent.commit();
        volume.flush();
        return new CreatedName(name);
    }

    /** Loads a folder's own entries from its cluster chain or contiguous range. */
    public DirectoryBlock loadSubdirectory(final DirectoryBlock parent, final LocatedSet folder) {
        final FileEntry set = folder.set;
        final boolean noFat = set.contiguous;
        final long first = set.firstCluster;
        final FatTable2 volume = (FatTable2) this.volume;
        final ClusterStream chain;
        // With NoFatChain set the clusters follow one another from the first, covering dataLength,
        // and are read in one call. Otherwise the FAT chain is followed.
        if (noFat) {
            final List range = volume.clusterRange(first, set.dataLength);
            final byte[] read = volume.readClusters(range);
            chain = new ClusterStream(range, read);
        } else {
            chain = volume.readDirectoryChain(first, "read directory");
        }
        final List clusters = (List) chain.clusters;
        final byte[] stream = (byte[]) chain.data;
        // The parent block and the folder's offset in it are kept so allocateEntrySlots can
        // rewrite the folder's entry when the folder grows.
        return new DirectoryBlock(this, ListUtils.copyToArrayList(clusters), stream, set.contiguous, parent, folder.offset);
    }

    /** How many clusters a directory must grow by to hold {@code needed} more slots. */
    public long clustersToGrow(final DirectoryBlock dir, final int needed) {
        final byte[] bytes = dir.bytes;
        // end becomes the offset of the first 0x00 slot, or the full length when the directory has
        // none.
        int end = 0;
        while (true) {
            final int next = end + 32;
            if (next > bytes.length) {
                end = bytes.length;
                break;
            }
            if (bytes[end] == 0) {
                break;
            }
            end = next;
        }
        // Slots from end onward count as free. Growth is needed only when no run fits before end
        // and the set placed at end would overrun the bytes.
        if (findFreeRun(dir.bytes, end, needed) == null) {
            // Bytes missing when the set starts at end. With 4096 bytes, end 4032 and needed 3: 96
            // + 4032 - 4096 = 32, which rounds up to one cluster of 4096.
            final int deficit = needed * 32 + end - dir.bytes.length;
            if (deficit > 0) {
                final int clusterBytes = clusterSize;
                return (deficit + clusterBytes - 1) / clusterBytes;
            }
        }
        return 0L;
    }

    /** Extends an allocation by {@code extra} clusters, contiguously where possible. */
    public Allocation extendAllocation(final Allocation allocation, final long extra) {
        final FatTable2 volume = (FatTable2) this.volume;
        final ExfatLayout g = volume.geometry;
        // A zero or negative extension returns the allocation unchanged.
        if (extra <= 0L) {
            return allocation;
        }
        final List existingType = (List) allocation.clusters;
        final boolean existingContiguous = allocation.contiguous;
        // An empty allocation is first given a contiguous run of exactly extra free clusters,
        // found first-fit from bitmap index 0.
        if (existingType.isEmpty()) {
            if (extra > 0L) {
                final byte[] data = volume.readBitmap();
                final long count = g.clusterCount;
                Long foundAt = null;
                long runStart = -1L;
                for (long c = 0L; c < count; c++) {
                    // An allocated cluster breaks the run being counted.
                    if (FatTable2.isAllocated(c, data)) { runStart = -1L; continue; }
                    if (runStart < 0L) runStart = c;
                    // The run is long enough once it spans extra clusters; for extra 3 with
                    // indices 5, 6 and 7 free, it is found at c = 7 with foundAt 5.
                    if (c - runStart + 1L == extra) { foundAt = runStart; break; }
                }
                final Long start;
                if (foundAt != null) {
                    final long firstIndex = foundAt;
                    for (long c = 0L; c < extra; c++)
                        volume.setBit(firstIndex + c, true, data);
                    // The search hint moves past the clusters just taken.
                    volume.searchHint = firstIndex + extra;
                    // bitmap index 0 is cluster 2
                    start = firstIndex + 2L;
                } else {
                    start = null;
                }
                if (start != null) {
                    // A contiguous result writes no FAT entries; the set entry's NoFatChain flag
                    // describes it.
                    return new Allocation(ListUtils.rangeToList(IntRanges.longRangeOf(start.longValue(), start.longValue() + extra)), true);
                }
                // With no single free run, scattered clusters are taken and linked through the
                // FAT, so the result is not contiguous.
                final List allocated = volume.allocateClusters(extra);
                if (allocated == null) {
                    fail("not enough free space");
                    throw null;
                }
                volume.linkChain(allocated);
                return new Allocation(allocated, false);
            }
            Checks.preconditionFailure(Formatter2.withValue(extra, "a contiguous allocation must cover at least one cluster, was "));
            return null;
        }
        final long last = ((Number) ListUtils.lastElement(existingType)).longValue();
        // head is the cluster number right after the allocation's last cluster.
        final long head = last + 1L;
        // bitmap index of the cluster right after the last one
        final long neighbour = last - 1L;
        // The next extra bitmap indices must lie within the volume's cluster count.
        if (extra > 0L && neighbour >= 0L && neighbour + extra <= g.clusterCount) {
            final byte[] data = volume.readBitmap();
            boolean free = true;
            // Growth in place needs every one of those clusters to be free.
            for (long c = 0L; c < extra; c++)
                if (FatTable2.isAllocated(neighbour + c, data)) { free = false; break; }
            if (free) {
                for (long c = 0L; c < extra; c++)
                    volume.setBit(neighbour + c, true, data);
                // The appended clusters run from head to last + extra, directly after the existing
                // ones.
                final List appended = ListUtils.rangeToList(new LongSpan(head, extra + last));
                // A FAT-chained allocation links its old tail to the first new cluster and chains
                // the rest. A contiguous one needs no FAT entries.
                if (!existingContiguous) {
                    volume.writeFatEntry(last, ((Number) ListUtils.headElement(appended)).longValue());
                    volume.linkChain(appended);
                }
                // Growing in place keeps the allocation's contiguity.
                return new Allocation(ListUtils.concatLists(existingType, appended), existingContiguous);
            }
        }
        final List allocated = volume.allocateClusters(extra);
        if (allocated == null) {
            fail("not enough free space");
            throw null;
        }
        // A contiguous allocation that cannot grow in place loses NoFatChain, so old and new
        // clusters are chained together through the FAT.
        if (existingContiguous) {
            volume.linkChain(ListUtils.concatLists(existingType, allocated));
        } else {
            // The old clusters are already chained, so only the old tail is linked to the new
            // list.
            volume.writeFatEntry(last, ((Number) ListUtils.headElement(allocated)).longValue());
            volume.linkChain(allocated);
        }
        return new Allocation(ListUtils.concatLists(existingType, allocated), false);
    }

    /** Opens a writable file by its path of names. */
    public ExtentSplitter openFile(final List directory) {
        // An empty path names the root, which has no entry of its own.
        if (directory.isEmpty()) {
            fail("the root is not a file");
            throw null;
        }
        // All names but the last lead to the directory that holds the file.
        final DirectoryBlock parent = openDirectory(ListUtils.dropLast(directory));
        final LocatedSet entry = findEntry(parent, (String) ListUtils.lastElement(directory));
        if (entry == null) {
            fail("no entry named " + ListUtils.lastElement(directory));
            throw null;
        }
        final int offset = entry.offset;
        final FileEntry set = entry.set;
        final boolean contiguous = set.contiguous;
        final String name = set.name;
        if (set.folder) {
            fail(name.concat(" is a folder"));
            throw null;
        }
        // bit 0 of the file attributes is ReadOnly
        if ((ByteBuffer.wrap(parent.bytes, offset + 4, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 1) != 0) {
            fail(name.concat(" is read-only"));
            throw null;
        }
        final long size = set.dataLength;
        final long clusterBytes = clusterSize;
        // The number of clusters the data length occupies, compared below against the mapped
        // allocation.
        final long needClusters = Formatter2.clustersFor(size, clusterBytes, 1L, clusterBytes);
        final long first = set.firstCluster;
        final List mapped;
        // Cluster numbers start at 2, so a smaller first cluster means the file has no allocation.
        if (first < 2L) {
            mapped = DirectoryKind.EMPTY;
        } else {
            final FatTable2 volume = (FatTable2) this.volume;
            mapped = contiguous ? volume.clusterRange(first, size)
                    : volume.chainFrom(first);
        }
        // A file whose clusters cannot hold its data length is refused instead of opened.
        if (mapped.size() < needClusters) {
            fail("the allocation of " + name + " is shorter than its size");
            throw null;
        }
        // Byte 8 of the second slot, the stream extension, holds ValidDataLength.
        final long valid = ByteBuffer.wrap(parent.bytes, offset + 8 + 32, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
        // Only the clusters covering the data length are kept. The list counts as contiguous only
        // when it holds at least one cluster.
        final Allocation segments = new Allocation(ListUtils.takeFirst(mapped, (int) needClusters),
                contiguous && needClusters > 0L);
        // ValidDataLength is clamped to the data length and becomes the file's startOffset, which
        // writeFile treats as the end of valid data.
        return new ExtentSplitter(parent, entry, IntRanges.clamp(valid, 0L, set.dataLength), segments);
    }

    /** Marks the volume dirty before the first write. */
    public void beginWrite() {
        // Only the first call per editor sets the volume's dirty flag; later calls do nothing.
        if (dirty) return;
        ((FatTable2) volume).setDirtyFlag(true);
        dirty = true;
    }

    /** Renames or moves an entry; other secondary entries are carried over. */
    public CreatedName renameEntry(final List src, final String sourceName, final List dst, final String targetName) {
        final FatTable2 volume = (FatTable2) this.volume;
        // The target name is validated before anything is read.
        validateName(targetName);
        final boolean sameFolder = src.equals(dst);
        final DirectoryBlock srcParent = openDirectory(src);
        final LocatedSet parent = findEntry(srcParent, sourceName);
        if (parent == null) {
            fail("no entry named " + sourceName);
            throw null;
        }
        final int offset = parent.offset;
        // When namesMatch accepts both names in the same folder, nothing is written and the target
        // name is returned.
        if (sameFolder && Objects2.namesMatch(sourceName, targetName)) return new CreatedName(targetName); // no-op
        final DirectoryBlock dstParent = sameFolder ? srcParent : openDirectory(dst);
        // In the same folder the entry's own offset is excluded, so renaming a name to another
        // case passes.
        checkNameUnique(dstParent, targetName, sameFolder ? offset : -1);
        // A copy of the whole old set, primary and every secondary, kept for building the new set
        // and for clearing the old slots.
        final byte[] old = ArrayUtils.copyRange(srcParent.bytes, offset, parent.set.entryCount * 32 + offset);
        final int newNames = Math.max(1, (targetName.length() + 14) / 15);
        final int newCount = newNames + 2; // primary + stream + name entries
        // Byte offsets of every secondary after the stream extension, that is slot 2 onward.
        final IntSpan slots = IntRanges.until(2, old.length / 32);
        final ArrayList positions = new ArrayList<>(ComposeScreens.collectionSizeOrDefault(slots, 10));
        final Iterator iterator = slots.iterator();
        while (true) {
            final IntSpanIterator span = (IntSpanIterator) iterator;
            if (!span.hasMore) {
                break;
            }
            positions.add(Integer.valueOf(span.nextInt() * 32));
        }
        // secondary entries other than file names
        final ArrayList oldExtension = new ArrayList<>();
        for (final Object position : positions) {
            // 0xC1 is an in-use File Name entry. Every other secondary is carried into the new set
            // unchanged.
            if ((old[((Number) position).intValue()] & 0xFF) != 0xC1) {
                oldExtension.add(position);
            }
        }
        final int total = oldExtension.size() + (newNames + 1);
        // SecondaryCount is capped at 18 here. A 255-character name needs 17 name entries plus the
        // stream extension, which leaves no room for other secondaries.
        if (total > 18) {
            fail("the entry carries too many extensions to rename");
            throw null;
        }
        // One slot for the primary plus total secondaries.
        final byte[] built = new byte[(total + 1) * 32];
        // The primary and the stream extension are taken over from the old set, then patched.
        ArrayUtils.copyRangeInto(0, 0, 64, old, built);
        // Byte 1 of the primary is SecondaryCount.
        built[1] = (byte) total;
        // Byte 35 is NameLength, byte 3 of the stream extension.
        built[35] = (byte) targetName.length();
        final ByteBuffer b = ByteBuffer.wrap(built).order(ByteOrder.LITTLE_ENDIAN);
        final String upper = UpCase.upperCase(targetName);
        int hash = 0;
        // NameHash over the up-cased name: each UTF-16 unit adds its low byte and then its high
        // byte into a 16-bit rotate-right-and-add sum.
        for (int i = 0; i < upper.length(); i++) {
            final char c = upper.charAt(i);
            for (final int part : new int[]{c & 0xFF, (c >>> 8) & 0xFF}) {
                hash = ((hash & 1) << 15) + (hash >>> 1) + part & 0xFFFF;
            }
        }
        // Offset 36 is the NameHash field of the stream extension.
        b.putShort(36, (short) hash);
        // Name entries start at slot 2 and hold 15 UTF-16 units each at bytes 2 to 31; units past
        // the name stay zero from the new array.
        for (int e = 0; e < newNames; e++) {
            final int at = (2 + e) * 32;
            built[at] = (byte) 0xC1;
            for (int i = 0; i < 15; i++) {
                final int index = e * 15 + i;
                if (index < targetName.length()) b.putShort(at + 2 + i * 2, (short) targetName.charAt(index));
            }
        }
        // Carried secondaries follow the new name entries in their old order.
        int inPlace = newCount;
        for (final Object position : oldExtension) {
            final int o = ((Number) position).intValue();
            ArrayUtils.copyRangeInto(inPlace * 32, o, o + 32, old, built);
            inPlace++;
        }
        // SetChecksum over every byte of the set except bytes 2 and 3 of the primary, where the
        // checksum itself is stored.
        int sum = 0;
        for (int i = 0; i < built.length; i++) {
            if (i == 2 || i == 3) continue;
            sum = ((sum & 1) << 15) + (sum >>> 1) + (built[i] & 0xFF) & 0xFFFF;
        }
        b.putShort(2, (short) sum);
        final int sectorSize = volume.geometry.bytesPerSector;
        // rewritten in place only when the new set fits and stays within one sector
        final boolean sameSector = sameFolder
                && built.length <= old.length
                && (offset / sectorSize) == ((offset + Math.max(old.length, built.length) - 1) / sectorSize);
        final boolean last = sameSector;
        // An in-place rewrite needs no new slots, so free space is checked only when the set
        // moves.
        if (!last && volume.countFreeClusters() < clustersToGrow(dstParent, built.length / 32)) {
            fail("not enough free space");
            throw null;
        }
        beginWrite();
        if (last) {
            // The old slots are cleared before the new set is written over their start. Slots
            // beyond a shorter new set stay deleted: an old set of 5 slots and a new one of 4
            // leave the fifth slot free.
            srcParent.write(offset, clearInUseBits(old));
            srcParent.write(offset, built);
            srcParent.commit();
            volume.flush();
            return new CreatedName(targetName);
        }
        // The new set is written, committed and flushed first, so until the old set is cleared the
        // entry exists twice rather than not at all.
        final int at = allocateEntrySlots(dstParent, built.length / 32);
        dstParent.write(at, built);
        dstParent.commit();
        volume.flush();
        DirectoryBlock fresh;
        if (sameFolder) fresh = srcParent;
        else fresh = openDirectory(src);
        LocatedSet located;
        if (sameFolder) located = parent;
        else {
            // The source set is located again by name in the freshly read directory.
            located = findEntry(fresh, sourceName);
            if (located == null) {
                fail("no entry named " + sourceName);
                throw null;
            }
        }
        fresh.write(located.offset, clearInUseBits(old));
        fresh.commit();
        volume.flush();
        return new CreatedName(targetName);
    }

    /** Fails unless the volume has room for the growth and a possible move of the entry. */
    public void ensureSpace(final ExtentSplitter file, final long extraClusters) {
        final LocatedSet entry = (LocatedSet) file.parent;
        final int fromOffset = entry.offset;
        final FatTable2 volume = (FatTable2) this.volume;
        final int sectorSize = volume.geometry.bytesPerSector;
        // The primary and stream extension take 64 bytes. If they cross a sector boundary,
        // updateFileEntry moves the set, so room for a new copy is counted.
        final boolean sameSector = (fromOffset / sectorSize) == ((fromOffset + 63) / sectorSize);
        final long entryClusters = sameSector ? 0L : clustersToGrow((DirectoryBlock) file.directory, entry.set.entryCount);
        // Room is needed for both the data growth and a possible move of the set.
        if (volume.countFreeClusters() < extraClusters + entryClusters) {
            fail("not enough free space");
            throw null;
        }
    }

    /** Deletes entries inside one directory; folders must be empty. */
    public void deleteEntries(final List folder, final List names) {
        final FatTable2 volume = (FatTable2) this.volume;
        // Duplicate names would resolve to the same set, so they are refused before anything is
        // read.
        if (ListUtils.toSet(names).size() != names.size()) {
            fail("a name is given twice");
            throw null;
        }
        final DirectoryBlock parent = openDirectory(folder);
        final ArrayList located = new ArrayList<>(ComposeScreens.collectionSizeOrDefault(names, 10));
        // Every name is resolved before any change, so one missing name fails the call without
        // writes.
        for (final String name : (List<String>) names) {
            final LocatedSet entry = findEntry(parent, name);
            if (entry == null) {
                fail("no entry named " + name);
                throw null;
            }
            located.add(entry);
        }
        for (final Object item : located) {
            final LocatedSet entry = (LocatedSet) item;
            final FileEntry set = entry.set;
            if (set.folder) {
                boolean notEmpty = false;
                // A folder with no cluster has no entries and counts as empty.
                if (set.firstCluster >= 2L) {
                    final byte[] bytes = loadSubdirectory(parent, entry).bytes;
                    int step;
                    // Any File entry before the end marker makes the folder non-empty. Other slots
                    // are stepped over one by one.
                    for (int offset = 0; offset + 32 <= bytes.length; offset += step * 32) {
                        final int type = bytes[offset] & 0xFF;
                        if (type == 0x00) {
                            break;
                        }
                        final FileEntry child;
                        if (type == 0x85) {
                            child = Objects2.parseFileEntry(offset, bytes);
                        } else {
                            child = null;
                        }
                        step = 1;
                        if (child != null) {
                            notEmpty = true;
                            step = child.entryCount;
                        }
                    }
                }
                if (notEmpty) {
                    fail(entry.set.name.concat(" is not empty"));
                    throw null;
                }
            }
        }
        // The volume is marked dirty only after every entry has passed its checks.
        beginWrite();
        for (final Object item : located) {
            final LocatedSet entry = (LocatedSet) item;
            final int offset = entry.offset;
            // Each set is copied and every slot's InUse bit is cleared, as clearInUseBits does.
            final byte[] bytes = ArrayUtils.copyRange(parent.bytes, offset, entry.set.entryCount * 32 + offset);
            final int last = ProgressionMath.lastElement(0, bytes.length - 1, 32);
            if (last >= 0) {
                int slot = 0;
                while (true) {
                    bytes[slot] &= ~0x80;
                    if (slot == last) {
                        break;
                    }
                    slot += 32;
                }
            }
            parent.write(offset, bytes);
        }
        // All sets are deleted with one commit and flushed before their clusters are freed, so no
        // live entry ever points at a freed cluster.
        parent.commit();
        volume.flush();
        for (final Object item : located) {
            final FileEntry set = ((LocatedSet) item).set;
            final long cluster = set.firstCluster;
            // The clusters to free are chosen as in openFile, but across the whole data length.
            volume.freeClusters(cluster < 2L
                    ? DirectoryKind.EMPTY
                    : set.contiguous
                            ? volume.clusterRange(cluster, set.dataLength)
                            : volume.chainFrom(cluster));
        }
        volume.flush();
    }

    /** Truncates a file to zero length and frees its clusters. */
    public TruncateResult truncateFile(final ExtentSplitter file) {
        final FatTable2 volume = (FatTable2) this.volume;
        final LocatedSet entry = (LocatedSet) file.parent;
        final Allocation segments = (Allocation) file.segments;
        final boolean contiguous = segments.contiguous;
        final long oldSize = entry.set.dataLength;
        // A file that is already empty is left untouched and reported as NONE.
        if (0L == oldSize) return TruncateResult.NONE;

        final long clusterSize = this.clusterSize;
        // For the zero target length this is (0 + c - 1) / c, which is 0 for any positive cluster
        // size.
        final long keepClusters = (0L + clusterSize - 1) / clusterSize;
        final List existingType = (List) segments.clusters;
        final long extra = keepClusters - existingType.size();
        // Any shrink asks for no new data clusters, yet the check still covers a possible move of
        // the entry set.
        ensureSpace(file, extra < 0L ? 0L : extra);

        beginWrite();
        if (0L > oldSize) {
            final Allocation extended = extendAllocation(segments, keepClusters - existingType.size());
            volume.flush();
            updateFileEntry(file, extended, 0L, file.startOffset);
            return TruncateResult.TRUNCATED;
        }
        // With keepClusters 0 the kept list is empty, and the entry gets first cluster 0 and
        // non-contiguous flags.
        final int keep = (int) keepClusters;
        final List kept = ListUtils.takeFirst(existingType, keep);
        final Allocation segment = new Allocation(kept, contiguous && keepClusters > 0L);
        // The entry is rewritten with size 0 before any cluster is freed.
        updateFileEntry(file, segment, 0L, Math.min(file.startOffset, 0L));
        // A FAT chain that keeps clusters is ended with the end-of-chain value 0xFFFFFFFF.
        if (keepClusters > 0L && !contiguous)
            // end-of-chain mark
            volume.writeFatEntry(((Number) ListUtils.lastElement(kept)).longValue(), 4294967295L);
        // The clusters past the kept ones are freed once the entry no longer refers to them.
        volume.freeClusters(ListUtils.dropFirst(existingType, keep));
        volume.flush();
        return TruncateResult.TRUNCATED;
    }

    /** Finds or makes room for {@code needed} consecutive slots and returns their offset. */
    public int allocateEntrySlots(final DirectoryBlock dir, final int needed) {
        // end becomes the offset of the first 0x00 slot, or the full length when there is none.
        final byte[] bytes = dir.bytes;
        int end = 0;
        while (true) {
            final int next = end + 32;
            if (next > bytes.length) {
                end = bytes.length;
                break;
            }
            if (bytes[end] == 0) {
                break;
            }
            end = next;
        }
        final Integer free = findFreeRun(dir.bytes, end, needed);
        // A run of unused or deleted slots before the end marker is reused without growing the
        // directory.
        if (free != null) return free.intValue();
        // Otherwise the set goes at end, and the directory grows only when the slots there would
        // overrun its bytes.
        final long extra = clustersToGrow(dir, needed);
        if (extra > 0L) {
            final int clusterBytes = clusterSize;
            final FatTable2 volume = (FatTable2) this.volume;
            final List clusters = volume.allocateClusters(extra);
            if (clusters == null) {
                fail("not enough free space");
                throw null;
            }
            for (final Number cluster : (List<Number>) clusters) {
                // New clusters are zeroed, so their slots read as end-of-directory markers.
                volume.writeCluster(cluster.longValue(), "write directory", new byte[clusterBytes]);
            }
            final boolean contiguous = dir.contiguous;
            final ArrayList entries = dir.entries;
            // A contiguous directory gets a FAT chain over its old clusters and the new ones,
            // since the new clusters need not follow on.
            if (contiguous) {
                volume.linkChain(ListUtils.concatLists(entries, clusters));
            } else {
                // A chained directory links its old tail to the first new cluster.
                volume.writeFatEntry(((Number) ListUtils.lastElement(entries)).longValue(),
                        ((Number) ListUtils.headElement(clusters)).longValue());
                volume.linkChain(clusters);
            }
            volume.flush();
            ListExtensions.addAll(entries, clusters);
            // The in-memory bytes grow with zeros to match the new cluster count.
            dir.bytes = Arrays.copyOf(dir.bytes, entries.size() * clusterBytes);
            // After growing, the directory is always treated as FAT-chained.
            dir.contiguous = false;
            final DirectoryBlock parent = dir.parent;
            // The root has no parent entry, so only its chain grows.
            if (parent != null) {
                // the parent entry loses NoFatChain and takes the new size
                final int at = dir.parentOffset;
                final byte[] parentBytes = parent.bytes;
                // The set length is SecondaryCount, read at byte 1, plus one slot for the primary.
                final byte[] entry = ArrayUtils.copyRange(parentBytes, at, ((parentBytes[at + 1] & 0xFF) + 1) * 32 + at);
                // Byte 33 is GeneralSecondaryFlags of the stream extension; clearing bit 1 drops
                // NoFatChain.
                entry[33] &= ~2;
                final long size = dir.bytes.length;
                final ByteBuffer e = ByteBuffer.wrap(entry).order(ByteOrder.LITTLE_ENDIAN);
                // ValidDataLength (40) and DataLength (56) both become the new byte size; two
                // clusters of 4096 give 8192.
                e.putLong(40, size);
                e.putLong(56, size);
                // The set's checksum is recomputed because the flags and lengths changed.
                int ck = 0;
                for (int i = 0; i < entry.length; i++) {
                    if (i == 2 || i == 3) continue;
                    ck = 0xFFFF & ((ck & 1) << 15) + (ck >>> 1) + (entry[i] & 0xFF);
                }
                e.putShort(2, (short) ck);
                parent.write(at, entry);
                parent.commit();
                volume.flush();
                // The new set's slots start at the old end marker.
                return end;
            }
        }
        return end;
    }

    /** Opens a folder by its path of names, starting at the root. */
    public DirectoryBlock openDirectory(final List path) {
        final FatTable2 volume = (FatTable2) this.volume;
        // The root is always read through its FAT chain and has no parent entry, hence null and
        // -1.
        final ClusterStream root = volume.readDirectoryChain(volume.geometry.rootCluster, "read root");
        final List clusters = (List) root.clusters;
        final byte[] data = (byte[]) root.data;
        DirectoryBlock dir = new DirectoryBlock(this, ListUtils.copyToArrayList(clusters), data, false, null, -1);
        // Each name must be a folder in the directory reached so far; an empty path returns the
        // root.
        for (final String name : (List<String>) path) {
            final LocatedSet entry = findEntry(dir, name);
            if (entry == null) {
                fail("no entry named " + name);
                throw null;
            }
            if (!entry.set.folder) {
                fail(name + " is not a folder");
                throw null;
            }
            dir = loadSubdirectory(dir, entry);
        }
        return dir;
    }

    /**
     * Rewrites a file's entry set with new lengths, first cluster and
     * modification time; a set that straddles a sector boundary is moved.
     */
    public void updateFileEntry(final ExtentSplitter file, final Allocation segments, final long newSize, final long validLength) {
        final LocatedSet located = (LocatedSet) file.parent;
        final int offset = located.offset;
        final DirectoryBlock dir = (DirectoryBlock) file.directory;
        // old keeps the unmodified set so its slots can be cleared if the set moves.
        final byte[] old = ArrayUtils.copyRange(dir.bytes, offset, located.set.entryCount * 32 + offset);
        final byte[] entry = Arrays.copyOf(old, old.length);
        final ByteBuffer b = ByteBuffer.wrap(entry).order(ByteOrder.LITTLE_ENDIAN);
        // Byte 33 flags: bit 0 AllocationPossible is always set, and bit 1 NoFatChain follows the
        // allocation's contiguity.
        entry[33] = (byte) ((entry[33] & ~2) | 1 | (segments.contiguous ? 2 : 0)); // AllocationPossible, NoFatChain
        b.putLong(40, validLength);
        b.putLong(56, newSize);
        // The first cluster is written as 32 bits at offset 52, and is 0 when the allocation is
        // empty.
        final Long first = (Long) ListUtils.firstOrNull((List) segments.clusters);
        b.putInt(52, (int) (first != null ? first.longValue() : 0L));
        // set the archive attribute
        b.putShort(4, (short) (ByteBuffer.wrap(entry, 4, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xFFFF | 0x20));
        final long writeTime = ((Number) ((ActionCallback) clock).get()).longValue();
        final int stampOffset = TimeStamps.utcOffset;
        final LocalDateTime time = Instant.ofEpochMilli(writeTime).atZone(ZoneOffset.UTC)
                .toLocalDateTime();
        // Bytes 12 to 15 of the primary are the last-modified timestamp, stored in UTC.
        b.putInt(12, ViewUtils.toDosDateTime(time));
        // The 10 ms increment within the 2-second DOS resolution: 12,345,678 ms gives 1678 mod
        // 2000, and 1678 / 10 = 167.
        entry[21] = (byte) (int) (Math.floorMod(writeTime, 2000L) / 10L);
        // 0x80 flags the UTC offset field as valid with an offset of zero, matching the UTC
        // timestamp.
        entry[23] = (byte) 0x80;
        int sum = 0;
        for (int i = 0; i < entry.length; i++) {
            if (i == 2 || i == 3) continue;
            sum = ((sum & 1) << 15) + (sum >>> 1) + (entry[i] & 0xFF) & 0xFFFF;
        }
        b.putShort(2, (short) sum);

        final FatTable2 volume = (FatTable2) this.volume;
        final int sectorSize = volume.geometry.bytesPerSector;
        // A set whose first 64 bytes cross a sector boundary is written to new slots first. The
        // old set is still in use then, so the new slots differ, and its slots are cleared
        // afterwards.
        if (offset / sectorSize != (offset + 63) / sectorSize) {
            dir.write(allocateEntrySlots(dir, entry.length / 32), entry);
            dir.commit();
            volume.flush();
            dir.write(offset, clearInUseBits(old));
            dir.commit();
            volume.flush();
            return;
        }
        dir.write(offset, entry);
        dir.commit();
        volume.flush();
    }

    /** Writes {@code data} at {@code offset}, zero-filling any gap after the valid length. */
    public void writeFile(final ExtentSplitter file, final long offset, final byte[] data) {
        final long oldSize = ((LocatedSet) file.parent).set.dataLength;
        final long end = offset + data.length;
        // Writing never shrinks the file.
        final long newSize = Math.max(oldSize, end);
        final long clusterSize = this.clusterSize;
        final long needClusters = Formatter2.clustersFor(newSize, clusterSize, 1L, clusterSize);
        final Allocation base = (Allocation) file.segments;
        // extra may be zero or negative, in which case extendAllocation returns the allocation
        // unchanged.
        final long extra = needClusters - ((List) base.clusters).size();
        ensureSpace(file, extra);
        beginWrite();
        final Allocation segment = extendAllocation(base, extra);
        final List runs = (List) segment.clusters;
        final long from = file.startOffset;
        // Writing past the valid length zero-fills the gap first. With valid length 100 and 10
        // bytes at 200, bytes 100 to 199 become zero, data fills 200 to 209, and the valid length
        // becomes 210.
        if (offset > from) {
            final long gap = offset - from;
            // The zero buffer is capped at 1048576 bytes, the same as the chunk limit in
            // writeRuns.
            final byte[] zeros = new byte[(int) Math.min(gap, 1048576L)];
            writeRuns(runs, from, gap,
                    new DataBlockFunction(0, zeros));
        }
        writeRuns(runs, offset, data.length,
                new DataBlockFunction(1, data));
        ((FatTable2) volume).flush();
        updateFileEntry(file, segment, newSize, Math.max(from, end));
    }

    /**
     * Splits a byte range over the contiguous runs of a cluster list and writes
     * the source's chunks sector-aligned. Bytes past the last run are a failure.
     */
    public void writeRuns(final List segments, final long offset, final long length, final Action2 source) {
        final long end = offset + length;
        // Consecutive clusters are grouped into runs. A run's startIndex is its first cluster's
        // position in the list, so runFrom is a byte offset within the file.
        final Iterator iterator = DriveFormatHelper.groupContiguousRanges(segments).iterator();
        long position = offset;
        while (iterator.hasNext()) {
            final ClusterRun r = (ClusterRun) iterator.next();
            final long clusterBytes = this.clusterSize;
            final long runFrom = r.startIndex * clusterBytes;
            final long runTo = r.count * clusterBytes + runFrom;
            int chunk;
            for (; position < end && position < runTo; position += chunk) {
                // Each chunk stops at the write's end, the run's end or 1048576 bytes, whichever
                // comes first.
                chunk = (int) Math.min(end - position, Math.min(runTo - position, 1048576L));
                final FatTable2 volume = (FatTable2) this.volume;
                final long cluster = r.firstCluster;
                final long inRun = position - runFrom;
                // The source is asked for bytes by their position relative to the start of this
                // write.
                final byte[] bytes = (byte[]) source.apply(position - offset, chunk);
                if (inRun < 0L || bytes.length == 0) {
                    Checks.preconditionFailure(Strings2.concat("run write ", bytes.length, "+", inRun));
                    return;
                }
                final int sectorSize = volume.geometry.bytesPerSector;
                final long sectorBytes = sectorSize;
                final long firstSector = inRun / sectorBytes;
                // Sectors touched by the chunk. With 512-byte sectors, inRun 700 and 100 bytes:
                // firstSector 1, sectorCount (799/512) - 1 + 1 = 1, head 188, tail 288.
                int sectorCount = (int) ((bytes.length + inRun - 1L) / sectorBytes - firstSector + 1L);
                final long sector = volume.sectorOf(cluster) + firstSector;
                final int head = (int) (inRun - firstSector * sectorBytes);
                final int tail = bytes.length + head;
                // A chunk aligned to sectors at both ends is written directly.
                if (head == 0 && tail % sectorSize == 0) {
                    volume.writeSectors(sector, "write file range", bytes);
                } else {
                    // partial sectors at either end are read back and merged
                    final byte[] buffer = new byte[sectorCount * sectorSize];
                    if (head != 0) {
                        ArrayUtils.copyIntoDefault(0, 0, 14, volume.readSectors(1, sector, "write file range"), buffer);
                    }
                    // An unaligned tail needs its sector read back, unless that sector is the
                    // single one already read for the head.
                    if (tail % sectorSize != 0 && (sectorCount > 1 || head == 0)) {
                        final byte[] lastSector = volume.readSectors(1, sectorCount + sector - 1L, "write file range");
                        // After the decrement, sectorCount * sectorSize is the last sector's
                        // offset in the buffer.
                        sectorCount--;
                        ArrayUtils.copyIntoDefault(sectorCount * sectorSize, 0, 12, lastSector, buffer);
                    }
                    ArrayUtils.copyIntoDefault(head, 0, 12, bytes, buffer);
                    volume.writeSectors(sector, "write file range", buffer);
                }
            }
            // Done once the whole range is written; later runs are not visited.
            if (position >= end) return;
        }
        // Bytes left over once the runs are used up lie beyond the allocation.
        if (position < end) {
            final String message = Strings2.builder(position, "the allocation ends at ", ", before ").append(end).toString();
            throw new IllegalStateException(message);
        }
    }

    /** createFile under the name StorageOperation calls (true asks for a folder). */
    public CreatedName create(final List directory, final String name, final boolean folder) {
        // The folder flag becomes createFile's contiguous argument, so every new folder gets one
        // zeroed cluster.
        return createFile(directory, name, folder);
    }

    /** renameEntry under the name StorageOperation calls. */
    public CreatedName moveEntry(final List src, final String sourceName, final List dst, final String targetName) {
        return renameEntry(src, sourceName, dst, targetName);
    }

    /** openFile under the name StorageOperation calls: the writable file at a path of names. */
    public ExtentSplitter findEntry(final List path) {
        return openFile(path);
    }

    /** truncateFile under the name StorageOperation calls. */
    public TruncateResult truncateEntry(final ExtentSplitter file) {
        return truncateFile(file);
    }

    /** writeFile under the name StorageOperation calls. */
    public void writeEntryData(final ExtentSplitter file, final long offset, final byte[] data) {
        writeFile(file, offset, data);
    }

    public ExFatEditor(final FatTable2 volume, final ActionCallback clock) {
        this.volume = volume;
        this.clock = clock;
        // The cluster size is copied once; later changes to the volume's field are not seen.
        this.clusterSize = volume.clusterSize;
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the Throwable is thrown as it is.
        throw (T) thrown;
    }
}
