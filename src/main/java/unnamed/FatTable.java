/*
 * Reads and edits a FAT allocation table through 32 KiB chunks of the active copy, which are kept
 * in a SectorCache. readEntry and writeEntry read or write one byte at a byte offset inside the
 * table. nextCluster and setNextCluster pack and unpack 12-, 16- or 28-bit entries on top of those
 * two methods, and readChain and findFreeCluster walk entries through nextCluster. A write changes
 * only the cached bytes and records the touched sector in dirtySectors, so flush must be called to
 * copy those sectors to every FAT copy on disk.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class FatTable {
    public final BootSector bootSector;
    public final DiskIo reader;
    public final DiskIo writer;
    public final FatVariant fatVariant;
    public final int bytesPerSector;
    /**
     * First sector of the active FAT copy: activeFat times sectorsPerFat, plus the reserved and
     * hidden sectors. For example, copy 1 with 1000 sectors per FAT, 32 reserved and 2048 hidden
     * starts at 3080.
     */
    public final long fatStart;
    /**
     * Table length in bytes. readEntry and writeEntry reject any byte offset at or past it.
     */
    public final long fatSize;
    public final int sectorsPerChunk;
    /**
     * Holds sector indices counted from fatStart, not absolute disk sectors. The sorted set drops
     * repeats and lets flush write sectors in ascending order.
     */
    public final TreeSet dirtySectors;
    /**
     * Keyed by chunk index. loadChunk fills it on a miss.
     */
    public final SectorCache cache;
    // Smallest value that marks the end of a chain for this FAT type
    public final long chainEnd;
    /** chainEnd under the name the writer reads. */
    public final long endOfChain;
    /** sectorsPerChunk under the name the chunk cache reads (dirtySectors count sectors). */
    public final int entriesPerChunk;

    public FatTable(BootSector bootSector, DiskIo reader, DiskIo writer) {
        this.bootSector = bootSector;
        this.reader = reader;
        this.writer = writer;
        this.fatVariant = bootSector.fatVariant;
        this.bytesPerSector = bootSector.bytesPerSector;
        long hiddenSectors = bootSector.hiddenSectors;
        int activeFat = bootSector.activeFat;
        long reservedSectors = bootSector.reservedSectors;
        long sectorsPerFat = bootSector.sectorsPerFat;
        this.fatStart = activeFat * sectorsPerFat + reservedSectors + hiddenSectors;
        this.fatSize = sectorsPerFat * this.bytesPerSector;
        // The FAT is cached in chunks of 32 KiB
        this.sectorsPerChunk = 32768 / this.bytesPerSector;
        this.entriesPerChunk = this.sectorsPerChunk;
        this.dirtySectors = StorageUtilsKt.sortedSetOf(new Long[0]);
        this.cache = new SectorCache(this);
        // Ordinals follow the entry widths that nextCluster decodes: 0 for 12-bit entries, 1 for
        // 16-bit, and any other for 28-bit.
        switch (this.fatVariant.ordinal()) {
            case 0: {
                this.chainEnd = 4088L;
                break;
            }
            case 1: {
                this.chainEnd = 65528L;
                break;
            }
            default: {
                this.chainEnd = 268435448L;
            }
        }
        this.endOfChain = this.chainEnd;
    }

    /**
     * Returns one table byte as 0 to 255. The chunk index is offset / 32768 and the byte inside it
     * is offset % 32768. This matches the chunk layout when bytesPerSector divides 32768; 512-byte
     * sectors give 64 sectors per chunk. A FatException from the bounds check passes through the
     * catch unchanged.
     */
    public final int readEntry(final long offset) {
        try {
            if (offset >= this.fatSize) {
                throw new FatException("read FAT", "entry past the FAT's end");
            }
            return this.loadChunk(offset / 32768L)[(int) (offset % 32768L)] & 0xFF;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Follows the chain from cluster and returns the clusters visited, in order. Every cluster
     * added must lie in the heap, 2 to clusterCount + 1, and a start outside it throws even when a
     * limit is given. With a limit, the walk stops quietly after limit clusters or when the next
     * value leaves the heap. Without one, a cap of 2 MiB of clusters applies.
     */
    public final ArrayList readChain(long cluster, final Long limit, final String context) {
        try {
            final BootSector bootSector = this.bootSector;
            final long bytesPerCluster = (long) bootSector.sectorsPerCluster * bootSector.bytesPerSector;
            // 2 MiB rounded up to whole clusters
            final long maxClusters = (2097151L + bytesPerCluster) / bytesPerCluster;
            final long maxLength = (limit != null) ? limit.longValue() : maxClusters;
            final ArrayList chain = new ArrayList<>();
            while (cluster >= 2L && cluster < bootSector.clusterCount + 2L) {
                // The check runs before the add, so the chain never exceeds maxLength. A limit of
                // 0 returns an empty list.
                if (chain.size() >= maxLength) {
                    if (limit == null) {
                        throw new FatException(context,
                                StringUtils.concat(maxClusters, "directory chain longer than ", " clusters"));
                    }
                    return chain;
                }
                chain.add(Long.valueOf(cluster));
                cluster = this.nextCluster(cluster);
                // A value at or above chainEnd ends the chain normally. Without a limit, a free
                // (0) or other out-of-heap value fails the loop condition and reaches the throw
                // below.
                if (cluster >= this.chainEnd
                        || limit != null && (cluster < 2L || cluster >= bootSector.clusterCount + 2L)) {
                    return chain;
                }
            }
            throw new FatException(context, StringUtils.concat(cluster, "cluster ", " outside the heap"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the cached array for a chunk, reading it from the active copy on a miss. The last
     * chunk may be shorter: with 100 sectors per FAT and 64 per chunk, chunk 1 starts at sector 64
     * and reads 36 sectors. writeEntry edits the returned array in place.
     */
    public final byte[] loadChunk(final long chunk) {
        final Long key = chunk;
        final SectorCache cache = this.cache;
        Object data = cache.get(key);
        if (data == null) {
            final long sectorsPerChunk = this.sectorsPerChunk;
            final long firstSector = chunk * sectorsPerChunk;
            final int count = (int) Math.min(sectorsPerChunk, this.bootSector.sectorsPerFat - firstSector);
            final Long sector = this.fatStart + firstSector;
            final Integer sectorCount = count;
            data = (byte[]) this.reader.invoke(sector, sectorCount, "read FAT");
            cache.put(key, data);
        }
        return (byte[]) data;
    }

    /** nextCluster under the name StorageOperation calls: the FAT entry of cluster (0 = free). */
    public final long get(final long cluster) {
        return nextCluster(cluster);
    }

    /**
     * Decodes the entry for cluster as a little-endian value. For 12-bit entries, two clusters
     * share three bytes: cluster 5 reads bytes 7 and 8 and shifts right by 4, while cluster 4
     * reads bytes 6 and 7 unshifted, and both are masked to 12 bits. 16-bit entries sit at cluster
     * * 2. 28-bit entries are four bytes at cluster * 4, with the top four bits dropped.
     */
    public final long nextCluster(final long cluster) {
        switch (this.fatVariant.ordinal()) {
            case 0: {
                final long offset = cluster / 2L + cluster;
                return ((this.readEntry(offset) | this.readEntry(offset + 1L) << 8) >>> ((cluster & 0x1L) << 2)) & 0xFFF;
            }
            case 1: {
                final long offset = cluster * 2L;
                return this.readEntry(offset) | this.readEntry(offset + 1L) << 8;
            }
            default: {
                long value = 0L;
                for (int i = 0; i < 4; ++i) {
                    // For i from 0 to 3 the shift is i * 8, which places byte i at bits 8i to 8i +
                    // 7.
                    value |= (long) this.readEntry(cluster * 4L + i) << i % 1073741824 * 8;
                }
                return value & 0xFFFFFFFL;
            }
        }
    }

    /**
     * Searches from the given cluster to the end of the heap, then wraps
     * around to the start; returns null when no free cluster is left.
     */
    public final Long findFreeCluster(final long start) {
        final long clusterCount = this.bootSector.clusterCount;
        long wrapped = 2L;
        final long end = clusterCount + 2L;
        long cluster;
        // The start is clamped into the heap, so 0 begins at 2 and anything past the heap begins
        // at clusterCount + 1. A zero entry marks a free cluster.
        final long from = cluster = Ranges.coerceIn(start, 2L, clusterCount + 1L);
        for (; cluster < end; cluster += 1L) {
            if (this.nextCluster(cluster) == 0L) {
                return cluster;
            }
        }
        // The second pass covers 2 up to from - 1, so every heap cluster is tested once. When from
        // is 2 this pass does nothing.
        for (; wrapped < from; wrapped += 1L) {
            if (this.nextCluster(wrapped) == 0L) {
                return wrapped;
            }
        }
        return null;
    }

    /**
     * Writes every dirty sector to each FAT copy, the active copy first,
     * then clears the dirty set.
     */
    public final void flush() {
        final BootSector bootSector = this.bootSector;
        final int activeFat = bootSector.activeFat;
        // Copies are written with the active FAT first and the rest in ascending index; for
        // example, active copy 1 of 3 gives the order 1, 0, 2.
        final List first = ComposeScreens.listOf(activeFat);
        final int numFats = bootSector.numFats;
        int index = 0;
        final IntSpan range = Ranges.until(0, numFats);
        final ArrayList others = new ArrayList<>();
        final Iterator iterator = range.iterator();
        while (true) {
            final IntSpanIterator spanIterator = (IntSpanIterator) iterator;
            if (!spanIterator.hasMore) {
                break;
            }
            final Object fat = spanIterator.next();
            if (((Number) fat).intValue() != activeFat) {
                others.add(fat);
            }
        }
        final ArrayList fats = ListUtils.plus(first, others);
        final int size = fats.size();
        TreeSet dirty;
        while (true) {
            dirty = this.dirtySectors;
            if (index >= size) {
                break;
            }
            final Object fat = fats.get(index);
            index++;
            final int fatIndex = ((Number) fat).intValue();
            final long hiddenSectors = bootSector.hiddenSectors;
            final long reservedSectors = bootSector.reservedSectors;
            // Start sector of this copy, computed the same way as fatStart.
            final long copyStart = fatIndex * bootSector.sectorsPerFat + reservedSectors + hiddenSectors;
            final Iterator sectors = dirty.iterator();
            while (sectors.hasNext()) {
                final long sector = ((Number) sectors.next()).longValue();
                final long sectorsPerChunk = this.sectorsPerChunk;
                // Each dirty sector's bytes are sliced from its cached chunk. With 64 sectors per
                // chunk, sector 70 comes from chunk 1 at byte 6 * bytesPerSector and is written to
                // copyStart + 70.
                final byte[] chunk = this.loadChunk(sector / sectorsPerChunk);
                final int sectorInChunk = (int) (sector % sectorsPerChunk);
                final int bytesPerSector = this.bytesPerSector;
                final int from = sectorInChunk * bytesPerSector;
                final Long target = sector + copyStart;
                final byte[] data = ArrayUtils.copyOfRange(chunk, from, bytesPerSector + from);
                this.writer.invoke(target, data, "write FAT");
            }
        }
        // The set is cleared only after every copy has been written. If a write throws, the set is
        // kept, so a later flush writes those sectors again.
        dirty.clear();
    }

    /**
     * Stores the low 8 bits of value at the byte offset and marks the sector holding it as dirty;
     * for example, offset 1030 with 512-byte sectors marks sector 2.
     */
    public final void writeEntry(final int value, final long offset) {
        try {
            if (offset >= this.fatSize) {
                throw new FatException("write FAT", "entry past the FAT's end");
            }
            this.loadChunk(offset / 32768L)[(int) (offset % 32768L)] = (byte) value;
            final Long sector = offset / this.bytesPerSector;
            this.dirtySectors.add(sector);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Encodes next into the entry for cluster through writeEntry, so every touched sector is
     * marked dirty. Nothing reaches the disk until flush runs.
     */
    public final void setNextCluster(final long cluster, final long next) {
        switch (this.fatVariant.ordinal()) {
            case 0: {
                final long offset = cluster / 2L + cluster;
                final int entry = (int) (next & 0xFFFL);
                // An even cluster owns the whole byte at offset and the low nibble of the next
                // byte. An odd cluster owns the high nibble at offset and the whole next byte. The
                // neighbour's nibble is read back and kept: for cluster 5 and entry 0xABC, byte 7
                // keeps its low nibble and gets C in the high one, and byte 8 becomes 0xAB.
                if ((cluster & 0x1L) == 0L) {
                    this.writeEntry(entry & 0xFF, offset);
                    this.writeEntry((this.readEntry(offset + 1L) & 0xF0 | entry >>> 8), offset + 1L);
                    return;
                }
                this.writeEntry((this.readEntry(offset) & 0xF | (entry << 4 & 0xFF)), offset);
                this.writeEntry(entry >>> 4, offset + 1L);
                return;
            }
            case 1: {
                this.writeEntry((int) (next & 0xFFL), cluster * 2L);
                this.writeEntry((int) (next >>> 8 & 0xFFL), cluster * 2L + 1L);
                return;
            }
            default: {
                final long offset = cluster * 4L;
                // The top four bits of a FAT32 entry are reserved and kept
                final long value = next & 0xFFFFFFFL | (this.readEntry(3L + offset) & 0xF0L) << 24;
                // Writes low byte first, at cluster * 4 through cluster * 4 + 3.
                for (int i = 0; i < 4; ++i) {
                    this.writeEntry((int) (value >>> i * 8 & 0xFFL), i + offset);
                }
            }
        }
    }

    /**
     * Throws any caught throwable unchanged. The unchecked generic cast lets checked exceptions
     * leave without being declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
