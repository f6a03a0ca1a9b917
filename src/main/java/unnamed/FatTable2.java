/*
 * Manages cluster allocation and chain I/O for an exFAT volume on a device addressed by sector.
 * readBitmap reads the allocation bitmap into memory once, setBit edits it bit by bit and records
 * which bitmap sectors changed, and flush writes those sectors back. FAT entries are read through
 * two caches: nextCluster fetches clean sectors in 64-sector windows into fatLruCache, and
 * writeFatEntry moves a sector it modifies into fatCache until flushFat writes it. Callers that
 * allocate or link clusters must call flush afterwards so both the FAT and the bitmap reach the
 * device; setDirtyFlag rewrites the boot sector on its own.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * FAT table, allocation bitmap and cluster I/O for an exFAT volume.
 *
 * <p>All multi-byte FAT/bitmap writes use little-endian on disk.</p>
 *
 * <ul>
 *   <li><b>FAT write cache:</b> {@link LinkedHashMap} keyed by FAT sector number,
 *       {@link #flushFat()} writes back all dirty sectors. It is also flushed when
 *       the cache reaches 2048 sectors to bound memory.</li>
 *   <li><b>Failure type:</b> device read, write and flush failures are translated into
 *       {@link ExFatException}.</li>
 * </ul>
 */
@SuppressWarnings("ALL")
public final class FatTable2 {

    /**
     * Cap on the bytes gathered for one directory; readClusters and readDirectoryChain throw
     * DirectoryException rather than exceed it.
     */
    private static final long MAX_DIRECTORY_BYTES = 16777216L;

    public final BlockDevice device;
    /**
     * Sector added to every computed device position, so all offsets are relative to the start of
     * the volume.
     */
    public final long baseOffset;
    public final ExfatLayout geometry;

    /**
     * In-memory copy of the whole allocation bitmap, null until readBitmap first loads it; all
     * bitmap edits go to this array.
     */
    public byte[] bitmap;
    /**
     * Holds indexes of bitmap sectors, not clusters, changed since the last flush, kept sorted so
     * flush can merge neighbours into single writes.
     */
    public final TreeSet<Integer> dirtyBitmapClusters = new TreeSet<>();
    /**
     * Modified FAT sectors keyed by absolute sector; a sector held here is the current copy and is
     * removed from fatLruCache when it enters.
     */
    public final LinkedHashMap<Long, byte[]> fatCache = new LinkedHashMap<>();
    /**
     * Clean FAT sectors loaded by the window reads in nextCluster.
     */
    public final LruMap fatLruCache = new LruMap(256, 0.75F, true, 0);

    /**
     * Bitmap index where the next allocation scan starts; freeClusters resets it to 0 so freed
     * space near the start is found again.
     */
    public long searchHint = 0L;
    public final int clusterSize;
    /** The layout under the names other exFAT files read it by (volume.rootCluster, boot.sectorSize). */
    public final ExfatLayout volume;
    public final ExfatLayout boot;
    /** clusterSize as a long. */
    public final long clusterBytes;

    public FatTable2(BlockDevice device, ExfatLayout geometry, long baseOffset) {
        this.device = device;
        this.geometry = geometry;
        this.baseOffset = baseOffset;
        // Computed in long so the product cannot overflow; e.g. 512-byte sectors times 8 gives
        // 4096, which must fit a positive int for byte-array buffers.
        long csBytes = (long) geometry.bytesPerSector * geometry.sectorsPerCluster;
        if (1L > csBytes || csBytes >= 2147483648L) {
            Preconditions.fail(Strings.format(csBytes, "cluster size ", " is not addressable in memory"));
            throw null;
        }
        this.clusterSize = (int) csBytes;
        this.volume = geometry;
        this.boot = geometry;
        this.clusterBytes = csBytes;
    }

    // -- public API --------------------------------------------------------

