/*
 * Dispatches one two-argument call to one of eleven behaviours chosen by kind, acting on the
 * receiver held by BoundFunctionReference. Most kinds read a byte range: p0 is a long byte offset,
 * p1 an int count, and the result is a byte array. That array either comes from a reader object or
 * is assembled here for exFAT, ext4 and FAT files, by mapping the offset to a cluster or block run
 * through a binary search over run start numbers. Kind 3 marks reserved blocks in an HFS
 * allocation-bitmap chunk, and kind 7 reacts to a hover state change. Any thrown exception,
 * checked ones included, leaves unchanged through rethrowUnchecked.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RangeReader2 extends BoundFunctionReference implements Action2 {
    /**
     * Selects the branch that read takes; it is set once in the constructor and never changed.
     */
    public final int kind;

    /**
     * Every argument except kind goes unchanged to BoundFunctionReference.
     */
    public RangeReader2(int id, Object owner, Class type, String name, String description, int flags, int size, int kind) {
        super(id, owner, type, name, description, flags, size);
        this.kind = kind;
    }

    /**
     * Every cast here assumes the caller pairs kind with the matching receiver and argument types;
     * a mismatch throws ClassCastException, which rethrowUnchecked passes on.
     */
    @Override
    public final Object read(Object p0, Object p1) {
        try {
            // Unit.INSTANCE is the return value for the kinds that only have effects, 3 and 7.
            Unit result = Unit.INSTANCE;
            switch (this.kind) {
                case 0:
                    long p0a = ((Number) p0).longValue();
                    int p1a = ((Number) p1).intValue();
                    // DecmpfsStream.read takes the count first and the offset second, so the
                    // arguments are swapped here; kinds 1, 8, 9 and 10 swap them the same way.
                    return ((DecmpfsStream) this.receiver).read(p1a, p0a);
                case 1:
                    long p0b = ((Number) p0).longValue();
                    int p1b = ((Number) p1).intValue();
                    return ((ExtentReader) this.receiver).read(p1b, p0b);
                case 2:
                    long p0c = ((Number) p0).longValue();
                    int p1c = ((Number) p1).intValue();
                    // The stored readFunction takes offset then count, unlike the readers above,
                    // and its result is cast to byte[]; the default branch does the same for
                    // CallbackVolume.
                    return (byte[]) ((InodeStream) this.receiver).readFunction.read(p0c, p1c);
                case 3:
                    long p0d = ((Number) p0).longValue();
                    byte[] p1d = (byte[]) p1;
                    // getClass on a null buffer throws NullPointerException before any bit is
                    // written.
                    p1d.getClass();
                    HfsVolumeBuilder effects2 = (HfsVolumeBuilder) this.receiver;
                    // p0d is the chunk's byte offset within the bitmap and each byte holds 8 block
                    // bits, so the chunk's first bit is p0d*8; a chunk at byte 4096 starts at
                    // block 32768.
                    long baseBit = p0d * (long) 8;
                    VolumeGeometry geometry = effects2.geometry;
                    DataPlan dataPlan = geometry.dataPlan;
                    // First reserved range: blocks from 0 up to the end of the data plan,
                    // dataPlan.start + dataPlan.length.
                    HfsVolumeBuilder.setBits(baseBit, p1d, 0L, dataPlan.start + dataPlan.length);
                    long totalBlocks = geometry.totalBlocks;
                    long volumeBitmapBlocks = geometry.tailBlocks;
                    // Second range: the last tailBlocks blocks of the volume, ending at
                    // totalBlocks.
                    HfsVolumeBuilder.setBits(baseBit, p1d, totalBlocks - volumeBitmapBlocks, totalBlocks);
                    return result;
                case 4:
                    long p0e = ((Number) p0).longValue();
                    int p1e = ((Number) p1).intValue();
                    BlockIndex blockIndex = (BlockIndex) this.receiver;
                    ExfatEntry meta = blockIndex.meta;
                    // A negative offset or count goes to Preconditions.reject with a "read
                    // count+offset" message.
                    if (p0e < 0 || p1e < 0) {
                        Preconditions.reject(Strings.concatCountOffset("read ", p1e, "+", p0e));
                        return null;
                    }
                    long total = meta.size;
                    // Clamps the length to what the file still holds: size 5000, offset 4000 and
                    // count 3000 give 1000, and an offset past the end gives 0 and an empty array.
                    int len = (int) IntRanges.coerceIn(total - p0e, 0L, p1e);
                    byte[] out = new byte[len];
                    int filled = 0;
                    // Only bytes below validSize are read from disk, and the rest of out stays
                    // zero; with validSize 4500 in the example above, needed is 500 and the last
                    // 500 bytes remain zero.
                    int needed = (int) IntRanges.coerceIn(Math.min(meta.validSize, total) - p0e, 0L, len);
                    // Each pass maps the current position to the cluster run holding it and copies
                    // from that run only.
                    while (filled < needed) {
                        long position = p0e + filled;
                        int remaining = needed - filled;
                        FatTable2 geometry2 = blockIndex.source;
                        long clusterBytes = geometry2.clusterBytes;
                        long virtualCluster = position / clusterBytes;
                        // offsets holds the first virtual cluster of each run in ascending order;
                        // with the usual -(insertion point)-1 encoding of a miss, -indexAt-2 is
                        // the run starting before the cluster, and a cluster ahead of the first
                        // run gives -1.
                        int indexAt = ArrayUtils.binarySearch(virtualCluster, blockIndex.offsets);
                        if (indexAt < 0) {
                            indexAt = -indexAt - 2;
                        }
                        ClusterRun run = (ClusterRun) ListUtils.getOrNull(indexAt, blockIndex.entries);
                        // A missing run, or a cluster past the end of the nearest run, means the
                        // chain is shorter than the file size and is reported as IOException.
                        if (run == null || virtualCluster >= run.startVcn + run.length) {
                            throw new IOException(Strings.startBuilder("exFAT chain of ", meta.name, " ends before byte ", position)
                                    .append(" of ").append(total).toString());
                        }
                        // offsetInRun counts bytes from the start of the run; maxFromRun is how
                        // many bytes the run still holds from there.
                        long offsetInRun = position - (run.startVcn * clusterBytes);
                        long maxFromRun = (run.length * clusterBytes) - offsetInRun;

                        // One pass copies the smallest of what is still needed, what the run holds
                        // and 1 MiB (1048576 bytes).
                        int toCopy = (int) Math.min(remaining, Math.min(maxFromRun, 1048576L));
                        if (offsetInRun < 0 || toCopy <= 0) {
                            Preconditions.reject(Strings.concatCountOffset("run read ", toCopy, "+", offsetInRun));
                            return null;
                        }
                        long sectorSize = geometry2.boot.sectorSize;
                        long startSector = offsetInRun / sectorSize;
                        // Rounds the byte span out to whole sectors: with 512-byte sectors,
                        // offsetInRun 1000 and toCopy 100 give startSector 1, last sector 1099/512
                        // = 2, and a count of 2.
                        long sectorCount = ((offsetInRun + toCopy) - 1) / sectorSize - startSector + 1;
                        long firstSector = geometry2.clusterOffset(run.firstCluster) + startSector;
                        byte[] sectors = geometry2.readBytes((int) sectorCount, firstSector, "read file range");
                        // Continuing the example, the wanted bytes start 1000 - 512 = 488 bytes
                        // into the sectors read, so the slice is bytes 488 to 588.
                        int startInChunk = (int) (offsetInRun - (startSector * sectorSize));
                        byte[] slice = ArrayUtils.copyOfRange(sectors, startInChunk, startInChunk + toCopy);
                        ArrayUtils.copyInto(filled, 0, 12, slice, out);
                        // Advancing filled by the copied count makes the next pass start where
                        // this one ended.
                        filled += toCopy;
                    }
                    return out;
                case 5:
                    long p0f = ((Number) p0).longValue();
                    int p1f = ((Number) p1).intValue();
                    InodeDataSource cursor = (InodeDataSource) this.receiver;
                    Ext4Node prog = cursor.node;
                    if (p0f < 0 || p1f < 0) {
                        Preconditions.reject(Strings.concatCountOffset("read ", p1f, "+", p0f));
                        return null;
                    }
                    // Clamped as in the exFAT case; a zero length returns an empty array at once,
                    // before inline data or extents are looked at.
                    int total2 = (int) IntRanges.coerceIn(prog.size - p0f, 0L, p1f);
                    if (total2 == 0) {
                        return new byte[0];
                    }
                    // Files with inlineData are served by slicing that array, with no extent
                    // lookup or device read.
                    if (cursor.inlineData != null) {
                        int offset = (int) p0f;
                        return ArrayUtils.copyOfRange(cursor.inlineData, offset, offset + total2);
                    }
                    // A new array starts zeroed, which is what unmapped stretches of the file
                    // return.
                    byte[] buffer = new byte[total2];
                    int filled2 = 0;
                    while (filled2 < total2) {
                        int remaining2 = total2 - filled2;
                        long clusterSize = cursor.blockSize;
                        long position2 = p0f + filled2;
                        long vcn = position2 / clusterSize;
                        // extentStarts holds each extent's first logical block; the nearest extent
                        // at or before vcn is picked the same way as in the exFAT branch.
                        int indexAt2 = ArrayUtils.binarySearch(vcn, cursor.extentStarts);
                        List runs = cursor.extents;
                        Ext4Extent run2 = (Ext4Extent) ListUtils.getOrNull(indexAt2 >= 0 ? indexAt2 : (-indexAt2) - 2, runs);
                        // When vcn lies inside that extent, the bytes come from the device at
                        // physicalBlock*blockSize plus the offset within the extent, again capped
                        // at 1 MiB per pass.
                        if (run2 != null && vcn < run2.logicalBlock + run2.blockCount) {
                            long fileOff = position2 - (run2.logicalBlock * clusterSize);
                            long runLen = run2.blockCount * clusterSize;
                            int k2 = (int) Math.min(remaining2, Math.min(runLen - fileOff, 1048576L));
                            byte[] runBytes = cursor.device.readBytes(k2, (run2.physicalBlock * clusterSize) + fileOff, Strings.concat("read ", prog.name));
                            ArrayUtils.copyInto(filled2, 0, 12, runBytes, buffer);
                            filled2 += k2;
                        } else {
                            // Unmapped range: skip ahead to the next extent, leaving zeros
                            int nextIndex = indexAt2 >= 0 ? indexAt2 + 1 : (-indexAt2) - 1;
                            Ext4Extent nextRun = (Ext4Extent) ListUtils.getOrNull(nextIndex, runs);
                            // With no later extent the distance is Long.MAX_VALUE, so the rest of
                            // the request stays zero and the loop ends; with blockSize 4096,
                            // position 8192 and the next extent at block 5, 20480 - 8192 = 12288
                            // bytes are skipped unless fewer remain.
                            long distToNext = nextRun != null ? nextRun.logicalBlock * clusterSize : Long.MAX_VALUE;
                            filled2 += (int) Math.min(remaining2, distToNext - position2);
                        }
                    }
                    return buffer;
                case 6:
                    long p0g = ((Number) p0).longValue();
                    int p1g = ((Number) p1).intValue();
                    FatFileCursor fileRef = (FatFileCursor) this.receiver;
                    FatNode prog2 = fileRef.node;
                    long fileSize = prog2.size;
                    if (p0g < 0 || p1g < 0) {
                        Preconditions.reject(Strings.concatCountOffset("read ", p1g, "+", p0g));
                        return null;
                    }
                    // Same clamping as above; unlike exFAT there is no valid-size limit, so all
                    // len2 bytes come from the cluster chain.
                    int len2 = (int) IntRanges.coerceIn(fileSize - p0g, 0L, p1g);
                    byte[] out2 = new byte[len2];
                    int filled3 = 0;
                    while (filled3 < len2) {
                        long position3 = p0g + filled3;
                        int remaining3 = len2 - filled3;
                        long clusterSize2 = fileRef.clusterSize;
                        long virtualCluster2 = position3 / clusterSize2;
                        int indexAt3 = ArrayUtils.binarySearch(virtualCluster2, fileRef.runStarts);
                        ArrayList runs2 = fileRef.runs;
                        DirectoryEntry2 run3 = (DirectoryEntry2) ListUtils.getOrNull(indexAt3 >= 0 ? indexAt3 : (-indexAt3) - 2, runs2);
                        // As in the exFAT branch, a gap or a chain shorter than fileSize is an
                        // IOException.
                        if (run3 == null || virtualCluster2 >= run3.logicalCluster + run3.clusterCount) {
                            throw new IOException(Strings.startBuilder("FAT chain of ", prog2.name, " ends before byte ", position3)
                                    .append(" of ").append(fileSize).toString());
                        }
                        long offsetInRun2 = position3 - (run3.logicalCluster * clusterSize2);
                        long maxFromRun2 = (run3.clusterCount * clusterSize2) - offsetInRun2;

                        int toCopy2 = (int) Math.min(remaining3, Math.min(maxFromRun2, 1048576L));
                        FatVolume vol = fileRef.volume;
                        // dataStart is the first sector of the run's first cluster: baseSector
                        // 2048, dataRegionSector 100, 8 sectors per cluster and firstCluster 5
                        // give 2148 + 24 = 2172.
                        long firstCluster = run3.firstCluster;
                        BootSector bootSector = vol.bootSector;
                        // Data clusters are numbered from 2
                        long dataStart = (bootSector.baseSector + bootSector.dataRegionSector) + (bootSector.sectorsPerCluster * (firstCluster - 2));
                        int sectorSize2 = vol.sectorSize;
                        long firstSector2 = dataStart + (offsetInRun2 / sectorSize2);
                        int startInSector = (int) (offsetInRun2 % sectorSize2);
                        // Rounds the end offset up so the division below yields whole sectors:
                        // startInSector 100 and toCopy2 1000 with 512-byte sectors give 1611 / 512
                        // = 3 sectors.
                        int totalSectors = (startInSector + toCopy2 + sectorSize2) - 1;
                        byte[] slice2 = vol.readBytes(totalSectors / sectorSize2, firstSector2, "read file");
                        byte[] chunk = ArrayUtils.copyOfRange(slice2, startInSector, startInSector + toCopy2);
                        ArrayUtils.copyInto(filled3, 0, 12, chunk, out2);
                        filled3 += toCopy2;
                    }
                    return out2;
                case 7:
                    HoverState oldState = (HoverState) p0;
                    HoverState newState = (HoverState) p1;
                    HoverNode node = (HoverNode) this.receiver;
                    // Nothing happens unless the node is attached and the hovered flag actually
                    // differs between oldState and newState.
                    if (node.isAttached) {
                        boolean hovered = newState.isHovered();
                        if (hovered != oldState.isHovered()) {
                            // onHoverChange, when set, receives the new flag before any other
                            // effect runs.
                            Transform cb = node.onHoverChange;
                            if (cb != null) {
                                cb.invoke(hovered);
                            }
                            if (hovered) {
                                // On hover start, a coroutine is launched in the node's scope and
                                // a snapshot observer is registered; whatever holder.value holds
                                // after observeSnapshots returns is started and kept as
                                // node.subscription so that hover end can stop it.
                                ForgeUtils.startCoroutine(node.coroutineScope(), null, new NodeCoroutineBlock(node, null, 1), 1);
                                Holder holder = new Holder(0);
                                FloatConverter.observeSnapshots(node, new SwitchTask(23, holder, node));
                                HoverSubscription obj = (HoverSubscription) holder.value;
                                if (obj != null) {
                                    obj.start();
                                }
                                node.subscription = obj;
                                NodeLink link = node.link;
                                // On start, refreshHover runs only when the link's node is
                                // attached; on end it always runs, after the subscription is
                                // stopped and dropped.
                                if (link != null && link.getNode().isAttached) {
                                    node.refreshHover();
                                }
                            } else {
                                HoverSubscription obj3 = node.subscription;
                                if (obj3 != null) {
                                    obj3.stop();
                                }
                                node.subscription = null;
                                node.refreshHover();
                            }
                            // invalidate runs for every change, before any interaction is emitted.
                            AppUtils.invalidate(node);
                            MutableInteractionSource layout = node.interactionSource;
                            if (layout != null) {
                                HoverEnter hoverInput = node.hoverEnter;
                                // An open HoverEnter is closed with a matching HoverExit before a
                                // new one is emitted, so at most one enter is outstanding on the
                                // interaction source; on hover end the open enter, if any, is
                                // closed and cleared.
                                if (hovered) {
                                    if (hoverInput != null) {
                                        node.emit(layout, new HoverExit(hoverInput));
                                        node.hoverEnter = null;
                                    }
                                    HoverEnter newInput = new HoverEnter();
                                    node.emit(layout, newInput);
                                    node.hoverEnter = newInput;
                                } else {
                                    if (hoverInput != null) {
                                        node.emit(layout, new HoverExit(hoverInput));
                                        node.hoverEnter = null;
                                    }
                                }
                            }
                        }
                    }
                    return result;
                case 8:
                    long p0h = ((Number) p0).longValue();
                    int p1h = ((Number) p1).intValue();
                    return ((DecmpfsReader) this.receiver).read(p1h, p0h);
                case 9:
                    long vcn2 = ((Number) p0).longValue();
                    int size = ((Number) p1).intValue();
                    return ((ExtentList) this.receiver).read(size, vcn2);
                case 10:
                    long blockOffset = ((Number) p0).longValue();
                    int blockCount = ((Number) p1).intValue();
                    return ((ExtentList) this.receiver).read(blockCount, blockOffset);
                default:
                    long p0i = ((Number) p0).longValue();
                    int p1i = ((Number) p1).intValue();
                    return (byte[]) ((ForkContent) this.receiver).readFunction.read(p0i, p1i);
            }
        } catch (Throwable thrown) {
            // Every Throwable passes on untouched, so an IOException from the file branches
            // reaches callers even though read declares no checked exception.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to T makes the compiler treat the throwable as unchecked; the method always throws,
     * and its return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
