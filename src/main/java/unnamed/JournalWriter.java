/*
 * Wraps either a pair of TimedFloatStore series or a BlockDevice, and provides exFAT volume checks
 * and block writes on top of the device. The two Object fields hold different types depending on
 * the constructor: two stores for writeVectorAt, a device and a String name for write and flush3,
 * or a device and an ExfatBootSector for the exFAT reads. Each method casts the fields, so calling
 * it on an object built the other way throws ClassCastException. scanRootDirectory walks the root
 * directory's cluster chain through readFatEntry and readBlock, and its result feeds
 * validateAllocationBitmap; timeOrigin is added to every volume-relative address.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashSet;

public final class JournalWriter {
    public final Object sensorHistory;
    public final Object auxiliary;
    public long timeOrigin;

    public JournalWriter() {
        sensorHistory = new TimedFloatStore();
        auxiliary = new TimedFloatStore();
    }

    public JournalWriter(BlockDevice blockDevice, long origin, String fsName) {
        this.sensorHistory = blockDevice;
        this.timeOrigin = origin;
        this.auxiliary = fsName;
    }

    public JournalWriter(BlockDevice blockDevice, ExfatBootSector exfatBootSector, long origin) {
        this.sensorHistory = blockDevice;
        this.auxiliary = exfatBootSector;
        this.timeOrigin = origin;
    }

    /**
     * Unpacks a long holding two float bit patterns: the high 32 bits go to sensorHistory and the
     * low 32 bits to auxiliary, both stamped with ns.
     */
    public void writeVectorAt(long ns, long vector) {
        ((TimedFloatStore) this.sensorHistory).add(Float.intBitsToFloat((int) (vector >> 32)), ns);
        ((TimedFloatStore) this.auxiliary).add(Float.intBitsToFloat((int) (vector & 0xffffffffL)), ns);
    }

    /**
     * Returns null when the allocation bitmap found by scanRootDirectory passes every check,
     * otherwise a message for the first check that fails; entry.owner is the bitmap's first
     * cluster and entry.count its byte length.
     */
    public String validateAllocationBitmap(ContainerEntry entry) throws FsException {
        ExfatBootSector bootSector = (ExfatBootSector) this.auxiliary;
        if (entry.count < 0) {
            return "allocation bitmap entry not found in root";
        }

        long heapClusters = bootSector.clusterCount;
        // One bit per heap cluster, rounded up to whole bytes: 1000 clusters need 125 bytes and
        // 1001 need 126.
        long bitmapBytes = (7L + heapClusters) / 8L;
        // Bytes per cluster from the two power-of-two shifts; shifts 9 and 3 give 512 × 8 = 4096.
        long clusterBytes = (long) (1 << bootSector.bytesPerSectorShift) * (1 << bootSector.sectorsPerClusterShift);
        long expectedClusters = StringHelper.addSubtractDivide(entry.count, clusterBytes, 1L, clusterBytes);

        if (entry.count < bitmapBytes) {
            return StringHelper.finishWithLong(bitmapBytes, ")",
                    BuilderHelper.startWithLong(entry.count, "allocation bitmap shorter than expected (", " < "));
        }
        // Heap clusters are numbered 2 to clusterCount + 1, so every cluster the bitmap occupies
        // must fall in that range.
        if (entry.owner < 2 || (entry.owner + expectedClusters - 1) > heapClusters + 1) {
            return StringHelper.finishWithLong(expectedClusters, ")",
                    BuilderHelper.startWithLong(entry.owner, "allocation bitmap outside the cluster heap (cluster ", " \u00d7"));
        }

        // Every cluster except the last must point to its successor; a zero entry is also
        // accepted, so a bitmap stored without a FAT chain still passes.
        for (long i = 0; i < expectedClusters - 1; i++) {
            long cluster = entry.owner + i;
            long nextCluster = readFatEntry(cluster);
            if (nextCluster != cluster + 1 && nextCluster != 0) {
                return "fragmented allocation bitmap";
            }
        }

        return null;
    }

    public long readFatEntry(long cluster) throws FsException {
        // FAT entries are 4 bytes wide. With 512-byte sectors, cluster 200 sits at byte 800, which
        // is one sector past fatStart at byte 288.
        long offset = cluster * 4;
        ExfatBootSector bootSector = (ExfatBootSector) this.auxiliary;
        long fatStart = timeOrigin + bootSector.fatOffsetSectors;
        int shift = bootSector.bytesPerSectorShift;
        // Only the single block holding the entry is read, and the little-endian value is masked
        // to an unsigned 32-bit cluster number.
        return ((long) ByteBuffer.wrap(readBlock(1, offset / (1 << shift) + fatStart), (int) (offset % (1 << shift)), 4).order(ByteOrder.LITTLE_ENDIAN).getInt()) & 4294967295L;
    }

    /**
     * Success and no-op results both return quietly; a device failure becomes an HfsException
     * tagged with the device name.
     */
    public void flush3() throws HfsException {
        FlushResult flushResult = ((BlockDevice) this.sensorHistory).flush();
        if (Objects2.areEqual(flushResult, FlushOk.INSTANCE)) {
            return;
        }
        if (Objects2.areEqual(flushResult, FlushNoop.INSTANCE)) {
            return;
        } else if (flushResult instanceof DeviceFailure2) {
            throw new HfsException(((String) this.auxiliary).concat(" flush"), ((DeviceFailure2) flushResult).error);
        } else {
            Diagnostics.unreachable();
        }
    }

    /**
     * Returns the block data or throws FsException carrying the device error; the trailing null is
     * reached only if Diagnostics.unreachable returns.
     */
    public byte[] readBlock(int blockCount, long blockNumber) throws FsException {
        ReadResult readResult = ((BlockDevice) this.sensorHistory).read(blockCount, blockNumber);
        if (readResult instanceof SuccessResult) {
            return ((SuccessResult) readResult).data;
        }
        if (readResult instanceof Failure4) {
            throw new FsException(((Failure4) readResult).error);
        }
        Diagnostics.unreachable();
        return null;
    }

    public ContainerEntry scanRootDirectory() throws FsException {
        ContainerEntry entry = new ContainerEntry();
        // -1 marks the bitmap as not found, which validateAllocationBitmap reports.
        entry.count = -1;
        HashSet<Long> visited = new HashSet<>();
        ExfatBootSector bootSector = (ExfatBootSector) this.auxiliary;

        // The walk stops at a cluster outside the heap, at a cluster already visited (a looping
        // chain) or after 8192 clusters, so a corrupt FAT cannot make it run forever; lowerBound
        // counts the clusters read.
        for (long cluster = bootSector.rootFirstCluster; cluster >= 2 && cluster <= bootSector.clusterCount + 1 && visited.add(cluster) && visited.size() <= 8192; cluster = readFatEntry(cluster)) {
            entry.lowerBound++;
            long heapStart = timeOrigin + bootSector.clusterHeapOffsetSectors;
            int sectorsPerCluster = 1 << bootSector.sectorsPerClusterShift;
            // Cluster N starts N - 2 clusters into the heap; with 8 sectors per cluster, cluster 5
            // starts 24 sectors after heapStart.
            byte[] data = readBlock(sectorsPerCluster, (cluster - 2) * sectorsPerCluster + heapStart);

            // Directory entries are 32 bytes; type 0 marks the end of the directory
            for (int i = 0; i + 32 <= data.length; i += 32) {
                switch (data[i] & 255) {
                    case 0:
                        return entry;
                    case 129:
                        // Records only the first entry whose flag bit 0 is clear; bytes 20 to 23
                        // hold its first cluster and bytes 24 to 31 its length, both
                        // little-endian.
                        if ((data[i + 1] & 1) == 0 && entry.count < 0) {
                            entry.owner = ((long) ByteBuffer.wrap(data, i + 20, 4).order(ByteOrder.LITTLE_ENDIAN).getInt()) & 4294967295L;
                            entry.count = ByteBuffer.wrap(data, i + 24, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
                        }
                        break;
                    case 130:
                        // Keeps the first type-130 entry's first cluster and length; a zero
                        // blockId means no such entry has been seen yet.
                        if (entry.blockId == 0) {
                            entry.offset = ((long) ByteBuffer.wrap(data, i + 20, 4).order(ByteOrder.LITTLE_ENDIAN).getInt()) & 4294967295L;
                            entry.blockId = ByteBuffer.wrap(data, i + 24, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
                        }
                        break;
                }
            }
        }
        return entry;
    }

    /**
     * Writes bytes at a byte position relative to the partition, converting timeOrigin from blocks
     * to bytes; any failure, including a checked HfsException, escapes unchecked through
     * sneakyThrow.
     */
    public void write(WriteRequest writeRequest) {
        try {
            String str = (String) this.auxiliary;
            BlockDevice blockDevice = (BlockDevice) this.sensorHistory;
            // Throws NullPointerException for a null request.
            writeRequest.getClass();
            long position = writeRequest.position;
            byte[] data = writeRequest.data;
            if (data.length == 0) {
                return;
            }
            int blockSize = blockDevice.blockSize();
            long absoluteOffset = timeOrigin * ((long) blockSize) + position;
            long firstBlock = absoluteOffset / ((long) blockSize);
            int startPosition = (int) (absoluteOffset % ((long) blockSize));
            // Example: 512-byte blocks, timeOrigin 2048, position 1000 and 100 bytes give absolute
            // offset 1049576, first block 2049, startPosition 488 and (488 + 100 + 511) / 512 = 2
            // blocks.
            int blocksNeeded = (startPosition + data.length + blockSize - 1) / blockSize;

            // Partial blocks are read first so the untouched bytes are preserved
            if (startPosition != 0 || data.length % blockSize != 0) {
                ReadResult readResult = blockDevice.read(blocksNeeded, firstBlock);
                if (!(readResult instanceof SuccessResult)) {
                    if (readResult instanceof Failure4) {
                        throw new HfsException(str + " read at " + position, ((Failure4) readResult).error);
                    }
                    Diagnostics.unreachable();
                    return;
                }
                byte[] originalData = ((SuccessResult) readResult).data;
                byte[] modifiedData = Arrays.copyOf(originalData, originalData.length);
                ArrayCopy.copyIntoWithDefaults(startPosition, 0, 12, data, modifiedData);
                data = modifiedData;
            }

            // Write failures are wrapped in an HfsException naming the device and the requested
            // position.
            WriteResult writeResult = blockDevice.write(firstBlock, data);
            if (!(writeResult instanceof WriteSuccess)) {
                if (writeResult instanceof Failure) {
                    throw new HfsException(str + " write at " + position, ((Failure) writeResult).error);
                }
                Diagnostics.unreachable();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