    /** Find and return {@code count} free clusters starting from {@code searchHint},
     *  marking each one allocated. Returns null when there aren't enough free ones. */
    public final List<Long> allocateClusters(long count) {
        long clusterCount = geometry.clusterCount;
        // Zero or negative counts allocate nothing and leave the bitmap and hint untouched.
        if (count <= 0L) return DirectoryKind.EMPTY;
        byte[] bitmap = readBitmap();
        // Initial capacity is capped so a huge request does not preallocate a huge list.
        List<Long> result = new ArrayList<>((int) Math.min(count, 4096L));
        long cursor = searchHint;
        long scanned = 0L;
        // Examines at most clusterCount positions, wrapping once from the hint back to 0, so a
        // full volume ends the loop instead of spinning.
        while (scanned < clusterCount && result.size() < count) {
            if (cursor >= clusterCount) cursor = 0L;
            if (!isAllocated(cursor, bitmap)) {
                setBit(cursor, true, bitmap);
                // Bitmap bit 0 describes cluster number 2
                result.add(cursor + 2L);
            }
            cursor++;
            scanned++;
        }
        // Too few free clusters: the bits just set are cleared again so the bitmap content is as
        // before, and searchHint is left unchanged.
        if (result.size() != count) {
            // Rollback partial allocation
            for (Object cluster : result) {
                setBit(((Number) cluster).longValue() - 2L, false, bitmap);
            }
            return null;
        }
        // The hint lands one past the last index examined; e.g. hint 10, index 11 taken, count 2
        // takes 10 and 12 and leaves the hint at 13.
        searchHint = cursor;
        return result;
    }

    /** Mark a set of clusters free (deallocate). */
    public final void freeClusters(List<Long> clusters) {
        byte[] bitmap = readBitmap();
        for (Object cluster : clusters) {
            // Converts the cluster number to a bitmap index; numbers below 2 or past the last
            // cluster are skipped, not rejected.
            long num = ((Number) cluster).longValue() - 2L;
            long clusterCount = geometry.clusterCount;
            if (num >= 0L && num < clusterCount) {
                setBit(num, false, bitmap);
            }
        }
        searchHint = 0L;
    }

    /** Write {@code data} (exactly one cluster's worth of bytes) to the given
     *  cluster number. */
    public final void writeCluster(long clusterNumber, String operation, byte[] data) {
        int expected = clusterSize;
        // Only a buffer of exactly clusterSize bytes is written; any other length goes to
        // failRequirement with both sizes in the message.
        if (data.length == expected) {
            long offset = clusterOffset(clusterNumber);
            writeBytes(offset, operation, data);
            return;
        }
        Preconditions.failRequirement(Strings.concat("cluster write must be ", expected, " bytes, was ", data.length));
    }

