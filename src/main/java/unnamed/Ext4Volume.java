package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class Ext4Volume {
    public static final Map compatFeatures;
    public static final Map incompatFeatures;
    public static final Map readOnlyCompatFeatures;
    /** The same feature name maps under the names FsUtils reads them by. */
    public static final Map COMPAT_FEATURES;
    public static final Map INCOMPAT_FEATURES;
    public static final Map READ_ONLY_COMPAT_FEATURES;
    public static final FieldLocation checksumSeedField;
    public static final FieldLocation inodeBitmapField;
    public static final FieldLocation blockBitmapField;
    public static final FieldLocation freeBlockCountField;
    public static final FieldLocation freeInodeCountField;
    public static final FieldLocation usedDirsField;
    public static final FieldLocation flagsField;
    public static final FieldLocation mtimeField;
    public static final FieldLocation wtimeField;
    public static final FieldLocation orphanField;
    /** The group's inode table block and its free block count. */
    public static final FieldLocation inodeTableField = new FieldLocation(8, 40, true);
    public static final FieldLocation groupFreeBlocksField = new FieldLocation(12, 44, false);
    public static final List journalInodeFields;
    public static final long[] primeSizes;
    public boolean closed;
    public final BlockDevice device;
    public final long partitionOffset;
    public final ActionCallback groupSource;
    public final ActionCallback clockSource;
    public final JournalSuperblock cache;
    public ExtFileSystem superblockInfo;
    public final byte[] superblockBytes;
    public final int blockSize;
    public final int clusterSize;
    public final int superFlags;
    public final boolean hasExtendedTime;
    public final long totalBlocks;
    public final long firstDataBlock;
    public final long blocksPerGroup;
    public final long inodesPerGroup;
    public final int inodeSize;
    public final long reservedGdtBlocks;
    public final int descSize;
    public final long groupCount;
    public final boolean hasMetadataCsum;
    public final boolean trackQuota;
    public final boolean hasFiletype;
    public final boolean hasProjectQuota;
    public final boolean hasEncryptionFlag;
    public final byte[] uuid;
    public final int hashSeed;
    public final int defaultHashVersion;
    public final long freeBlocksLimit;
    public final int blocksPerInodeTable;
    public final int inodeTableStart;
    public final long inodeTableBlocks;
    public final long groupDescStart;
    public final long journalBlocks;
    public final int maxDirEntries;
    public long freeBlocks;
    public long freeInodes;
    
    public static byte[] toNameBytes(String name) {
        byte[] bytes = name.getBytes(Charsets.UTF8);
        byte[] nameBytes = bytes;
        
        byte[] result;
        if (name.length() == 0) {
            Diagnostics.reject("the name is empty");
            result = null;
        } else if (name.equals(".") || name.equals("..")) {
            Diagnostics.reject(Formatter.concat3("\"", name, "\" is not a name"));
            result = null;
        } else if (TextSearch.contains(name, '/') || TextSearch.contains(name, '\u0000')) {
            Diagnostics.reject("a name cannot hold / or NUL");
            result = null;
        } else if (nameBytes.length > 255) {
            Diagnostics.reject("the name is longer than 255 bytes");
            result = null;
        } else if (!new String(nameBytes, Charsets.UTF8).equals(name)) {
            Diagnostics.reject("the name is not valid Unicode");
            result = null;
        } else {
            result = nameBytes;
        }
        return result;
    }
    
    public static void writeWideTimestamp(byte[] block, int offset, long seconds, int extraNanos, long value) {
        FsUtils.writeIntLE(seconds, offset, block);
        FsUtils.writeShortLE(block, offset + 4, extraNanos);
        FsUtils.writeShortLE(block, offset + 6, (int) (value >>> 32));
        FsUtils.writeIntLE(value & 4294967295L, offset + 8, block);
    }
    
    public static void checkNoXattr(byte[] inode) {
        if (!(ExtReader.readUnsignedInt32LE(104, inode) == 0 && ExtReader.readUnsignedShort(118, inode) == 0)) {
            Diagnostics.reject("the entry has an extended-attribute block");
        }
    }
    
    public static void checkNameAllowed(String operation, List path) {
        if (path.isEmpty()) {
            Diagnostics.reject("the root folder cannot be ".concat(operation));
        } else if (path.equals(Lists.listOf("lost+found"))) {
            Diagnostics.reject("lost+found is the volume's repair folder and cannot be ".concat(operation));
        }
    }
    
    public static void checkMutable(byte[] inode) {
        if (((int) ExtReader.readUnsignedInt32LE(32, inode) & 48) != 0) {
            Diagnostics.reject("the entry is immutable or append-only");
        }
    }
    
    public static void setChangeTime(long value, byte[] inode) {
        FsUtils.writeIntLE(value & 4294967295L, 28, inode);
        FsUtils.writeShortLE(inode, 116, (int) (value >>> 32));
    }
    
    public static void setFileSize(long size, byte[] inode) {
        FsUtils.writeIntLE(size & 4294967295L, 4, inode);
        FsUtils.writeIntLE(size >>> 32, 108, inode);
    }
    
    public static long readFileSize(byte[] inode) {
        return ExtReader.readUnsignedInt32LE(4, inode) | (ExtReader.readUnsignedInt32LE(108, inode) << 32);
    }
    
    public final CreatedEntry createEntry(List path, String name, boolean isDirectory) throws InvalidFormatException, JournalException {
        Transaction tx = new Transaction(this);
        byte[] nameBytes = toNameBytes(name);
        Ext4Node parent = resolveFolder(path);
        
        byte[] parentInode;
        long parentGroup;
        
        if (tx.findFolderEntry(parent.inode, nameBytes) != null) {
            Diagnostics.reject(Formatter.concat3("\"", name, "\" is taken"));
            return null;
        } else {
            tx.unindexFolder(parent.inode);
            
            parentInode = tx.readInode(parent.inode);
            parentGroup = blockGroupOf(parent.inode);
            
            if (freeInodes + tx.freeInodesDelta <= 0) {
                Diagnostics.reject("the volume has no free inode");
                return null;
            } else {
                long fresh = 0;
                // First pass takes initialized groups, second pass uninitialized ones.
                search:
                for (int pass = 0; pass < 2; pass++) {
                    for (long next = 0; next < groupCount; next++) {
                        long groupIndex = (parentGroup + next) % groupCount;
                        boolean isUninit = (tx.getFlags(groupIndex) & 1) != 0;
                        boolean shouldMatch = pass == 1;
                        
                        if (isUninit == shouldMatch && tx.readInodeField(groupIndex, freeInodeCountField) != 0) {
                            long bitmapBlock = tx.readInodeField(groupIndex, inodeBitmapField);
                            long reservedLimit = inodesPerGroup;
                            
                            byte[] bitmap;
                            if (isUninit) {
                                bitmap = tx.getDirtyBlock(bitmapBlock);
                                Arrays.fill(bitmap, (byte) 0);
                                
                                long allBits = (long) blockSize * 8;
                                for (long bit = reservedLimit; bit < allBits; bit++) {
                                    FsUtils.setBit(bit, bitmap);
                                }
                            } else {
                                bitmap = tx.readBlock(bitmapBlock);
                            }
                            
                            long scanStart = groupIndex == 0 ? reservedGdtBlocks - 1 : 0;
                            long slot = FsUtils.findFreeBit(scanStart, reservedLimit, bitmap);
                            if (slot >= 0) {
                                FsUtils.setBit(slot, tx.getDirtyBlock(bitmapBlock));
                                tx.dirtyInodeGroups.add(groupIndex);
                                
                                long decrement = -1;
                                FieldLocation freeField = freeInodeCountField;
                                tx.writeInodeField(groupIndex, freeField, tx.readInodeField(groupIndex, freeField) + decrement);
                                
                                if (isDirectory) {
                                    FieldLocation dirField = usedDirsField;
                                    tx.writeInodeField(groupIndex, dirField, tx.readInodeField(groupIndex, dirField) + 1);
                                }
                                
                                if (isUninit) {
                                    long newFlags = tx.getFlags(groupIndex) & (-2L);
                                    tx.writeInodeField(groupIndex, flagsField, newFlags);
                                }
                                
                                if (trackQuota) {
                                    long usedBound = isUninit ? reservedLimit : tx.readInodeField(groupIndex, orphanField);
                                    if (slot >= reservedLimit - usedBound) {
                                        tx.writeInodeField(groupIndex, orphanField, reservedLimit - slot - 1);
                                    }
                                }
                                
                                tx.freeInodesDelta += decrement;
                                fresh = groupIndex * reservedLimit + slot + 1;
                                break search;
                            }
                        }
                    }
                }
                
                if (!(fresh > 0)) {
                    Diagnostics.reject("the volume has no free inode");
                    return null;
                } else {
                    byte[] inode = new byte[inodeSize];
                    int mode = isDirectory ? 16877 : 33188;
                    FsUtils.writeShortLE(inode, 0, mode);
                    
                    FsUtils.writeShortLE(inode, 2, ExtReader.readUnsignedShort(2, parentInode));
                    FsUtils.writeShortLE(inode, 24, ExtReader.readUnsignedShort(24, parentInode));
                    FsUtils.writeShortLE(inode, 120, ExtReader.readUnsignedShort(120, parentInode));
                    FsUtils.writeShortLE(inode, 122, ExtReader.readUnsignedShort(122, parentInode));
                    
                    short links = isDirectory ? (short) 2 : (short) 1;
                    FsUtils.writeShortLE(inode, 26, links);
                    
                    int creationTime = ((Number) clockSource.get()).intValue();
                    FsUtils.writeIntLE(creationTime, 100, inode);
                    
                    int hashVer = defaultHashVersion;
                    if (hashVer > 0) {
                        FsUtils.writeShortLE(inode, 128, hashVer);
                    }
                    
                    for (Pair field : (List<Pair>) journalInodeFields) {
                        int secOff = ((Number) field.first).intValue();
                        int nsOff = ((Number) field.second).intValue();
                        setTimestamp(secOff, nsOff, tx.time, inode);
                    }
                    
                    if (hasProjectQuota) {
                        FsUtils.writeIntLE(524288L, 32, inode);
                        FsUtils.writeShortLE(inode, 40, 62218);
                        FsUtils.writeShortLE(inode, 44, 4);
                    }
                    
                    if (isDirectory) {
                        long gStart = blockToOffset(blockGroupOf(fresh));
                        long dirBlock = tx.allocateBlock(gStart);
                        
                        if (hasProjectQuota) {
                            FsUtils.writeShortLE(inode, 42, 1);
                            writeWideTimestamp(inode, 52, 0, 1, dirBlock);
                        } else {
                            FsUtils.writeIntLE(dirBlock, 40, inode);
                        }
                        
                        long dirSize = blockSize;
                        setFileSize(dirSize, inode);
                        setChangeTime(dirSize / 512, inode);
                        
                        int type = hasFiletype ? 2 : 0;
                        List dotEntries = Lists.listOfAll(new DirEntry[]{new DirEntry(type, fresh, "."), new DirEntry(type, parent.inode, "..")});
                        
                        Integer zeroTail = hasMetadataCsum ? Integer.valueOf(0) : null;
                        byte[] dirBuffer = FormatHelper.buildDirectoryBlock(blockSize, dotEntries, zeroTail);
                        tx.writeNewBlock(dirBlock, fresh, dirBuffer);
                        tx.incrementLinkCount(parent.inode);
                    }
                    
                    tx.writeInode(fresh, inode);
                    tx.addEntry(isDirectory ? 2 : 1, parent.inode, fresh, nameBytes);
                    tx.updateTimes(parent.inode);
                    
                    tx.flush();
                    return new CreatedEntry(name);
                }
            }
        }
    }
    
    public final void flush() {
        FlushResult result = device.flush();
        if (Equality.equalTo(result, FlushSuccess.INSTANCE)) {
            // Nothing more to do.
        } else if (Equality.equalTo(result, FlushNoOp.INSTANCE)) {
            // Nothing more to do.
        } else if (result instanceof FlushFailure) {
            throw new ReadException(((FlushFailure) result).error);
        } else {
            Diagnostics.unreachable();
        }
    }
    
    public final long blockToOffset(long pos) {
        return (pos * blocksPerGroup) + firstDataBlock;
    }
    
    public final long blockGroupOf(long blockNr) {
        return (blockNr - 1) / inodesPerGroup;
    }
    
    public final void writeSuperblock(int state) {
        byte[] updated = superblockBytes;
        
        FsUtils.writeShortLE(updated, 58, state);
        FsUtils.writeIntLE(freeBlocks & 0xFFFFFFFFL, 12, updated);
        if (hasExtendedTime) {
            FsUtils.writeIntLE(freeBlocks >>> 32, 344, updated);
        }
        FsUtils.writeIntLE(freeInodes, 16, updated);
        
        if (hasMetadataCsum) {
            int checksum = BitUtils.computeCrcRange(-1, 0, 1020, updated);
            FsUtils.writeIntLE(checksum & 0xFFFFFFFFL, 1020, updated);
        }
        
        FsUtils.writeBlock(device, partitionOffset, 1024L, updated);
    }
    
    public final RenameResult moveEntry(List oldPath, List newPath, final String newName) throws InvalidFormatException, JournalException {
        checkNameAllowed("moved or renamed", oldPath);
        Transaction tx = new Transaction(this);
        byte[] newNameBytes = toNameBytes(newName);
        String lastOldName = (String) ListUtils.lastOf(oldPath);
        byte[] oldNameBytes = toNameBytes(lastOldName);
        List subOldPath = ListUtils.withoutLast(oldPath);
        
        long oldParentInode = resolveFolder(subOldPath).inode;
        EntryMatch oldMatch = tx.findFolderEntry(oldParentInode, oldNameBytes);
        if (oldMatch == null) {
            throw new InvalidFormatException("\"" + ListUtils.lastOf(oldPath) + "\" is not there");
        }
        
        long oldInode = oldMatch.inode;
        Ext4Node targetParent = resolveFolder(newPath);
        long newParentInode = targetParent.inode;
        
        if (newParentInode == oldParentInode && Arrays.equals(newNameBytes, oldNameBytes)) {
            return RenameResult.INSTANCE;
        } else if (tx.findFolderEntry(newParentInode, newNameBytes) != null) {
            Diagnostics.reject(Formatter.concat3("\"", newName, "\" is taken"));
            return null;
        } else {
            byte[] oldInodeBytes = tx.readInode(oldInode);
            checkMutable(oldInodeBytes);
            
            int modeType = ExtReader.readUnsignedShort(0, oldInodeBytes) & 61440;
            boolean isDirectory = (modeType == 16384) && (newParentInode != oldParentInode);
            
            if (isDirectory) {
                // Walk up from the new parent to the root to make sure the folder does not move into itself.
                long cursor = newParentInode;
                boolean hitRoot = false;
                int depth = 0;
                
                while (!hitRoot) {
                    if (depth >= 4096) {
                        Diagnostics.rejectWith("move", "a folder chain deeper than 4096");
                        return null;
                    }
                    if (cursor == oldInode) {
                        Diagnostics.reject("a folder cannot move into itself");
                        return null;
                    }
                    if (cursor == 2) {
                        hitRoot = true;
                        break;
                    }
                    
                    byte[] curInode = tx.readInode(cursor);
                    List blocks = tx.collectFolderBlocks(cursor, curInode);
                    Long firstBlock = (Long) ListUtils.firstOrNull(blocks);
                    
                    long parentPtr = 2;
                    if (firstBlock != null) {
                        byte[] dirBlock = tx.readBlock(firstBlock.longValue());
                        int recLen0 = tx.readRecordLength(0, dirBlock);
                        if (recLen0 < 12 || recLen0 + 12 > dirBlock.length) {
                            Diagnostics.rejectWith(Formatter.prefixed(firstBlock.longValue(), "read folder block "), Strings.formatRecord("record at ", 0, " of length ", recLen0));
                            return null;
                        }
                        parentPtr = ExtReader.readUnsignedInt32LE(recLen0, dirBlock);
                    }
                    cursor = parentPtr;
                    depth++;
                }
            }
            
            tx.unindexFolder(newParentInode);
            tx.relinkEntry(oldParentInode, oldNameBytes);
            tx.addEntry(oldMatch.type, targetParent.inode, oldMatch.inode, newNameBytes);
            
            if (isDirectory) {
                List dirBlocks = tx.collectFolderBlocks(oldInode, tx.readInode(oldInode));
                Long dotBlock = (Long) ListUtils.firstOrNull(dirBlocks);
                if (dotBlock == null) {
                    Diagnostics.reject("the folder has no blocks");
                    return null;
                } else {
                    byte[] dotData = tx.getDirtyBlock(dotBlock.longValue());
                    int dotLen = tx.readRecordLength(0, dotData);
                    if (dotLen < 12 || dotLen + 12 > dotData.length
                            || dotData[dotLen + 6] != 2 || dotData[dotLen + 8] != 46 || dotData[dotLen + 9] != 46) {
                        Diagnostics.rejectWith(Formatter.prefixed(oldInode, "move folder "), "no .. record");
                        return null;
                    }
                    
                    FsUtils.writeIntLE(newParentInode, dotLen, dotData);
                    tx.dirBlockOwners.put(dotBlock, oldInode);
                    
                    byte[] oldParentBytes = tx.readInode(oldParentInode);
                    int oldLinks = ExtReader.readUnsignedShort(26, oldParentBytes);
                    if (oldLinks > 2) {
                        FsUtils.writeShortLE(oldParentBytes, 26, oldLinks - 1);
                        tx.writeInode(oldParentInode, oldParentBytes);
                    }
                    tx.incrementLinkCount(newParentInode);
                }
            }
            
            byte[] movedBytes = tx.readInode(oldInode);
            setTimestamp(12, 132, tx.time, movedBytes);
            tx.writeInode(oldInode, movedBytes);
            tx.updateTimes(oldParentInode);
            if (newParentInode != oldParentInode) {
                tx.updateTimes(newParentInode);
            }
            
            tx.flush();
            return RenameResult.INSTANCE;
        }
    }
    
    public final void deleteEntry(List path) throws InvalidFormatException, JournalException {
        checkNameAllowed("deleted", path);
        Transaction tx = new Transaction(this);
        
        Ext4Node parentNode = resolveFolder(ListUtils.withoutLast(path));
        String targetName = (String) ListUtils.lastOf(path);
        byte[] targetNameBytes = toNameBytes(targetName);
        long parentInodeNum = parentNode.inode;
        
        EntryMatch entryMatch = tx.findFolderEntry(parentInodeNum, targetNameBytes);
        if (entryMatch == null) {
            throw new InvalidFormatException("\"" + ListUtils.lastOf(path) + "\" is not there");
        }
        
        long targetInodeNum = entryMatch.inode;
        byte[] targetInodeBytes = tx.readInode(targetInodeNum);
        checkMutable(targetInodeBytes);
        
        int fileType = ExtReader.readUnsignedShort(0, targetInodeBytes) & 61440;
        
        if (fileType == 16384) {
            List dirBlocks = tx.collectFolderBlocks(targetInodeNum, tx.readInode(targetInodeNum));
            for (Iterator it = dirBlocks.iterator(); it.hasNext(); ) {
                long blkNum = ((Number) it.next()).longValue();
                byte[] blkData = tx.readBlock(blkNum);
                
                int cursor = 0;
                boolean isEmpty = true;
                
                while (cursor + 8 <= blkData.length) {
                    int recLen = tx.readRecordLength(cursor, blkData);
                    int nameLen = blkData[cursor + 6] & 0xFF;
                    
                    if (recLen < 8 || recLen % 4 != 0 || cursor + recLen > blkData.length) {
                        Diagnostics.rejectWith(Formatter.prefixed(blkNum, "read folder block "), Strings.formatRecord("record at ", cursor, " of length ", recLen));
                        return;
                    }
                    if (ExtReader.readUnsignedInt32LE(cursor, blkData) != 0 && recLen < 8 + nameLen) {
                        Diagnostics.rejectWith(Formatter.prefixed(blkNum, "read folder block "), Strings.formatRecord("record at ", cursor, " of length ", recLen));
                        return;
                    }
                    
                    boolean isDot = recLen >= 8 + nameLen && (nameLen == 1 && blkData[cursor + 8] == 46)
                            || (nameLen == 2 && blkData[cursor + 8] == 46 && blkData[cursor + 9] == 46);
                    boolean isRealChild = (ExtReader.readUnsignedInt32LE(cursor, blkData) != 0) && !isDot;
                    
                    if (!isRealChild) {
                        cursor += recLen;
                    } else {
                        isEmpty = false;
                        break;
                    }
                }
                
                if (!isEmpty) {
                    Diagnostics.reject("the folder is not empty");
                    return;
                }
            }
            
            checkNoXattr(targetInodeBytes);
            
            int targetFlags = (int) ExtReader.readUnsignedInt32LE(32, targetInodeBytes);
            if ((targetFlags & 268435456) != 0) {
                Diagnostics.reject("the folder keeps its entries inline");
                return;
            } else {
                FileNode targetTree = tx.openData(targetInodeNum, targetInodeBytes);
                targetTree.setBlockAt(0L);
                targetTree.flush();
                
                tx.initInode(targetInodeNum, true, targetInodeBytes);
                
                byte[] parentInodeBytes = tx.readInode(parentInodeNum);
                int parentLinks = ExtReader.readUnsignedShort(26, parentInodeBytes);
                if (parentLinks > 2) {
                    FsUtils.writeShortLE(parentInodeBytes, 26, parentLinks - 1);
                    tx.writeInode(parentInodeNum, parentInodeBytes);
                }
            }
        } else if (fileType == 32768) {
            int oldLinks = ExtReader.readUnsignedShort(26, targetInodeBytes);
            if (oldLinks > 1) {
                FsUtils.writeShortLE(targetInodeBytes, 26, oldLinks - 1);
                setTimestamp(12, 132, tx.time, targetInodeBytes);
                tx.writeInode(targetInodeNum, targetInodeBytes);
            } else {
                checkNoXattr(targetInodeBytes);
                FileNode targetTree = tx.openData(targetInodeNum, targetInodeBytes);
                targetTree.setBlockAt(0L);
                targetTree.flush();
                
                tx.initInode(targetInodeNum, false, targetInodeBytes);
            }
        } else {
            Diagnostics.reject("only files and folders can be deleted");
            return;
        }
        
        tx.relinkEntry(parentInodeNum, targetNameBytes);
        tx.updateTimes(parentInodeNum);
        
        tx.flush();
    }
    
    public final void reopen() {
        VolumeProbe fresh = ExtReader.readExt4Superblock(device, partitionOffset);
        if (fresh instanceof VolumeOk) {
            superblockInfo = ((VolumeOk) fresh).superblock;
        } else if (fresh instanceof VolumeFailed) {
            throw new ReadException(((VolumeFailed) fresh).error);
        } else {
            throw Diagnostics.sneaky(new JournalException("reopen", "the volume no longer reads as ext: " + fresh));
        }
    }
    
    public final Ext4Node resolveFolder(List path) {
        Ext4Node current = superblockInfo.rootInode;
        
        for (String segment : (List<String>) path) {
            if (!current.isDirectory()) {
                Diagnostics.reject(Formatter.concat3("\"", current.name, "\" is not a folder"));
                return null;
            }
            
            ExtFileSystem fs = superblockInfo;
            long currentInode = current.inode;
            
            ArrayList entries = fs.listDirectory(currentInode);
            Pair foundEntry = null;
            
            for (Iterator it = entries.iterator(); it.hasNext(); ) {
                Object element = it.next();
                if (Equality.equalTo(((Pair) element).first, segment)) {
                    foundEntry = (Pair) element;
                    break;
                }
            }
            
            Ext4Node nextNode = null;
            if (foundEntry != null) {
                nextNode = fs.readInode(((Number) foundEntry.second).longValue(), (String) foundEntry.first);
            }
            
            if (nextNode == null) {
                Diagnostics.reject(Formatter.concat3("\"", segment, "\" is not there"));
                return null;
            }
            
            current = nextNode;
        }
        
        if (!current.isDirectory()) {
            Diagnostics.reject(Formatter.concat3("\"", current.name, "\" is not a folder"));
            return null;
        } else if ((current.flags & 2048) != 0) {
            Diagnostics.reject("the folder is encrypted");
            return null;
        } else {
            return current;
        }
    }
    
    public final void writeFile(List path, long offset, byte[] payload, Long requestedSize) throws InvalidFormatException, JournalException {
        if (path.isEmpty()) {
            Diagnostics.reject("the root folder is not a file");
            return;
        } else {
            Transaction tx = new Transaction(this);
            
            List subPath = ListUtils.withoutLast(path);
            Ext4Node parentNode = resolveFolder(subPath);
            String targetName = (String) ListUtils.lastOf(path);
            byte[] nameBytes = toNameBytes(targetName);
            
            EntryMatch entryMatch = tx.findFolderEntry(parentNode.inode, nameBytes);
            if (entryMatch == null) {
                throw new InvalidFormatException("\"" + ListUtils.lastOf(path) + "\" is not there");
            }
            
            long targetInodeNum = entryMatch.inode;
            byte[] targetInodeBytes = tx.readInode(targetInodeNum);
            
            int fileType = ExtReader.readUnsignedShort(0, targetInodeBytes) & 61440;
            if (fileType != 32768) {
                Diagnostics.reject("only a file's bytes can be written");
                return;
            } else {
                checkMutable(targetInodeBytes);
                
                int targetFlags = (int) ExtReader.readUnsignedInt32LE(32, targetInodeBytes);
                if ((targetFlags & 262144) != 0) {
                    Diagnostics.reject("the entry counts its blocks as huge_file");
                    return;
                } else {
                    long oldSize = readFileSize(targetInodeBytes);
                    long finalSize = (requestedSize != null) ? requestedSize.longValue() : Math.max(oldSize, offset + payload.length);
                    
                    FileNode targetTree = tx.openData(targetInodeNum, targetInodeBytes);
                    
                    long requiredBlocks = Math.max(finalSize, offset + payload.length);
                    long reqBlocks = Formatter.ceilDiv(requiredBlocks, (long) blockSize, 1L, (long) blockSize);
                    long maxBlocks;
                    if (targetTree instanceof ExtentTree) {
                        maxBlocks = 4294967295L;
                    } else {
                        // Direct, single, double and triple indirect block pointers.
                        long perBlock = blockSize / 4L;
                        long perBlockSquared = perBlock * perBlock;
                        maxBlocks = perBlockSquared * perBlock + (perBlock + 12L + perBlockSquared);
                    }
                    
                    if (reqBlocks > maxBlocks) {
                        Diagnostics.reject("the file would be larger than this volume's files can be");
                        return;
                    } else {
                        if (finalSize < oldSize) {
                            long cutBlock = Formatter.ceilDiv(finalSize, (long) blockSize, 1L, (long) blockSize);
                            targetTree.setBlockAt(cutBlock);
                        }
                        
                        EmojiCache buffers = new EmojiCache(targetTree, new TreeMap(), tx);
                        
                        FileNode currentTree = (FileNode) buffers.primary;
                        Transaction currentTx = (Transaction) buffers.tertiary;
                        TreeMap memoryBlocks = (TreeMap) buffers.secondary;
                        
                        if (finalSize < oldSize) {
                            buffers.clearRange(finalSize);
                        }
                        if (finalSize > oldSize || offset + payload.length > oldSize) {
                            buffers.clearRange(oldSize);
                        }
                        
                        int byteCursor = 0;
                        while (byteCursor < payload.length) {
                            long absolutePos = offset + byteCursor;
                            long targetBlockIdx = absolutePos / (long) blockSize;
                            int insideBlock = (int) (absolutePos % (long) blockSize);
                            
                            int room = blockSize - insideBlock;
                            int writeLen = Math.min(room, payload.length - byteCursor);
                            byte[] destBuffer;
                            
                            if (writeLen == blockSize) {
                                byte[] freshBuffer = new byte[blockSize];
                                memoryBlocks.put(targetBlockIdx, freshBuffer);
                                destBuffer = freshBuffer;
                            } else {
                                destBuffer = buffers.getBlock(targetBlockIdx);
                            }
                            
                            int sourceEnd = byteCursor + writeLen;
                            ArrayUtils.copyIntoRange(insideBlock, byteCursor, sourceEnd, payload, destBuffer);
                            byteCursor = sourceEnd;
                        }
                        
                        Set entrySet = memoryBlocks.entrySet();
                        Iterator mapIterator = entrySet.iterator();
                        
                        while (mapIterator.hasNext()) {
                            Map.Entry mapEntry = (Map.Entry) mapIterator.next();
                            long logicalBlock = ((Number) mapEntry.getKey()).longValue();
                            byte[] newBlockData = (byte[]) mapEntry.getValue();
                            
                            BlockMapping mapping = currentTree.getBlock(logicalBlock);
                            long physicalBlock = (mapping != null) ? mapping.physical : currentTx.allocateBlock(currentTx.goalBlock(targetInodeNum, currentTree, logicalBlock));
                            
                            if (mapping == null || mapping.unwritten) {
                                currentTree.setBlockRange(logicalBlock, physicalBlock);
                            }
                            
                            currentTx.putBlock(physicalBlock, newBlockData);
                            currentTx.dataBlocks.add(physicalBlock);
                        }
                        
                        targetTree.flush();
                        
                        if (finalSize > 2147483647L) {
                            tx.dirty = true;
                        }
                        
                        setFileSize(finalSize, targetInodeBytes);
                        setTimestamp(16, 136, tx.time, targetInodeBytes);
                        setTimestamp(12, 132, tx.time, targetInodeBytes);
                        
                        tx.writeInode(targetInodeNum, targetInodeBytes);
                        tx.flush();
                        return;
                    }
                }
            }
        }
    }
    
    public final void setTimestamp(int offLo, int offHi, long value, byte[] inode) {
        int buffer = inodeSize;
        if (offLo < 128) {
            // Fall through
        } else if (buffer <= 128 || offLo + 4 > 128 + ExtReader.readUnsignedShort(128, inode)) {
            return;
        }
        
        long sec = Math.floorDiv(value, 1000L);
        long ns = Math.floorMod(value, 1000L) * 1000000L;
        FsUtils.writeIntLE(sec & 4294967295L, offLo, inode);
        
        // The extra field holds two epoch bits and the nanoseconds, when the inode has room for it.
        if (buffer > 128 && offHi + 4 <= 128 + ExtReader.readUnsignedShort(128, inode)) {
            FsUtils.writeIntLE((ns << 2) | ((sec - (int) sec) >> 32 & 3L), offHi, inode);
        }
    }
    
    static {
        compatFeatures = MapUtils.mapOf(
                new Pair(64, "lazy_bg"), new Pair(256, "exclude_bitmap"), new Pair(1024, "fast_commit")
                );
        incompatFeatures = MapUtils.mapOf(
                new Pair(1, "compression"), new Pair(4, "needs_recovery"), new Pair(8, "journal_dev"),
                new Pair(16, "meta_bg"), new Pair(256, "mmp"), new Pair(1024, "ea_inode"),
                new Pair(4096, "dirdata"), new Pair(32768, "inline_data"), new Pair(65536, "encrypt"),
                new Pair(131072, "casefold")
                );
        readOnlyCompatFeatures = MapUtils.mapOf(
                new Pair(4, "btree_dir"), new Pair(128, "snapshot"), new Pair(256, "quota"),
                new Pair(512, "bigalloc"), new Pair(2048, "replica"), new Pair(4096, "read-only"),
                new Pair(8192, "project"), new Pair(16384, "shared_blocks"), new Pair(32768, "verity"),
                new Pair(65536, "orphan_present")
                );
        COMPAT_FEATURES = compatFeatures;
        INCOMPAT_FEATURES = incompatFeatures;
        READ_ONLY_COMPAT_FEATURES = readOnlyCompatFeatures;
        checksumSeedField = new FieldLocation(0, 32, true);
        inodeBitmapField = new FieldLocation(4, 36, true);
        blockBitmapField = new FieldLocation(0, 32, true);
        freeBlockCountField = new FieldLocation(12, 44, false);
        freeInodeCountField = new FieldLocation(14, 46, false);
        usedDirsField = new FieldLocation(16, 48, false);
        flagsField = new FieldLocation(18, -1, false);
        mtimeField = new FieldLocation(24, 56, false);
        wtimeField = new FieldLocation(26, 58, false);
        orphanField = new FieldLocation(28, 50, false);
        journalInodeFields = Lists.listOfAll(new Pair[]{
                new Pair(8, 140), new Pair(12, 132), new Pair(16, 136), new Pair(144, 148)
                });
        primeSizes = new long[]{3L, 5L, 7L};
    }
    
    public Ext4Volume(
            BlockDevice device,
            long partitionOffset,
            ActionCallback groupSource,
            ActionCallback clockSource,
            byte[] superblockBytes,
            ExtFileSystem superblockInfo,
            JournalSuperblock cache
    ) throws InvalidFormatException {
        this.device = device;
        this.partitionOffset = partitionOffset;
        this.groupSource = groupSource;
        this.clockSource = clockSource;
        this.cache = cache;
        this.superblockInfo = superblockInfo;
        this.superblockBytes = superblockBytes;
        
        int logShift = (int) ExtReader.readUnsignedInt32LE(24, superblockBytes);
        if (logShift < 0 || logShift > 6) {
            throw new InvalidFormatException("the block size is not one ext4 allows");
        }
        this.blockSize = 1024 << logShift;
        this.clusterSize = (int) ExtReader.readUnsignedInt32LE(92, superblockBytes);
        
        int incompatFlags = (int) ExtReader.readUnsignedInt32LE(96, superblockBytes);
        this.superFlags = (int) ExtReader.readUnsignedInt32LE(100, superblockBytes);
        
        this.hasExtendedTime = (incompatFlags & 128) != 0;
        long totalLow = ExtReader.readUnsignedInt32LE(4, superblockBytes);
        long totalHigh = hasExtendedTime ? (ExtReader.readUnsignedInt32LE(336, superblockBytes) << 32) : 0L;
        this.totalBlocks = totalHigh | totalLow;
        this.firstDataBlock = ExtReader.readUnsignedInt32LE(20, superblockBytes);
        
        this.blocksPerGroup = ExtReader.readUnsignedInt32LE(32, superblockBytes);
        this.inodesPerGroup = ExtReader.readUnsignedInt32LE(40, superblockBytes);
        if (blocksPerGroup == 0 || inodesPerGroup == 0) {
            throw new InvalidFormatException("the volume has an empty block group");
        }
        
        long metaBgVal = ExtReader.readUnsignedInt32LE(76, superblockBytes);
        boolean hasMetaBg = metaBgVal != 0;
        
        this.inodeSize = hasMetaBg ? ExtReader.readUnsignedShort(88, superblockBytes) : 128;
        long reservedGdtCount = hasMetaBg ? ExtReader.readUnsignedInt32LE(84, superblockBytes) : 11L;
        this.reservedGdtBlocks = reservedGdtCount;
        
        if (inodeSize < 128 || inodeSize > blockSize) {
            throw new InvalidFormatException("the inode size is not one ext4 allows");
        }
        this.descSize = hasExtendedTime ? ExtReader.readUnsignedShort(254, superblockBytes) : 32;
        if (descSize < 32 || descSize > blockSize) {
            throw new InvalidFormatException("the group descriptor size is not one ext4 allows");
        }
        this.groupCount = (totalBlocks - firstDataBlock + blocksPerGroup - 1) / blocksPerGroup;
        
        this.hasMetadataCsum = (superFlags & 1024) != 0;
        boolean trackQuotaLocal = hasMetadataCsum || (superFlags & 16) != 0;
        this.trackQuota = trackQuotaLocal;
        this.hasFiletype = (incompatFlags & 2) != 0;
        this.hasProjectQuota = (incompatFlags & 64) != 0;
        this.hasEncryptionFlag = (superFlags & 32) != 0;
        this.uuid = ArrayUtils.copyOfRange(superblockBytes, 104, 120);
        
        int hashSeedVal;
        if ((incompatFlags & 8192) != 0) {
            hashSeedVal = (int) ExtReader.readUnsignedInt32LE(624, superblockBytes);
        } else {
            hashSeedVal = BitUtils.computeCrc(uuid, -1, 12);
        }
        this.hashSeed = hashSeedVal;
        
        int rawHash = 0;
        if (inodeSize > 128) {
            int customHash = ExtReader.readUnsignedShort(350, superblockBytes);
            rawHash = customHash >= 4 ? customHash : 32;
        }
        int inodeExtraDiff = inodeSize - 128;
        this.defaultHashVersion = (rawHash > inodeExtraDiff) ? inodeExtraDiff : rawHash;
        
        long freeBlocksLow = ExtReader.readUnsignedInt32LE(8, superblockBytes);
        long freeBlocksHigh = hasExtendedTime ? (ExtReader.readUnsignedInt32LE(340, superblockBytes) << 32) : 0L;
        this.freeBlocksLimit = freeBlocksHigh | freeBlocksLow;
        
        this.blocksPerInodeTable = blockSize / descSize;
        this.inodeTableStart = ExtReader.readUnsignedShort(58, superblockBytes);
        this.inodeTableBlocks = Formatter.ceilDiv(groupCount, (long) blocksPerInodeTable, 1L, (long) blocksPerInodeTable);
        
        this.groupDescStart = ExtReader.readUnsignedShort(206, superblockBytes);
        this.journalBlocks = Formatter.ceilDiv(inodeSize * inodesPerGroup, (long) blockSize, 1L, (long) blockSize);
        this.maxDirEntries = (blockSize - 12) / 12;
        
        Transaction recordTx = new Transaction(this);
        for (long homeIndex = 0; homeIndex < groupCount; homeIndex++) {
            this.freeBlocks += recordTx.readInodeField(homeIndex, freeBlockCountField);
            this.freeInodes += recordTx.readInodeField(homeIndex, freeInodeCountField);
        }
    }
    
    public static final long blockLengthAt(Ext4Volume volume, long index) {
        if (index == volume.groupCount - 1) {
            return volume.totalBlocks - volume.blockToOffset(index);
        } else {
            return volume.blocksPerGroup;
        }
    }
}
