/*
 * Runs one step of an ext4-style format against a shared FsState; kind selects the step. It
 * returns null on success, or otherwise the first non-null result from a write. Kind 0 fills disk
 * ranges through a WriteSink, with byte progress: either one fixed range, or every group's inode
 * table plus the journal and reserved GDT extents. Kind 1 builds the reserved GDT pointer blocks.
 * Kind 2 writes the root and lost+found directories, runs kind 1 and then writes group 0's first
 * inode table blocks. Kind 3 writes the journal through three FsStep tasks, and any other kind
 * flushes the device.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Every instance built on the same FsState shares its geometry, params and write methods; kind 2
 * creates a kind 1 instance itself.
 */
public final class FsInitTask implements zq0 {
    public final FsState state;
    public final int kind;

    public FsInitTask(FsState s, int k) { this.state = s; this.kind = k; }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                FsState fsState = this.state;
                Ext4FormatParams fsParams = fsState.params;
                // Ordinal 0 fills one range of scrubLength bytes from startOffset, and ordinal 1
                // fills only metadata regions; any other ordinal reaches Assertions.unreachable.
                int ordinal = fsParams.scrubMode.ordinal();
                BlockResult result;
                if (ordinal != 0) {
                    // Breaking out of this labelled block after a missing GDT start falls through
                    // to result = null below.
                    failed:
                    {
                        if (ordinal == 1) {
                            long startOffset = fsState.startOffset;
                            int size = fsState.passCount;
                            WriteSink writeSink = new WriteSink();
                            ClusterGeometry fsCluster = fsState.geometry;
                            // Inode table length in blocks is inodes per group divided by inodes
                            // per block; for example, 8192 inodes with 4096-byte blocks and
                            // 256-byte inodes gives 8192 / 16 = 512 blocks.
                            long tableBlocks = fsCluster.inodesPerGroup / ((long) fsCluster.blockSize / fsCluster.inodeSize);
                            long reservedGdt = fsCluster.reservedGdtBlocks;
                            long tableBytes = tableBlocks * fsCluster.blockBytes();
                            ExtentSplitter splitter = fsState.journalLayout;
                            Iterable journalExtentList;
                            if (splitter != null) {
                                journalExtentList = (ArrayList) splitter.extents;
                            } else {
                                journalExtentList = null;
                            }
                            // ac0.f is used as the journal extent list when journalLayout is null,
                            // and it stays as the GDT extent list when reservedGdt is 0.
                            Iterable gdtExtentList = ac0.f;
                            if (journalExtentList == null) {
                                journalExtentList = gdtExtentList;
                            }
                            ArrayList journalBlocks = new ArrayList<>(bt.U(journalExtentList, 10));
                            for (Extent extent : (Iterable<Extent>) journalExtentList) {
                                journalBlocks.add(new qv1("journal", extent));
                            }
                            if (reservedGdt != 0L) {
                                // Each backup group contributes one extent of reservedGdt blocks,
                                // starting at that group's reservedGdtStart.
                                Iterable groups = fsCluster.backupGroups();
                                ArrayList gdtExtents = new ArrayList<>(bt.U(groups, 10));
                                gdtExtentList = gdtExtents;
                                for (Number number : (Iterable<Number>) groups) {
                                    Number gdtStart = fsCluster.group(number.longValue()).reservedGdtStart;
                                    if (gdtStart != null) {
                                        gdtExtents.add(new Extent(gdtStart.longValue(), reservedGdt));
                                        continue;
                                    }
                                    Assertions.fail("Required value was null.");
                                    break failed;
                                }
                            }
                            ArrayList gdtBlocks = new ArrayList<>(bt.U(gdtExtentList, 10));
                            for (Extent extent2 : (Iterable<Extent>) gdtExtentList) {
                                gdtBlocks.add(new qv1("reserved GDT blocks", extent2));
                            }
                            ArrayList list = at.T0(journalBlocks, gdtBlocks);
                            int count = list.size();
                            // Sums the lengths in blocks of every journal and reserved GDT extent,
                            // so they are counted in the progress total.
                            long extraBlocks = 0L;
                            int index = 0;
                            while (index < count) {
                                Object entry = list.get(index);
                                index++;
                                extraBlocks += ((Extent) ((qv1) entry).g).length;
                            }
                            long extraBytes = extraBlocks * fsCluster.blockBytes();
                            long groupCount;
                            // With lazyInit, no inode table is filled and none is counted in
                            // totalBytes.
                            if (fsState.lazyInit) {
                                groupCount = 0L;
                            } else {
                                groupCount = fsCluster.groupCount;
                            }
                            long passes = size;
                            // The progress total counts every pass; e.g. 2 MiB tables in 4 groups
                            // plus 1 MiB of extents over 2 passes gives (8 + 1) * 2 = 18 MiB.
                            long totalBytes = (tableBytes * groupCount + extraBytes) * passes;
                            long doneBytes = 0L;
                            for (long group = 0L; group < groupCount; group += 1L) {
                                // Cancellation is checked only before each group's inode table,
                                // not between the extent ranges below.
                                if ((Boolean) fsState.isCancelled.a()) {
                                    return Outcome.CANCELLED;
                                }
                                long tableBlock = fsCluster.group(group).inodeTable;
                                // The byte offset on the device is the table's block number times
                                // blockBytes(), plus startOffset.
                                result = fsState.fillRange(writeSink, fsCluster.blockBytes() * tableBlock + startOffset, tableBytes, StringConcat.concat(group, "inode table "), doneBytes, totalBytes);
                                if (result != null) {
                                    return result;
                                }
                                // Advances by tableBytes * passes so doneBytes stays in the same
                                // units as totalBytes; after the last range the two are equal.
                                doneBytes += tableBytes * passes;
                            }
                            int count2 = list.size();
                            int index2 = 0;
                            while (index2 < count2) {
                                Object entry = list.get(index2);
                                index2++;
                                qv1 blockRef = (qv1) entry;
                                String label = (String) blockRef.f;
                                Extent extent3 = (Extent) blockRef.g;
                                long lengthBytes = extent3.length * fsCluster.blockBytes();
                                // Each journal or GDT extent is filled in list order, labelled
                                // with the string stored in its qv1.
                                result = fsState.fillRange(writeSink, extent3.start * fsCluster.blockBytes() + startOffset, lengthBytes, label, doneBytes, totalBytes);
                                if (result != null) {
                                    return result;
                                }
                                doneBytes += lengthBytes * passes;
                            }
                        } else {
                            Assertions.unreachable();
                        }
                    }
                    result = null;
                } else {
                    // Whole-range mode reports progress against fsState.totalBytes, starting from
                    // zero.
                    result = fsState.fillRange(new WriteSink(), fsState.startOffset, fsParams.scrubLength, "scrub", 0L, fsState.totalBytes);
                }
                return result;
            }
            // Nothing is written when there are no reserved GDT blocks.
            case 1: {
                FsState fsState2 = this.state;
                ClusterGeometry fsCluster2 = fsState2.geometry;
                long reservedGdt = fsCluster2.reservedGdtBlocks;
                if (reservedGdt != 0L) {
                    long blockSize = fsCluster2.blockSize;
                    // The buffer covers all reserved GDT blocks back to back and is sized through
                    // an int cast, so reservedGdt * blockSize must fit in an int.
                    byte[] gdtData = new byte[(int) (reservedGdt * blockSize)];
                    ByteBuffer order = ByteBuffer.wrap(gdtData).order(ByteOrder.LITTLE_ENDIAN);
                    Iterable groups = fsCluster2.backupGroups();
                    ArrayList longList = new ArrayList<>(bt.U(groups, 10));
                    for (Number number : (Iterable<Number>) groups) {
                        Number gdtStart = fsCluster2.group(number.longValue()).reservedGdtStart;
                        if (gdtStart != null) {
                            longList.add(Long.valueOf(gdtStart.longValue()));
                            continue;
                        }
                        Assertions.fail("Required value was null.");
                        // A missing start stops the table after Assertions.fail and returns null.
                        return null;
                    }
                    long blockIndex = 0L;
                    while (blockIndex < reservedGdt) {
                        int count = longList.size();
                        int position = 0;
                        int entryIndex = 0;
                        while (position < count) {
                            Object start = longList.get(position);
                            position++;
                            // Block b holds one little-endian 32-bit entry per backup group: that
                            // group's start plus b. With starts 1000 and 5000 and 4096-byte
                            // blocks, block 0 holds 1000 and 5000 at bytes 0 and 4, and block 1
                            // holds 1001 and 5001 at bytes 4096 and 4100.
                            order.putInt(entryIndex * 4 + (int) (blockIndex * blockSize), (int) (((Number) start).longValue() + blockIndex));
                            entryIndex++;
                        }
                        blockIndex += 1L;
                    }
                    Number firstStart = fsCluster2.group(0L).reservedGdtStart;
                    if (firstStart != null) {
                        // The whole multi-block buffer goes to writeBlock at group 0's
                        // reservedGdtStart.
                        return fsState2.writeBlock(firstStart.longValue(), "reserved GDT blocks", gdtData);
                    }
                    Assertions.fail("Required value was null.");
                }
                return null;
            }
            // Order matters: directory blocks come first, then the reserved extent task and kind
            // 1, and the inode table is written only when all of those return null.
            case 2: {
                Extent reservedExtent = state.allocation.reservedBlocks;
                Extent lostFound = state.lostFoundExtent;
                long lostFoundStart = lostFound.start;
                int blockSize = state.blockSize;
                DirEntry[] elements = new DirEntry[3];
                elements[0] = new DirEntry(2, 2L, ".");
                elements[1] = new DirEntry(2, 2L, "..");
                // The root directory lists itself and its parent as inode 2 and lost+found as
                // inode 11, the same numbers used for the inode slots below.
                elements[2] = new DirEntry(2, 11L, "lost+found");
                List entryList = bt.f0(elements);
                // The seed for inode 2 goes to buildDirBlock; a null seed means no 12-byte
                // checksum tail, as the tail block below shows.
                byte[] blockData = DriveFormatHelper.buildDirBlock(blockSize, entryList, state.inodeChecksumSeed(2L));
                Extent rootDirExtent = state.rootDirExtent;
                BlockResult blockResult = state.writeBlock(rootDirExtent.start, "root directory", blockData);
                if (blockResult != null) {
                    return blockResult;
                }
                Integer num = state.inodeChecksumSeed(11L);
                List lfEntryList = bt.f0(new DirEntry[]{new DirEntry(2, 11L, "."), new DirEntry(2, 2L, "..")});
                byte[] lostBlockData = DriveFormatHelper.buildDirBlock(blockSize, lfEntryList, num);
                blockResult = state.writeBlock(lostFoundStart, "lost+found", lostBlockData);
                if (blockResult != null) {
                    return blockResult;
                }
                // empty directory block; the last 12 bytes hold the checksum tail when checksums are on
                byte[] tailBlock = new byte[blockSize];
                ByteBuffer wrap = ByteBuffer.wrap(tailBlock);
                wrap.order(ByteOrder.LITTLE_ENDIAN);
                // Offset 4 gets an entry length spanning the block minus the 12-byte tail, e.g.
                // 4096 - 12 = 4084, or the full 4096 with no seed; the rest of the block stays
                // zero.
                wrap.putShort(4, (short) (blockSize - (num == null ? 0 : 12)));
                if (num != null) {
                    DriveFormatHelper.setDirEntryInode(num.intValue(), tailBlock);
                }
                // Block 0 of lost+found already holds . and .., so tail blocks start at index 1,
                // and every one reuses the same tailBlock bytes.
                long tailIndex = 1;
                long lostFoundLength = lostFound.length;
                while (true) {
                    if (tailIndex >= lostFoundLength) {
                        break;
                    }
                    long lfTailBlock = lostFoundStart + tailIndex;
                    String lfTailLabel = StringConcat.concat(tailIndex, "lost+found tail block ");
                    blockResult = state.writeBlock(lfTailBlock, lfTailLabel, tailBlock);
                    if (blockResult != null) {
                        return blockResult;
                    }
                    tailIndex++;
                }
                if (reservedExtent == null) {
                    blockResult = null;
                } else {
                    // FsTask 18 over the reserved extent and a kind 1 task run through
                    // runUntilFailure; with no reserved extent, both are skipped.
                    blockResult = FsState.runUntilFailure(new FsTask(18, state, reservedExtent), new FsInitTask(state, 1));
                }
                if (blockResult == null) {
                    ClusterGeometry geometry1 = state.geometry;
                    int geomBlockSize = geometry1.blockSize;
                    int inodeSize = geometry1.inodeSize;
                    long inodesPerBlock = (long) geomBlockSize / inodeSize;
                    // Sized for inode slots 1 to 11: (10 + inodesPerBlock) / inodesPerBlock rounds
                    // 11 / inodesPerBlock up, e.g. 16 per block gives 1 block and 4 per block
                    // gives 3 blocks (12 slots). The block count is multiplied by state.blockSize,
                    // while inodesPerBlock uses geometry1.blockSize.
                    byte[] inodeTableBlock = new byte[(int) ((10L + inodesPerBlock) / inodesPerBlock * blockSize)];

                    Ext4FormatParams param2 = state.params;
                    long now = param2.time.seconds;

                    // Inode 1 gets only the three timestamps at offsets 8, 12 and 16, all set to
                    // param2.time truncated to int seconds.
                    byte[] badBlocksInode = new byte[inodeSize];
                    ByteBuffer inodeBuffer = ByteBuffer.wrap(badBlocksInode);
                    inodeBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int nowSeconds = (int) now;
                    inodeBuffer.putInt(8, nowSeconds);
                    inodeBuffer.putInt(12, nowSeconds);
                    inodeBuffer.putInt(16, nowSeconds);

                    state.putInode(inodeTableBlock, 1L, badBlocksInode);
                    // putInode places inode n's bytes in its slot of the table buffer; the root
                    // and lost+found inodes come from buildInode with their extents.
                    byte[] rootInode = state.buildInode(rootDirExtent, param2.rootDir.mode, 3);
                    state.putInode(inodeTableBlock, 2L, rootInode);
                    byte[] lostFoundInode = state.buildInode(lostFound, 16832, 2);
                    state.putInode(inodeTableBlock, 11L, lostFoundInode);

                    // journal inode (inode 8)
                    OpenFile journalFile = state.journal;
                    if (journalFile != null) {
                        ExtentTree extentTree = (ExtentTree) journalFile.extentTree;
                        long sizeBytes = journalFile.sizeBytes;
                        long journalTime = param2.time.seconds;
                        byte[] journalInode = new byte[inodeSize];
                        ByteBuffer bufWrapb = ByteBuffer.wrap(journalInode).order(ByteOrder.LITTLE_ENDIAN);
                        // The block count covers data blocks and index blocks, plus one more when
                        // the extent tree has an overflow block.
                        long totalBlocks = journalFile.dataBlocks + journalFile.indexBlocks.size();
                        int overflow = (extentTree != null ? extentTree.overflowBlock : null) != null ? 1 : 0;
                        bufWrapb.putShort(0, (short) -32384);
                        // The size is split into its low 32 bits at offset 4 and its high 32 bits
                        // at offset 108.
                        bufWrapb.putInt(4, (int) sizeBytes);
                        int journalSeconds = (int) journalTime;
                        bufWrapb.putInt(8, journalSeconds);
                        bufWrapb.putInt(12, journalSeconds);
                        bufWrapb.putInt(16, journalSeconds);
                        bufWrapb.putShort(26, (short) 1);
                        // Offset 28 counts 512-byte units; e.g. 4096-byte blocks with 1024 data
                        // blocks and 1 index block give 8 * 1025 = 8200.
                        bufWrapb.putInt(28, (int) (geomBlockSize / 512 * (totalBlocks + overflow)));
                        // The fields at 128 and 144 are written only when the inode is larger than
                        // 128 bytes.
                        if (inodeSize > 128) {
                            bufWrapb.putShort(128, (short) 32);
                            bufWrapb.putInt(144, journalSeconds);
                        }
                        if (extentTree != null) {
                            bufWrapb.putInt(32, 524288);
                        }
                        bufWrapb.putInt(108, (int) (sizeBytes >>> 32));
                        long[] pointers = (long[]) journalFile.blockPointers;
                        // The first 15 entries of blockPointers go, as 32-bit values, into the 60
                        // bytes starting at offset 40; the array must hold at least 15 entries.
                        for (int iOffs = 0; iOffs < 15; iOffs++) {
                            int iOffsWords = iOffs * 4;
                            long blockNum = pointers[iOffs];
                            bufWrapb.putInt(40 + iOffsWords, (int) blockNum);
                        }
                        state.putInode(inodeTableBlock, 8L, journalInode);
                    }
                    // inode 7 covers the reserved GDT blocks
                    if (reservedExtent != null) {
                        long dindBlock = reservedExtent.start;
                        byte[] inode7Bytes = new byte[inodeSize];
                        ByteBuffer bufWrapbJ = ByteBuffer.wrap(inode7Bytes).order(ByteOrder.LITTLE_ENDIAN);
                        long pointersPerBlock = geomBlockSize / 4;
                        // With p 32-bit pointers per block, the size is (p*p + p + 12) blocks. For
                        // 4096-byte blocks p = 1024, giving 1049612 * 4096 = 4299210752 bytes, so
                        // offset 108 gets 1 and offset 4 gets 4243456.
                        long sizeVal = (pointersPerBlock * pointersPerBlock + (pointersPerBlock + 12L)) * geomBlockSize;
                        int copies = geometry1.backupGroups().size() + 1;
                        // Counts the reserved GDT blocks in group 0 and in every backup group,
                        // plus one block; e.g. 256 reserved blocks and 3 backups give 256 * 4 + 1
                        // = 1025.
                        long numBlocks = geometry1.reservedGdtBlocks * copies + 1L;
                        bufWrapbJ.putShort(0, (short) -32384);
                        bufWrapbJ.putInt(4, (int) sizeVal);
                        bufWrapbJ.putInt(8, nowSeconds);
                        bufWrapbJ.putInt(12, nowSeconds);
                        bufWrapbJ.putInt(16, nowSeconds);
                        bufWrapbJ.putShort(26, (short) 1);
                        bufWrapbJ.putInt(28, (int) (numBlocks * (geomBlockSize / 512)));
                        if (inodeSize > 128) {
                            bufWrapbJ.putShort(128, (short) 32);
                            bufWrapbJ.putInt(144, nowSeconds);
                        }
                        bufWrapbJ.putInt(108, (int) (sizeVal >>> 32));
                        // Offset 92 holds the first block of the reserved extent.
                        bufWrapbJ.putInt(92, (int) dindBlock);
                        state.putInode(inodeTableBlock, 7L, inode7Bytes);
                    }
                    Number checksumSeed = state.checksumSeed;
                    if (checksumSeed != null) {
                        int csumSeed = checksumSeed.intValue();
                        // With a checksum seed, each of inode slots 1 to 11, at byte (inode - 1) *
                        // inodeSize, is updated through updateBootChecksum.
                        for (long inode = 1L; inode < 12L; inode += 1L) {
                            int slotSize = geometry1.inodeSize;
                            DriveFormatHelper.updateBootChecksum((int) ((inode - 1L) * slotSize), slotSize, csumSeed, inode, inodeTableBlock);
                        }
                    }
                    // The filled buffer is written at group 0's inodeTable block.
                    blockResult = state.writeBlock(geometry1.group(0L).inodeTable, "inode table", inodeTableBlock);
                }
                return blockResult;
            }
            // With no journal there is nothing to write, and the step succeeds.
            case 3: {
                OpenFile journalFile2 = state.journal;
                if (journalFile2 == null) {
                    return null;
                }
                // The three journal FsStep tasks run in the order given through runUntilFailure,
                // and its result is returned unchanged.
                BlockResult wrapper = FsState.runUntilFailure(new JournalBlockSerializer(state, journalFile2, 0), new JournalBlockSerializer(journalFile2, state), new JournalBlockSerializer(state, journalFile2, 2));
                return wrapper;
            }
            default: {
                // DeviceFailure2 becomes a WriteFailed labelled "flush"; FlushOk and FlushNoop
                // count as success and return null; any other result reaches
                // Assertions.unreachable.
                FlushResult flushResult = state.device.flush();
                if (flushResult instanceof DeviceFailure2) {
                    return new WriteFailed("flush", ((DeviceFailure2) flushResult).error);
                }
                if (!g21.p(flushResult, FlushOk.INSTANCE) && !g21.p(flushResult, FlushNoop.INSTANCE)) {
                    Assertions.unreachable();
                }
                return null;
            }
        }
    }
}