    /** Read clusters by number into a single contiguous byte[]. */
    public final byte[] readClusters(List<Long> clusters) {
        try {
            // Long multiplication so a long list cannot overflow before the budget check, which
            // also keeps the int cast below in range.
            long totalBytes = clusters.size() * (long) clusterSize;
            if (totalBytes > MAX_DIRECTORY_BYTES) {
                throw new DirectoryException("read directory",
                    Strings.format(totalBytes, "directory of ", " bytes over the 16777216-byte budget"));
            }
            // At least 1 so an empty list still gets a valid buffer.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(1L, totalBytes));
            for (Number cluster : clusters) {
                long offset = clusterOffset(cluster.longValue());
                // Each read covers one whole cluster: sectorsPerCluster sectors from the cluster's
                // first sector.
                byte[] bytes = readBytes(geometry.sectorsPerCluster, offset, "read directory");
                out.write(bytes);
            }
            byte[] result = out.toByteArray();
            return result;
        } catch (Throwable thrown) {
            // Rethrows the stream's checked IOException and any other throwable unchanged; the
            // throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /** Walk the FAT chain from {@code firstCluster} and return (cluster numbers,
     *  concatenated bytes). Stops at a loop; throws on directories larger than {@link #MAX_DIRECTORY_BYTES}. */
    public final ClusterStream readDirectoryChain(long firstCluster, String path) {
        try {
            List<Long> clusters = new ArrayList<>();
            // Initial capacity of one cluster, clamped to between 1 byte and 1 MiB; the stream
            // grows as clusters are appended.
            ByteArrayOutputStream output = new ByteArrayOutputStream((int) Ranges.coerceIn(Math.min((long) clusterSize, MAX_DIRECTORY_BYTES), 1L, 1048576L));
            HashSet<Long> visited = new HashSet<>();
            long cluster = firstCluster;
            // Continues while the cluster is a data cluster (2 to clusterCount + 1) not seen
            // before; a free entry of 0, an end or bad marker (mapped to Long.MAX_VALUE by
            // nextCluster) or a repeat ends the walk.
            while (cluster >= 2L && cluster <= geometry.clusterCount + 1L && visited.add(cluster)) {
                // Checked before reading so the output never passes the budget; with 4096-byte
                // clusters the 4097th cluster throws.
                if (output.size() + (long) clusterSize > MAX_DIRECTORY_BYTES) {
                    throw new DirectoryException(path, "directory larger than 16777216 bytes");
                }
                clusters.add(cluster);
                long offset = clusterOffset(cluster);
                byte[] bytes = readBytes(geometry.sectorsPerCluster, offset, path);
                output.write(bytes);
                cluster = nextCluster(cluster);
            }
            byte[] result = output.toByteArray();
            return new ClusterStream(clusters, result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Follow the FAT chain from {@code firstCluster} and return its cluster numbers,
     *  stopping at an out-of-range cluster or a loop. */
    public final ArrayList<Long> collectChain(long firstCluster) {
        ArrayList<Long> clusters = new ArrayList<>();
        HashSet<Long> visited = new HashSet<>();
        // Same stopping rules as readDirectoryChain, but only numbers are collected and no cluster
        // data is read; a looped chain yields each cluster once.
        for (long cluster = firstCluster; 2L <= cluster && cluster <= geometry.clusterCount + 1L && visited.add(cluster); cluster = nextCluster(cluster)) {
            clusters.add(Long.valueOf(cluster));
        }
        return clusters;
    }

    /** Consecutive cluster numbers from {@code firstCluster}, as many as {@code byteLength}
     *  bytes need, stopping at the last cluster of the volume. */
    public final List<Long> contiguousClusters(long firstCluster, long byteLength) {
        // Numbers below 2 are not data clusters, so nothing is returned.
        if (firstCluster < 2L) return DirectoryKind.EMPTY;
        long clusterBytes = clusterSize;
        long count = CommonUtils.roundUpDivide(byteLength, clusterBytes, 1L, clusterBytes);
        long lastCluster = geometry.clusterCount + 1L;
        ArrayList<Long> clusters = new ArrayList<>();
        // Stops at the last data cluster, so near the end of the volume the list can hold fewer
        // clusters than byteLength needs.
        for (long cluster = firstCluster; cluster <= lastCluster && clusters.size() < count; cluster++) {
            clusters.add(Long.valueOf(cluster));
        }
        return clusters;
    }

    /** Write a complete FAT chain for the given clusters and mark the last
     *  one EOF. */
    public final void linkChain(List<Long> clusters) {
        // Each entry points to the next in list order, which need not be consecutive; e.g. [5, 9,
        // 6] writes 5 to 9 and 9 to 6, and 6 gets the end marker.
        for (int i = 0; i < clusters.size() - 1; i++) {
            writeFatEntry(((Number) clusters.get(i)).longValue(), ((Number) clusters.get(i + 1)).longValue());
        }
        // An empty list writes nothing; the marker below is the value nextCluster turns into
        // Long.MAX_VALUE.
        if (!clusters.isEmpty()) {
            writeFatEntry(((Number) ListUtils.last(clusters)).longValue(), 4294967295L);
        }
    }

    /** Set (or clear) the dirty flag in the boot sector's volume flags. */
    public final void setDirtyFlag(boolean dirty) {
        try {
            long clusterCount = geometry.clusterCount;
            long offset = baseOffset;
            // The boot sector is the single sector at baseOffset; the whole sector is rewritten
            // below.
            byte[] boot = readBytes(1, offset, "read boot sector");
            ByteBuffer buffer = ByteBuffer.wrap(boot).order(ByteOrder.LITTLE_ENDIAN);
            // Volume flags at byte 0x6A; only bit 0x2 is set or cleared, the other bits are
            // written back as read.
            short flags = buffer.getShort(0x6A);
            if (dirty) {
                buffer.putShort(0x6A, (short) ((65535 & flags) | 0x2));
            } else {
                buffer.putShort(0x6A, (short) (flags & 0xFFFD));
                // Update PercentInUse field in the boot sector
                if ((boot[0x70] & 255) != 255) {
                    long freeClusters = countFreeClusters();
                    long percent = ((clusterCount - freeClusters) * 100L) / (clusterCount < 1L ? 1L : clusterCount);
                    boot[0x70] = (byte) percent;
                }
            }
            writeBytes(offset, "write boot sector", boot);
            // Forces the boot sector out; a failure becomes ExFatException and any result other
            // than ok or not-needed goes to Unreachable.fail.
            FlushResult flushed = device.flush();
            if (flushed instanceof FlushFailure) {
                throw new ExFatException("flush", ((FlushFailure) flushed).error);
            }
            if (!Objects2.equal(flushed, FlushOk.INSTANCE) && !Objects2.equal(flushed, FlushNotNeeded.INSTANCE)) {
                Unreachable.fail();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Flush all dirty FAT sectors and bitmap sectors back to disk. */
    public final void flush() {
        try {
            // FAT sectors are written first, then the bitmap, then one device flush covers both.
            flushFat();
            if (bitmap != null && !dirtyBitmapClusters.isEmpty()) {
                int bps = geometry.bytesPerSector;
                // Sector where the bitmap begins; the dirty indexes are sector offsets from here.
                long bitmapStart = clusterOffset(geometry.bitmapFirstCluster);
                ArrayList<Integer> sorted = new ArrayList<>(dirtyBitmapClusters);
                int runFirst = -1;
                int runLast = -1;
                // Write consecutive dirty bitmap sectors as one run
                for (Object clusterObj : sorted) {
                    int cluster = ((Number) clusterObj).intValue();
                    // A gap closes the current run; e.g. dirty sectors 0, 1, 2, 5 give writes
                    // covering [0, 3) and [5, 6).
                    if (runFirst < 0 || cluster != runLast + 1) {
                        if (runFirst >= 0) {
                            flushBitmapRun(bitmap, bitmapStart, bps, runFirst, runLast + 1);
                        }
                        runFirst = cluster;
                    }
                    runLast = cluster;
                }
                // Writes the final run the loop left open.
                if (runFirst >= 0) {
                    flushBitmapRun(bitmap, bitmapStart, bps, runFirst, runLast + 1);
                }
                // Cleared only after every run was written, since a failed write throws before
                // this point and leaves the set intact.
                dirtyBitmapClusters.clear();
            }
            FlushResult flushed = device.flush();
            if (flushed instanceof FlushFailure) {
                throw new ExFatException("flush", ((FlushFailure) flushed).error);
            }
            if (!Objects2.equal(flushed, FlushOk.INSTANCE) && !Objects2.equal(flushed, FlushNotNeeded.INSTANCE)) {
                Unreachable.fail();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // -- internal ----------------------------------------------------------

    /** FAT sector number and byte offset within it of the entry for {@code cluster}. */
    public final ValuePair fatEntryLocation(long cluster) {
        // Each FAT entry is 4 bytes; e.g. cluster 200 with 512-byte sectors is byte 800, so sector
        // fatStart + 1 at offset 288.
        long byteOffset = cluster * 4L;
        long fatStart = baseOffset + geometry.fatOffsetSectors;
        int bytesPerSector = geometry.bytesPerSector;
        long sector = byteOffset / bytesPerSector + fatStart;
        int offset = (int) (byteOffset % bytesPerSector);
        return new ValuePair(Long.valueOf(sector), Integer.valueOf(offset));
    }

    public final byte[] readBitmap() {
        byte[] bm = bitmap;
        if (bm != null) return bm;
        // Loads all bitmap clusters in one read and keeps the array, so later changes live only in
        // memory until flush.
        long sectors = geometry.bitmapClusters * geometry.sectorsPerCluster;
        byte[] data = readBytes((int) sectors, clusterOffset(geometry.bitmapFirstCluster), "read bitmap");
        bitmap = data;
        return data;
    }

    public final long nextCluster(long cluster) {
        ValuePair location = fatEntryLocation(cluster);
        long sector = ((Number) location.first).longValue();
        int offset = ((Number) location.second).intValue();
        // Modified sectors in fatCache are checked first, so an entry just written is read back
        // with its new value.
        byte[] sectorData = fatCache.get(Long.valueOf(sector));
        if (sectorData == null) {
            sectorData = (byte[]) fatLruCache.get(Long.valueOf(sector));
            if (sectorData == null) {
                // Read a window of up to 64 FAT sectors, aligned to the FAT start, and cache the clean ones
                int bytesPerSector = geometry.bytesPerSector;
                long fatStart = baseOffset + geometry.fatOffsetSectors;
                long fatEnd = geometry.fatLengthSectors + fatStart;
                // Aligns the window to a multiple of 64 sectors from the FAT start; e.g. FAT start
                // 100 and sector 170 give a window from 164.
                long windowStart = Math.max(fatStart, sector - (sector - fatStart) % 64L);
                // The last window is shortened so the read never runs past the FAT.
                int availableSectors = (int) Math.min(64L, fatEnd - windowStart);
                byte[] windowData = readBytes(availableSectors, windowStart, "read FAT");
                for (int i = 0; i < availableSectors; i++) {
                    long cachedSector = i + windowStart;
                    // Sectors already modified in fatCache are skipped so the LRU never holds an
                    // older copy of them.
                    if (!fatCache.containsKey(Long.valueOf(cachedSector))) {
                        fatLruCache.put(Long.valueOf(cachedSector), ArrayUtils.copyOfRange(windowData, i * bytesPerSector, (i + 1) * bytesPerSector));
                    }
                }
                sectorData = (byte[]) fatLruCache.get(Long.valueOf(sector));
                // If the LRU no longer holds the wanted sector, it is cut straight from the window
                // buffer instead.
                if (sectorData == null) {
                    long offsetInWindow = sector - windowStart;
                    long sectorSize = bytesPerSector;
                    sectorData = ArrayUtils.copyOfRange(windowData, (int) (offsetInWindow * sectorSize), (int) ((offsetInWindow + 1L) * sectorSize));
                }
            }
        }
        byte[] sectorBytes = sectorData;
        // Entries are unsigned 32-bit little-endian values, widened to long without sign
        // extension.
        long value = ByteBuffer.wrap(sectorBytes, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
        // End-of-chain (0xFFFFFFFF) and bad-cluster (0xFFFFFFF7) markers end the chain
        if (value == 4294967295L || value == 4294967287L) return Long.MAX_VALUE;
        // Other values, including 0 for a free cluster, are returned as they are; chain walks stop
        // on anything outside 2 to clusterCount + 1.
        return value;
    }

    public final void writeFatEntry(long cluster, long value) {
        ValuePair location = fatEntryLocation(cluster);
        long sector = ((Number) location.first).longValue();
        int offset = ((Number) location.second).intValue();
        // The first write to a sector moves it from the LRU, or reads that one sector from disk,
        // into fatCache, so later reads and writes share one array.
        byte[] sectorData = fatCache.get(Long.valueOf(sector));
        if (sectorData == null) {
            sectorData = (byte[]) fatLruCache.remove(Long.valueOf(sector));
            if (sectorData == null) {
                sectorData = readBytes(1, sector, "read FAT");
            }
            fatCache.put(Long.valueOf(sector), sectorData);
        }
        byte[] data = sectorData;
        // The int cast keeps the low 32 bits, so 4294967295L is stored as all ones.
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).putInt(offset, (int) value);
        // Only flush periodically to bound memory usage; dirty sectors
        // stay in fatCache until flushFat() or flush() writes them.
        if (fatCache.size() >= 2048) {
            flushFat();
        }
    }

    /** Write all FAT sectors currently in the cache back to disk and clear it. */
    public final void flushFat() {
        // Writes in the order sectors were first modified, one single-sector write per entry at
        // its absolute sector.
        for (Map.Entry<Long, byte[]> entry : fatCache.entrySet()) {
            long sector = entry.getKey().longValue();
            byte[] data = entry.getValue();
            writeBytes(sector, "write FAT", data);
        }
        // Flushed sectors are dropped rather than moved to fatLruCache, so the next lookup reads
        // them from the device again.
        fatCache.clear();
    }

    /**
     * firstCluster and lastCluster are bitmap sector indexes, the second exclusive; the slice
     * covers those whole sectors and is written at the same offset past the bitmap start.
     */
    private void flushBitmapRun(byte[] bitmapBytes, long bitmapDeviceOffset, int bytesPerSector, int firstCluster, int lastCluster) {
        int start = firstCluster * bytesPerSector;
        int end = lastCluster * bytesPerSector;
        byte[] slice = ArrayUtils.copyOfRange(bitmapBytes, start, end);
        long writeOffset = bitmapDeviceOffset + firstCluster;
        writeBytes(writeOffset, "write bitmap", slice);
    }

    public static boolean isAllocated(long clusterNumber, byte[] bitmap) {
        // Bit n of byte n/8, least significant first; e.g. index 13 is bit 5 of byte 1. Indexes
        // past the array count as free.
        int byteIndex = (int) (clusterNumber >>> 3);
        if (byteIndex >= bitmap.length) return false;
        int bitIndex = (int) (clusterNumber & 7L);
        return ((bitmap[byteIndex] >>> bitIndex) & 1) == 1;
    }

    public final void setBit(long clusterNumber, boolean value, byte[] bitmap) {
        int byteIndex = (int) (clusterNumber >>> 3);
        // Indexes past the array are ignored.
        if (byteIndex >= bitmap.length) return;
        int bitIndex = (int) (clusterNumber & 7L);
        int mask = 1 << bitIndex;
        byte newByte = (byte) (value ? (bitmap[byteIndex] | mask) : (bitmap[byteIndex] & ~mask));
        // Only a real change marks a sector dirty; e.g. byte 600 with 512-byte sectors dirties
        // bitmap sector 1.
        if (newByte != bitmap[byteIndex]) {
            bitmap[byteIndex] = newByte;
            int sectorIndex = byteIndex / geometry.bytesPerSector;
            dirtyBitmapClusters.add(Integer.valueOf(sectorIndex));
        }
    }

    public final long clusterOffset(long clusterNumber) {
        // Returns an absolute sector, not a byte position; every device offset in this class is in
        // sectors.
        long sector = geometry.clusterToSector(clusterNumber) + baseOffset;
        return sector;
    }

    public final byte[] readBytes(int sectorCount, long deviceOffset, String operation) {
        try {
            // Success returns the device's buffer as is; a ReadFailure becomes ExFatException
            // tagged with the operation name.
            ReadResult result = device.read(sectorCount, deviceOffset);
            if (result instanceof SuccessResult) {
                return ((SuccessResult) result).data;
            }
            if (result instanceof ReadFailure) {
                throw new ExFatException(operation, ((ReadFailure) result).error);
            }
            Unreachable.fail();
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void writeBytes(long deviceOffset, String operation, byte[] data) {
        try {
            // A Failure becomes ExFatException tagged with the operation name; any other
            // non-success result goes to Unreachable.fail.
            WriteResult result = device.write(deviceOffset, data);
            if (!(result instanceof WriteSuccess)) {
                if (result instanceof Failure) {
                    throw new ExFatException(operation, ((Failure) result).error);
                }
                Unreachable.fail();
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Walk every cluster and count free ones. Used to compute PercentInUse in the boot sector. */
    /** contiguousClusters under the names the directory reader and the editor use. */
    public final List<Long> clusterRange(long firstCluster, long byteLength) {
        return contiguousClusters(firstCluster, byteLength);
    }

    public final List<Long> clusterRun(long firstCluster, long byteLength) {
        return contiguousClusters(firstCluster, byteLength);
    }

    /** collectChain under the names the editor and the volume use. */
    public final ArrayList<Long> chainFrom(long firstCluster) {
        return collectChain(firstCluster);
    }

    public final ArrayList<Long> clusterChain(long firstCluster) {
        return collectChain(firstCluster);
    }

    /** readClusters under the name the directory reader uses. */
    public final byte[] readAll(List<Long> clusters) {
        return readClusters(clusters);
    }

    /** readDirectoryChain under the name the directory reader uses. */
    public final ClusterStream readChain(long firstCluster, String path) {
        return readDirectoryChain(firstCluster, path);
    }

    /** clusterOffset (the cluster's first absolute sector) under the name the editor uses. */
    public final long sectorOf(long clusterNumber) {
        return clusterOffset(clusterNumber);
    }

    /** readBytes / writeBytes (sector addressed) under the names the editor uses. */
    public final byte[] readSectors(int sectorCount, long deviceOffset, String operation) {
        return readBytes(sectorCount, deviceOffset, operation);
    }

    public final void writeSectors(long deviceOffset, String operation, byte[] data) {
        writeBytes(deviceOffset, operation, data);
    }

    public final long countFreeClusters() {
        byte[] bitmap = readBitmap();
        long free = 0L;
        long count = geometry.clusterCount;
        // Tests every cluster bit one at a time, so cost grows with volume size.
        for (long i = 0L; i < count; i++) {
            if (!isAllocated(i, bitmap)) free++;
        }
        return free;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions pass through methods that don't declare them;
        // callers write throw sneakyThrow(...) so the compiler sees the method end.
        throw (T) thrown;
    }
}
