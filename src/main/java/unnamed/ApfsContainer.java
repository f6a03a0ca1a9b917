/*
 * Models an APFS container opened from its superblock. The constructor reads fixed fields from the
 * superblock bytes, seeds two bounded caches, builds the container object map lookup and lazy
 * loaders, then reads and checks every volume superblock to fill volumes. Later reads go through
 * readBlock, which range- and checksum-checks blocks before caching them, or through
 * readCachedObject, which caches raw reads. withCheckpoint builds a new container from a newer
 * superblock plus replacement blocks. openVolume turns a listed VolumeConfig into a
 * VolumeInodeReader unless a feature flag stops it.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ApfsContainer {
    public final JournalSource device;
    public final long containerOffset;
    public final ArrayList volumes;
    public final byte[] superblock;
    public final SectorIo reader;
    public final int blockSize;
    public final long blockCount;
    public final long containerSize;
    /** The container's bytes under the file source's name. */
    public final long size;
    public final long checkpointXid;
    public final long checkpointMapOid;
    public final ObjectLookup checkpointMap;
    public final long spaceManagerOid;
    public final LazyValue volumeIds;
    public final LazyValue snapshotIds;
    public final BoundedMap blockCache;
    public final BoundedMap objectCache;

    public ApfsContainer(JournalSource journalSource, long offset, byte[] superblockBytes, BidirectionalMap bidirectionalMap) {
        this.device = journalSource;
        this.containerOffset = offset;
        this.superblock = superblockBytes;
        this.reader = new SectorIo(journalSource, offset, 1);
        this.blockSize = (int) ChannelUtils.readUInt32(36, superblockBytes);
        this.blockCount = ChannelUtils.readUInt64(40, superblockBytes);
        // blockCount is a long, so the product is computed in 64 bits; e.g. 1000 blocks of 4096
        // bytes give 4096000.
        this.containerSize = this.blockCount * this.blockSize;
        this.size = this.containerSize;
        this.checkpointXid = ChannelUtils.readUInt64(16, superblockBytes);
        // Capacities 256 and 128 bound the caches. A supplied BidirectionalMap seeds forward into
        // the block cache and reverse into the object cache, matching how withCheckpoint sorts
        // verified and unverified blocks.
        BoundedMap checkedBlocks = new BoundedMap(256);
        if (bidirectionalMap != null) {
            checkedBlocks.putAll(bidirectionalMap.forward);
        }
        this.blockCache = checkedBlocks;
        BoundedMap objects = new BoundedMap(128);
        if (bidirectionalMap != null) {
            objects.putAll(bidirectionalMap.reverse);
        }
        this.objectCache = objects;
        this.checkpointMapOid = ChannelUtils.readUInt64(160, superblockBytes);
        this.checkpointMap = new ObjectLookup(this, this.checkpointMapOid, this.checkpointXid, "container object map");
        this.spaceManagerOid = ChannelUtils.readUInt64(152, superblockBytes);
        this.volumeIds = new LazyValue(new CheckpointMapLoader(this, 0));
        this.snapshotIds = new LazyValue(new CheckpointMapLoader(this, 1));
        // At most 100 volume slots are read, each an 8-byte id at offset 184 + 8 * i; e.g. a count
        // of 3 reads offsets 184, 192 and 200, and a count of 250 still stops at 100.
        int volumeCount = (int) ChannelUtils.readUInt32(180, superblockBytes);
        g11 indices = RangeUtils.until(0, volumeCount > 100 ? 100 : volumeCount);
        ArrayList arrayList = new ArrayList();
        Iterator it = indices.iterator();
        while (true) {
            h11 intIterator = (h11) it;
            if (!intIterator.h) {
                break;
            }
            int nextInt = intIterator.nextInt();
            long volumeOid = ChannelUtils.readUInt64((nextInt * 8) + 184, this.superblock);
            Number valueOf = volumeOid;
            // A zero id marks an empty slot and is skipped, so the indices stored in volumes can
            // have gaps.
            if (volumeOid == 0L) {
                valueOf = null;
            }
            BlockRef blockRef;
            if (valueOf != null) {
                long longValue = valueOf.longValue();
                blockRef = new BlockRef(Integer.valueOf(nextInt), Long.valueOf(longValue));
            } else {
                blockRef = null;
            }
            if (blockRef != null) {
                arrayList.add(blockRef);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            BlockRef blockRef2 = (BlockRef) it2.next();
            int intValue = ((Number) blockRef2.first).intValue();
            long longValue = ((Number) blockRef2.second).longValue();
            byte[] readBlock = readBlock(this.checkpointMap.lookup(longValue), "volume superblock " + intValue);
            // 'APSB' volume superblock magic
            if (ChannelUtils.readUInt32(32, readBlock) != 1112756289L) {
                Assertions.error(Format.concat("volume ", intValue), "no APSB magic");
                throw null;
            }
            byte[] copyRange = ArrayUtils.copyRange(readBlock, 704, 960);
            // The name is taken from bytes 704 to 960, up to the first zero byte, or all 256 bytes
            // when there is none.
            int indexOf = ArrayUtils.indexOf(copyRange, (byte) 0);
            if (indexOf < 0) {
                indexOf = copyRange.length;
            }
            long features = ChannelUtils.readUInt64(56, readBlock);
            Charset charset = nr.a;
            String str = new String(copyRange, 0, indexOf, charset);
            int readInt32 = ChannelUtils.readInt32(964, readBlock);
            boolean z = (ChannelUtils.readUInt64(264, readBlock) & 1L) == 0L;
            boolean z2 = (features & 1L) == 0L;
            ChannelUtils.readUInt64(88, readBlock);
            arrayList2.add(new VolumeConfig(intValue, str, readInt32, z, z2, readBlock, longValue));
        }
        this.volumes = arrayList2;
    }

    /**
     * The map is read in entry order as block id to bytes. Its second-to-last entry, fetched with
     * ListUtils.getOrNull, is the candidate superblock, and when no entry is returned the result
     * is null.
     */
    public final ApfsContainer withCheckpoint(Map map, Set set) {
        List mutableList = ListUtils.toMutableList((Iterable) map.entrySet());
        Map.Entry entry = (Map.Entry) ListUtils.getOrNull(mutableList.size() - 2, mutableList);
        if (entry != null) {
            ((Number) entry.getKey()).longValue();
            byte[] bArr = (byte[]) entry.getValue();
            // 'NXSB' container superblock magic
            if (bArr.length != this.blockSize || ChannelUtils.readUInt32(32, bArr) != 1112758350L || !ByteReader2.verifyChecksum(bArr) || (ChannelUtils.readUInt32(24, bArr) & 0xffffL) != 1L || ChannelUtils.readUInt64(16, bArr) <= this.checkpointXid) {
                return null;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(this.blockCache);
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(this.objectCache);
            for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                long longValue2 = ((Number) entry2.getKey()).longValue();
                byte[] bArr2 = (byte[]) entry2.getValue();
                // Every id in the map is first dropped from both copied caches, so stale entries
                // never survive. Ids in set and id 0 are then left out, and the rest go to the
                // block cache when their checksum passes, otherwise to the object cache.
                linkedHashMap.remove(Long.valueOf(longValue2));
                linkedHashMap2.remove(Long.valueOf(longValue2));
                if (!set.contains(Long.valueOf(longValue2)) && longValue2 != 0) {
                    if (ByteReader2.verifyChecksum(bArr2)) {
                        linkedHashMap.put(Long.valueOf(longValue2), bArr2);
                    } else {
                        linkedHashMap2.put(Long.valueOf(longValue2), bArr2);
                    }
                }
            }
            return new ApfsContainer(this.device, this.containerOffset, Arrays.copyOf(bArr, bArr.length), new BidirectionalMap(linkedHashMap, linkedHashMap2));
        }
        return null;
    }

    public final VolumeInodeReader openVolume(VolumeConfig volumeConfig) {
        volumeConfig.getClass();
        if (!this.volumes.contains(volumeConfig)) {
            Assertions.warnObject(volumeConfig, " is not in this container");
            return null;
        }
        long readUInt64 = ChannelUtils.readUInt64(56, volumeConfig.superblock);
        String reason;
        // Checks run in a fixed order, so flags with both the 32 and 16 bits set are reported as
        // sealed. Any other bit above the low four counts as incompatible; e.g. flags 0x40 give
        // "incompatible features 0x40".
        if (volumeConfig.encrypted) {
            reason = "encrypted volume";
        } else if ((readUInt64 & 32L) != 0) {
            reason = "sealed volume";
        } else if ((readUInt64 & 16L) != 0) {
            reason = "volume left mid restore";
        } else if ((readUInt64 & -16L) != 0) {
            CharUtils.checkRadix(16);
            reason = "incompatible features 0x".concat(Long.toString(readUInt64, 16));
        } else {
            reason = null;
        }
        if (reason == null) {
            return new VolumeInodeReader(this, volumeConfig);
        }
        Assertions.info("open " + volumeConfig.name, reason);
        return null;
    }

    public final byte[] readCachedObject(long blockId, String what) {
        // Unlike readBlock, this path neither range-checks the id nor verifies a checksum, and it
        // caches whatever was read.
        byte[] bArr = (byte[]) this.objectCache.get(Long.valueOf(blockId));
        if (bArr != null) {
            return bArr;
        }
        int blockSize = this.blockSize;
        byte[] readBlocks = readBlocks(blockSize, blockSize * blockId, what);
        this.objectCache.put(Long.valueOf(blockId), readBlocks);
        return readBlocks;
    }

    public final byte[] readBlocks(int length, long position, String what) {
        try {
            try {
                // Lets the undeclared FailureException be caught here
                if (false) {
                    throw (FailureException) null;
                }
                return this.reader.readBytes(length, position);
            } catch (FailureException e) {
                throw new BlockReadException(what, e.reason);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final byte[] readBlock(long blockId, String what) {
        Long valueOf = Long.valueOf(blockId);
        // Cached blocks are returned before the range check, including blocks seeded by
        // withCheckpoint.
        byte[] bArr = (byte[]) this.blockCache.get(valueOf);
        if (bArr != null) {
            return bArr;
        }
        // Block 0 and ids at or past blockCount are rejected; the read offset is blockSize *
        // blockId, computed as a long.
        if (blockId <= 0 || blockId >= this.blockCount) {
            Assertions.error(what, Format.between(Long.valueOf(blockId), "block ", " outside the container"));
            return null;
        }
        int blockSize = this.blockSize;
        byte[] readBlocks = readBlocks(blockSize, blockSize * blockId, what);
        // Only blocks that pass the checksum are cached, so a failing block is read again on every
        // request.
        if (ByteReader2.verifyChecksum(readBlocks)) {
            this.blockCache.put(Long.valueOf(blockId), readBlocks);
            return readBlocks;
        }
        Assertions.error(what, HashingUtils.formatWithPrefix(Long.valueOf(blockId), "checksum of block "));
        return null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Registers a volume mount with the container: only a volume this container holds is taken. */
    public final void attachVolume(VolumeConfig volumeConfig) {
        volumeConfig.getClass();
        if (!this.volumes.contains(volumeConfig)) {
            throw new IllegalArgumentException(volumeConfig.name + " is not in this container");
        }
    }
}
