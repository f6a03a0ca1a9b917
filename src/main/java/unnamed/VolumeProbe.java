/*
 * What probing a partition for an ext2/3/4 superblock found: no ext magic (ProbeNoMatch), a
 * superblock refused with a reason (ProbeRejected), a volume (VolumeOk / ProbeMatch, holding the
 * ExtFileSystem) or a device read failure (VolumeFailed / ProbeReadError, holding the error).
 *
 * Its static methods are the mount pipeline: readDriveFacts asks a drive how it keeps written data
 * (write protection, SYNCHRONIZE CACHE, FUA, write cache); scan reads the drive's partition table
 * (GPT, falling back to its backup header, MBR with the extended chain, Apple partition map, or
 * none: one volume over the whole drive), lists every partition and opens each one's file system
 * as its reader (NTFS, exFAT, FAT12/16/32, ext2/3/4, HFS+/HFSX, APFS); openPartition and
 * openPartitionWithFacts do the same for a partition the cache holds open (an unlocked BitLocker
 * volume).
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public interface VolumeProbe {

    /** How many sectors a scan reads to recognise a file system: 4 KiB worth, at least one. */
    int PROBE_BYTES = 4096;

    /** The most logical partitions followed down an MBR extended chain. */
    int MAX_LOGICAL = 128;

    // ---- drive facts ----

    /**
     * Whether the drive is write-protected, honours SYNCHRONIZE CACHE (a flush that the drive
     * carried out), honours FUA (sector 0 written back unchanged with FUA completes) and reports
     * its write cache off. A write-protected drive is never written to.
     */
    static NtfsDriveFacts readDriveFacts(BlockDevice device) {
        EntryProtection protection = device.getProtection();
        boolean flushHonoured = device.flush() == FlushOk.INSTANCE;
        boolean fuaHonoured = false;
        if (protection != EntryProtection.PROTECTED) {
            ReadResult first = device.read(1, 0L);
            if (first instanceof SuccessResult) {
                fuaHonoured = device.writeInternal(0L, ((SuccessResult) first).data) instanceof WriteComplete;
            }
        }
        boolean writeCacheOff = device.getWriteCache() == ReportStatus.OFF;
        return new NtfsDriveFacts(protection, flushHonoured, fuaHonoured, writeCacheOff);
    }

    // ---- scanning a drive ----

    /**
     * Scans a drive: reads its partition table and opens every partition's file system. facts is
     * null for a read-only scan; with facts the volumes of a type in writable are checked for
     * writing. supported are the types that are opened at all (the default policy's when left
     * out: null, or empty with mask bit 4), forcedIndexes the partition indexes whose forcible features the user chose
     * to override, and showSystem whether EFI, reserved, recovery and BIOS boot partitions are
     * opened too (they are listed either way, and never written).
     */
    static VolumeScan scan(BlockDevice device, NtfsDriveFacts facts, Set supported, Set writable, Set forcedIndexes, Boolean showSystem, int mask) {
        // Kotlin's default mask: a defaulted (null) set of read types is the default policy's
        if (supported == null || (mask & 4) != 0 && supported.isEmpty()) {
            supported = FsPolicy.defaultPolicy.supportedTypes;
        }
        if (writable == null) {
            writable = Collections.emptySet();
        }
        if (forcedIndexes == null) {
            forcedIndexes = Collections.emptySet();
        }
        boolean system = showSystem != null && showSystem;

        PartitionTable table = readPartitionTable(device);
        ArrayList notes = new ArrayList();
        if (table.problem != null) {
            notes.add(table.problem);
        }
        ArrayList volumes = new ArrayList();
        ArrayList unsupported = new ArrayList();
        ArrayList partitions = new ArrayList();
        int sectorSize = device.sectorSize();

        for (Object item : table.partitions) {
            PartitionEntry entry = (PartitionEntry) item;
            PartitionType kind = GptPartitionTypes.typeOf(entry);
            String originalType = entry.originalType();
            long size = entry.sectorCount * sectorSize;
            if (kind == PartitionType.EXTENDED) {
                // the container of the logical partitions, listed through them
                continue;
            }
            if (kind == PartitionType.LINUX_SWAP || kind.isSystem() && !system) {
                partitions.add(new PartitionInfo(entry.index, size, kind, entry.name, null,
                        kind == PartitionType.LINUX_SWAP ? "swap space" : "system partition", originalType, entry.bootable));
                continue;
            }
            if (entry.startLba < 0L || entry.sectorCount <= 0L || entry.startLba + entry.sectorCount > device.sectorCount()) {
                partitions.add(new PartitionInfo(entry.index, size, kind, entry.name, null, "runs past the end of the drive", originalType, entry.bootable));
                notes.add("partition " + entry.index + " runs past the end of the drive");
                continue;
            }
            PartitionSlice source = new PartitionSlice(device, entry.startLba, entry.sectorCount);
            Object opened = openVolume(source, entry.index, entry.startLba, device, facts, supported, writable,
                    forcedIndexes.contains(entry.index), kind.isSystem(), table.style == PartitionStyle.APM);
            if (opened instanceof FoundVolume) {
                FoundVolume volume = (FoundVolume) opened;
                volumes.add(volume);
                partitions.add(new PartitionInfo(entry.index, size, kind, entry.name, volume.reader.type(), null, originalType, entry.bootable));
            } else {
                TextFieldConfig skipped = (TextFieldConfig) opened;
                unsupported.add(skipped);
                partitions.add(new PartitionInfo(entry.index, size, kind, entry.name, null, describe(skipped), originalType, entry.bootable));
            }
        }

        volumes.sort(new SortOrder(13));
        return new VolumeScan(volumes, unsupported, partitions, notes);
    }

    /**
     * Opens the volume on a partition the cache holds open (its sectors start at 0), read-only:
     * null when no supported file system is on it.
     */
    static VolumeEntry openPartition(PartitionSource source, int index, Set supported) {
        Object opened = openVolume(source, index, 0L, source, null, supported, Collections.emptySet(), false, false, false);
        return opened instanceof FoundVolume ? (FoundVolume) opened : null;
    }

    /** openPartition, checking the volume for writing with the drive facts when its type is writable. */
    static VolumeEntry openPartitionWithFacts(PartitionSource source, int index, NtfsDriveFacts facts, Set supported, Set writable) {
        Object opened = openVolume(source, index, 0L, source, facts, supported, writable, false, false, false);
        return opened instanceof FoundVolume ? (FoundVolume) opened : null;
    }

    /** The note a partition gets for a volume that was not opened. */
    static String describe(TextFieldConfig skipped) {
        switch (skipped.kind) {
            case ENCRYPTED:
                return skipped.encryptedApple ? "encrypted APFS volume" : "locked BitLocker volume";
            case READ_FAILED:
                return "could not be read";
            case PARTITION_TABLE:
                return "partition table";
            default:
                return "no supported file system";
        }
    }

    // ---- one volume ----

    /**
     * Recognises and opens the file system on source (a partition, addressed from 0): a FoundVolume,
     * or the TextFieldConfig saying why it was not opened. device and startLba are the drive and
     * the partition's first sector on it (BitLocker and the NTFS reader address the drive itself).
     */
    static Object openVolume(PartitionSource source, int index, long startLba, BlockDevice device, NtfsDriveFacts facts,
                             Set supported, Set writable, boolean forced, boolean system, boolean appleMap) {
        byte[] head = readHead(source);
        if (head == null) {
            return new TextFieldConfig(index, SkipReason.READ_FAILED, null, false, appleMap);
        }
        if (matches(head, 3, "-FVE-FS-")) {
            // BitLocker: reported locked, with the volume the unlock screen opens
            OpenResult result = BitLocker.open(device, new SectorIo(device, startLba, 1), startLba, source.getSectorCount());
            if (result instanceof LockedVolumeState) {
                return new TextFieldConfig(index, SkipReason.ENCRYPTED, ((LockedVolumeState) result).volume, false, appleMap);
            }
            return new TextFieldConfig(index, SkipReason.UNSUPPORTED, null, false, appleMap);
        }
        FsType type = detectType(head, source.getSectorSize());
        if (type == null || supported != null && !supported.contains(type)) {
            return new TextFieldConfig(index, SkipReason.UNSUPPORTED, null, false, appleMap);
        }
        boolean forWrite = facts != null && writable.contains(type);
        try {
            switch (type) {
                case NTFS:
                    return openNtfs(source, index, startLba, device, head, facts, forWrite, forced, system, appleMap);
                case EXFAT:
                    return openExFat(source, index, startLba, head, facts, forWrite, forced, system);
                case FAT12:
                case FAT16:
                case FAT32:
                    return openFat(source, index, startLba, head, facts, forWrite, forced, system);
                case EXT2:
                case EXT3:
                case EXT4:
                    return openExt(source, index, startLba, head, facts, forWrite, forced, system, appleMap);
                case HFS_PLUS:
                case HFSX:
                    return openHfs(source, index, startLba, head, facts, forWrite, forced, system);
                case APFS:
                    return openApfs(source, index, startLba, head, facts, forWrite, forced, system, appleMap);
                default:
                    return new TextFieldConfig(index, SkipReason.UNSUPPORTED, null, false, appleMap);
            }
        } catch (Exception e) {
            Logger2.warn("partition " + index + ": " + type + " volume could not be opened: " + e);
            return new TextFieldConfig(index, SkipReason.READ_FAILED, null, false, appleMap);
        }
    }

    /**
     * The file system whose signature the first bytes of a volume carry, or null: NTFS and exFAT
     * by their OEM names, FAT by a sane BIOS parameter block (the variant from its cluster count),
     * ext by the superblock magic at 1024, HFS+/HFSX by the volume header signature at 1024 and
     * APFS by the container superblock magic at 32.
     */
    static FsType detectType(byte[] head, int sectorSize) {
        if (matches(head, 3, "NTFS    ")) {
            return FsType.NTFS;
        }
        if (matches(head, 3, "EXFAT   ")) {
            return FsType.EXFAT;
        }
        if (matches(head, 32, "NXSB")) {
            return FsType.APFS;
        }
        if (head.length >= 1024 + 512) {
            if (u16le(head, 1024 + 56) == 0xEF53) {
                long compat = u32le(head, 1024 + 92);
                long incompat = u32le(head, 1024 + 96);
                long roCompat = u32le(head, 1024 + 100);
                // extents, 64bit, flex_bg ... or huge_file, dir_nlink, extra_isize, metadata_csum
                if ((incompat & 0x3e7c0L) != 0L || (roCompat & 0x678L) != 0L) {
                    return FsType.EXT4;
                }
                return (compat & 4L) != 0L ? FsType.EXT3 : FsType.EXT2;
            }
            if (matches(head, 1024, "H+")) {
                return FsType.HFS_PLUS;
            }
            if (matches(head, 1024, "HX")) {
                return FsType.HFSX;
            }
        }
        return fatVariant(head);
    }

    /** FAT12, FAT16 or FAT32 by the cluster count of a sane BPB (Microsoft's rule), or null. */
    static FsType fatVariant(byte[] b) {
        if (b.length < 512 || (b[510] & 0xff) != 0x55 || (b[511] & 0xff) != 0xAA) {
            return null;
        }
        int jump = b[0] & 0xff;
        if (jump != 0xEB && jump != 0xE9) {
            return null;
        }
        int bytesPerSector = u16le(b, 11);
        int sectorsPerCluster = b[13] & 0xff;
        int reserved = u16le(b, 14);
        int fats = b[16] & 0xff;
        int rootEntries = u16le(b, 17);
        long total = u16le(b, 19);
        if (total == 0L) {
            total = u32le(b, 32);
        }
        long fatSize = u16le(b, 22);
        if (fatSize == 0L) {
            fatSize = u32le(b, 36);
        }
        if (bytesPerSector < 512 || bytesPerSector > 4096 || Integer.bitCount(bytesPerSector) != 1
                || sectorsPerCluster == 0 || Integer.bitCount(sectorsPerCluster) != 1
                || reserved == 0 || fats == 0 || total == 0L || fatSize == 0L) {
            return null;
        }
        long rootSectors = ((long) rootEntries * 32L + bytesPerSector - 1) / bytesPerSector;
        long dataSectors = total - (reserved + fats * fatSize + rootSectors);
        if (dataSectors <= 0L) {
            return null;
        }
        long clusters = dataSectors / sectorsPerCluster;
        if (clusters < 4085L) {
            return FsType.FAT12;
        }
        return clusters < 65525L ? FsType.FAT16 : FsType.FAT32;
    }

    /**
     * The features that keep a volume from being written on this drive: a write-protected drive,
     * and a drive that neither flushes, honours FUA nor runs with its cache off.
     */
    static ArrayList driveFeatures(NtfsDriveFacts facts) {
        ArrayList features = new ArrayList();
        if (facts.writeProtect == EntryProtection.PROTECTED) {
            features.add(NtfsVolumeFeature.WRITE_PROTECTED);
        }
        if (!facts.flushHonoured && !facts.fuaHonoured && !facts.writeCacheOff) {
            features.add(NtfsVolumeFeature.NO_FLUSH);
        }
        return features;
    }

    /**
     * Builds the found volume. Features are only collected when the volume is checked for writing;
     * a forced volume drops the forcible ones (unclean state, no flush), the others stay.
     */
    static FoundVolume found(int index, long startLba, VolumeReader reader, DirtyFlag unclean, String label, ArrayList features,
                             boolean forWrite, boolean forced, boolean system, boolean replayable) {
        ArrayList kept = new ArrayList();
        boolean forcible = false;
        for (Object feature : features) {
            boolean isForcible = feature == NtfsVolumeFeature.DIRTY || feature == NtfsVolumeFeature.NO_FLUSH;
            forcible |= isForcible;
            if (!(forced && isForcible)) {
                kept.add(feature);
            }
        }
        if (system && forWrite) {
            kept.add(NtfsVolumeFeature.SYSTEM);
        }
        return new FoundVolume(index, startLba, reader, unclean, label == null ? "" : label.trim(), null,
                forWrite ? kept : Collections.emptyList(), forced && forWrite, forcible, system, replayable);
    }

    static Object openNtfs(PartitionSource source, int index, long startLba, BlockDevice device, byte[] head, NtfsDriveFacts facts,
                           boolean forWrite, boolean forced, boolean system, boolean appleMap) throws Exception {
        NtfsBootSector geometry = CommonHelpers.parseBootSector(Arrays.copyOf(head, 512));
        MountResult mount = AppUtilsKt.openNtfsRoot(device, startLba);
        if (!(mount instanceof MountedVolume)) {
            Logger2.warn("partition " + index + ": NTFS volume not mounted: " + mount);
            return new TextFieldConfig(index, SkipReason.READ_FAILED, null, false, appleMap);
        }
        MountedVolumeScopeWrapper root = ((MountedVolume) mount).root;
        // what keeps the volume from being written: the drive's and the volume's own (sector and
        // record size, unclean or hibernated, version, $LogFile and change journal state)
        ArrayList features = new ArrayList();
        if (forWrite) {
            for (Object issue : NtfsChecker.INSTANCE.checkVolume(new VariantHolder(0, root.volume, root.node), facts, Collections.emptySet())) {
                features.add(((FeatureIssue) issue).feature);
            }
        }
        NtfsFileSource reader = new NtfsFileSource(geometry, (MountedVolume) mount);
        // Windows left records in $LogFile to replay, and only the log's states keep the volume
        // from being written: the card offers to finish it (FinishTask)
        boolean replayable = features.contains(NtfsVolumeFeature.LOG_TAIL) && NtfsChecker.logStates.containsAll(features);
        FoundVolume found = found(index, startLba, reader, null, ntfsLabel(root.volume), features, forWrite, forced, system, replayable);
        if (!writeStoreFor(found, forWrite)) {
            return found;
        }
        // written through an NtfsWriter over the same volume and root folder the reads use
        NtfsWriter writer = new NtfsWriter(new VariantHolder(0, root.volume, root.node), (SectorIo) root.volume.store, NtfsPathFileSystem.CLOCK);
        return withStore(found, new NtfsRecordSource(writer, new NtfsPathFileSystem(new NtfsFileSystemHandle(reader), writer)));
    }

    /** The volume's label: the $VOLUME_NAME (0x60, UTF-16LE) of $Volume (record 3), "" without one. */
    static String ntfsLabel(NtfsSecureFile volume) {
        Object name = ListUtils.firstOrNull(volume.readRecordFile(3L).findAttributes("", 0x60));
        return name instanceof ResourceEntry ? new String(((ResourceEntry) name).data, StandardCharsets.UTF_16LE) : "";
    }

    static Object openFat(PartitionSource source, int index, long startLba, byte[] head, NtfsDriveFacts facts,
                          boolean forWrite, boolean forced, boolean system) throws Exception {
        byte[] boot = Arrays.copyOf(head, Math.max(512, source.getSectorSize()));
        BootSector bootSector = new BootSector(boot, 0L);
        byte[] fsInfo = null;
        if (bootSector.fatVariant == FatVariant.FAT32 && bootSector.fsInfoSector > 0) {
            fsInfo = readSectors(source, bootSector.fsInfoSector, 1);
        }
        FatVolume volume = new FatVolume(source, bootSector, boot, fsInfo);
        ArrayList features = forWrite ? driveFeatures(facts) : new ArrayList();
        // FAT16/32 keep a clean-shutdown bit in FAT entry 1; FatTable reads it as the dirty flag
        DirtyFlag unclean = fatDirty(source, bootSector) ? DirtyFlag.Dirty : null;
        if (unclean != null && forWrite) {
            features.add(NtfsVolumeFeature.DIRTY);
        }
        FatFileSource reader = new FatFileSource(volume);
        FoundVolume found = found(index, startLba, reader, unclean, volume.label, features, forWrite, forced, system, false);
        if (!writeStoreFor(found, forWrite)) {
            return found;
        }
        // written through a FatWriter over the same FatVolume the provider reads
        PathStore store = new PathStore(new StorageOperation(new FatWriter(volume, CurrentTimeMillis.INSTANCE), new FatFileSystemHandle(reader), 1));
        return withStore(found, store);
    }

    /** Whether a found volume gets its write store: checked for writing, and nothing keeps it from being written. */
    static boolean writeStoreFor(FoundVolume volume, boolean forWrite) {
        return forWrite && volume.readOnly.isEmpty();
    }

    /** The found volume with the store its writes go through. */
    static FoundVolume withStore(FoundVolume volume, VolumeStore store) {
        return new FoundVolume(volume.partitionNumber, volume.startSector, volume.reader, volume.unclean, volume.label, store,
                volume.readOnly, volume.forced, volume.forcible, volume.system, volume.replayable);
    }

    /** FAT16: bit 15 of FAT entry 1 clear; FAT32: bit 27 clear. FAT12 has no such bit. */
    static boolean fatDirty(PartitionSource source, BootSector bootSector) {
        if (bootSector.fatVariant == FatVariant.FAT12) {
            return false;
        }
        byte[] fat = readSectors(source, bootSector.reservedSectors, 1);
        if (fat == null) {
            return false;
        }
        if (bootSector.fatVariant == FatVariant.FAT16) {
            return (u16le(fat, 2) & 0x8000) == 0;
        }
        return (u32le(fat, 4) & 0x08000000L) == 0L;
    }

    static Object openExFat(PartitionSource source, int index, long startLba, byte[] b, NtfsDriveFacts facts,
                            boolean forWrite, boolean forced, boolean system) throws Exception {
        int bytesShift = b[108] & 0xff;
        int clusterShift = b[109] & 0xff;
        long volumeLength = u64le(b, 72);
        long fatOffset = u32le(b, 80);
        long fatLength = u32le(b, 84);
        long heapOffset = u32le(b, 88);
        long clusterCount = u32le(b, 92);
        long rootCluster = u32le(b, 96);
        long serial = u32le(b, 100);
        int volumeFlags = u16le(b, 106);
        int fats = b[110] & 0xff;
        if (bytesShift < 9 || bytesShift > 12 || clusterShift > 25 - bytesShift) {
            throw new NtfsException("exFAT boot sector: sector shift " + bytesShift + ", cluster shift " + clusterShift);
        }
        int bytesPerSector = 1 << bytesShift;
        int sectorsPerCluster = 1 << clusterShift;
        // the root directory names the allocation bitmap, the up-case table and the label
        ExfatLayout first = new ExfatLayout(volumeLength, u64le(b, 64), bytesPerSector, bytesShift, sectorsPerCluster, clusterShift,
                fatOffset, fatLength, heapOffset, clusterCount, rootCluster, fats, 0L, 0L, 0L, 0L, 0L, rootCluster, 0L);
        FatTable2 probe = new FatTable2(source, first, 0L);
        ArrayList<Long> rootChain = probe.collectChain(rootCluster);
        byte[] root = probe.readClusters(rootChain);
        long bitmapCluster = 0L, bitmapBytes = 0L, upcaseCluster = 0L, upcaseBytes = 0L;
        String label = "";
        long clusterBytes = (long) bytesPerSector * sectorsPerCluster;
        for (int at = 0; at + 32 <= root.length; at += 32) {
            int entryType = root[at] & 0xff;
            if (entryType == 0) {
                break;
            }
            if (entryType == 0x81 && bitmapCluster == 0L) {
                bitmapCluster = u32le(root, at + 20);
                bitmapBytes = u64le(root, at + 24);
            } else if (entryType == 0x82) {
                upcaseCluster = u32le(root, at + 20);
                upcaseBytes = u64le(root, at + 24);
            } else if (entryType == 0x83) {
                int count = Math.min(11, root[at + 1] & 0xff);
                label = new String(root, at + 2, count * 2, StandardCharsets.UTF_16LE);
            }
        }
        ExfatLayout layout = new ExfatLayout(volumeLength, u64le(b, 64), bytesPerSector, bytesShift, sectorsPerCluster, clusterShift,
                fatOffset, fatLength, heapOffset, clusterCount, rootCluster, fats, bitmapCluster,
                (bitmapBytes + clusterBytes - 1) / clusterBytes, bitmapBytes, upcaseCluster,
                (upcaseBytes + clusterBytes - 1) / clusterBytes, rootCluster, rootChain.size());
        FatTable2 table = new FatTable2(source, layout, 0L);
        ExFatVolume volume = new ExFatVolume(new DirectoryReader(table, serial, false));
        ArrayList features = forWrite ? driveFeatures(facts) : new ArrayList();
        // VolumeFlags bit 1: VolumeDirty
        DirtyFlag unclean = (volumeFlags & 2) != 0 ? DirtyFlag.Dirty : null;
        if (unclean != null && forWrite) {
            features.add(NtfsVolumeFeature.DIRTY);
        }
        FoundVolume found = found(index, startLba, volume, unclean, label, features, forWrite, forced, system, false);
        if (!writeStoreFor(found, forWrite)) {
            return found;
        }
        // written through an ExFatEditor over the same cluster table the provider reads
        return withStore(found, new PathStore(new StorageOperation(new ExFatEditor(table, CurrentTimeMillis.INSTANCE), volume, 0)));
    }

    static Object openExt(PartitionSource source, int index, long startLba, byte[] head, NtfsDriveFacts facts,
                          boolean forWrite, boolean forced, boolean system, boolean appleMap) throws Exception {
        VolumeProbe probe = ResultUtils.readExt4Superblock(source, 0L);
        if (!(probe instanceof VolumeOk)) {
            if (probe instanceof ProbeRejected) {
                Logger2.warn("partition " + index + ": ext volume refused: " + ((ProbeRejected) probe).reason);
                return new TextFieldConfig(index, SkipReason.UNSUPPORTED, null, false, appleMap);
            }
            return new TextFieldConfig(index, SkipReason.READ_FAILED, null, false, appleMap);
        }
        ExtFileSystem fs = ((VolumeOk) probe).volume;
        ExtFileSystemOps reader = new ExtFileSystemOps(new ValueSupplier(fs));
        // s_state at 58: bit 0 clean, bit 1 errors; needs_recovery (incompat 0x4) leaves a journal to replay
        int state = u16le(head, 1024 + 58);
        boolean needsRecovery = (u32le(head, 1024 + 96) & 4L) != 0L;
        DirtyFlag unclean = (state & 1) == 0 || (state & 2) != 0 || needsRecovery ? DirtyFlag.LinuxUnclean : null;
        ArrayList features = forWrite ? driveFeatures(facts) : new ArrayList();
        if (unclean != null && forWrite) {
            features.add(NtfsVolumeFeature.DIRTY);
        }
        // replayable is Windows' unfinished work (the card's "Finish for Windows"): never an ext volume's
        return found(index, startLba, reader, unclean, fs.label, features, forWrite, forced, system, false);
    }

    static Object openHfs(PartitionSource source, int index, long startLba, byte[] head, NtfsDriveFacts facts,
                          boolean forWrite, boolean forced, boolean system) throws Exception {
        byte[] header = Arrays.copyOfRange(head, 1024, 1024 + 512);
        HfsPlusReader volume = new HfsPlusReader(source, 0L, header);
        HfsFileSystemReader reader = new HfsFileSystemReader(new ValueSupplier(volume));
        boolean unclean = !volume.isUnmounted || volume.isInconsistent;
        ArrayList features = forWrite ? driveFeatures(facts) : new ArrayList();
        if (unclean && forWrite) {
            features.add(NtfsVolumeFeature.DIRTY);
        }
        String label = volume.rootFolder != null ? volume.rootFolder.name : "";
        return found(index, startLba, reader, unclean ? DirtyFlag.Dirty : null, label, features, forWrite, forced, system, false);
    }

    static Object openApfs(PartitionSource source, int index, long startLba, byte[] head, NtfsDriveFacts facts,
                           boolean forWrite, boolean forced, boolean system, boolean appleMap) throws Exception {
        OpenResult opened = ContainerOpener.open(source, 0L);
        if (!(opened instanceof OpenSuccess)) {
            Logger2.warn("partition " + index + ": APFS container not opened: " + opened);
            return new TextFieldConfig(index, SkipReason.READ_FAILED, null, false, appleMap);
        }
        ApfsContainer container = ((OpenSuccess) opened).container;
        VolumeConfig chosen = null;
        ArrayList others = new ArrayList();
        boolean anyEncrypted = false;
        for (Object item : container.volumes) {
            VolumeConfig volume = (VolumeConfig) item;
            if (volume.encrypted) {
                anyEncrypted = true;
            } else if (chosen == null) {
                chosen = volume;
            } else {
                others.add(volume);
            }
        }
        if (chosen == null) {
            return new TextFieldConfig(index, anyEncrypted ? SkipReason.ENCRYPTED : SkipReason.UNSUPPORTED, null, anyEncrypted, appleMap);
        }
        final VolumeInodeReader inodes = container.openVolume(chosen);
        ApfsFileSource reader = new ApfsFileSource(new ValueSupplier(inodes), others);
        ArrayList features = forWrite ? driveFeatures(facts) : new ArrayList();
        return found(index, startLba, reader, null, chosen.name, features, forWrite, forced, system, false);
    }

    // ---- the partition table ----

    /**
     * Reads the drive's partition table. A protective MBR leads to the GPT (the backup header at
     * the last sector replaces a damaged primary, with a note); a valid MBR gives its primary
     * partitions (1-4) and the logical ones of its extended chain (from 5); an Apple partition map
     * gives its data partitions; anything else is one volume over the whole drive (index 0).
     */
    static PartitionTable readPartitionTable(BlockDevice device) {
        int sectorSize = device.sectorSize();
        long sectors = device.sectorCount();
        ArrayList entries = new ArrayList();
        byte[] first = readSectors(device, 0L, 1);
        if (first == null) {
            return new PartitionTable(PartitionStyle.NONE, entries, "sector 0 could not be read", sectorSize, null);
        }
        if (first.length >= 4 && first[0] == 'E' && first[1] == 'R') {
            String problem = readApm(device, first, entries);
            if (!entries.isEmpty() || problem != null) {
                return new PartitionTable(PartitionStyle.APM, entries, problem, sectorSize, null);
            }
        }
        ParsedMbr mbr = ComposableLambdas.parseMbr(Arrays.copyOf(first, 512));
        // a volume boot record (a partitionless FAT, exFAT or NTFS drive) also ends in 55 AA
        boolean bootRecord = detectType(first, sectorSize) != null || matches(first, 3, "-FVE-FS-");
        if (mbr == null || !mbr.hasSignature || bootRecord) {
            entries.add(new PartitionEntry(0, 0L, sectors, null, null, "", false));
            return new PartitionTable(PartitionStyle.NONE, entries, null, sectorSize, null);
        }
        boolean protective = false;
        for (Object item : mbr.entries) {
            if (((MbrEntry) item).type == 0xEE) {
                protective = true;
            }
        }
        if (protective) {
            return new PartitionTable(PartitionStyle.GPT, entries, readGpt(device, entries), sectorSize, null);
        }
        PartitionContainer container = null;
        String problem = null;
        int slot = 0;
        for (Object item : mbr.entries) {
            slot++;
            MbrEntry entry = (MbrEntry) item;
            if (entry.isEmpty()) {
                continue;
            }
            entries.add(new PartitionEntry(slot, entry.start, entry.length, entry.type, null, "", entry.bootable));
            if ((entry.type == 0x05 || entry.type == 0x0F || entry.type == 0x85) && container == null) {
                container = new PartitionContainer(entry.start, entry.length);
                problem = readLogical(device, container, entries);
            }
        }
        return new PartitionTable(PartitionStyle.MBR, entries, problem, sectorSize, container);
    }

    /** Follows the EBR chain of an extended partition; logical partitions are numbered from 5. */
    static String readLogical(BlockDevice device, PartitionContainer container, ArrayList entries) {
        long ebr = container.startLba;
        HashSet seen = new HashSet();
        int number = 5;
        while (number < 5 + MAX_LOGICAL) {
            if (!seen.add(ebr) || ebr < container.startLba || ebr >= container.startLba + container.sectorCount) {
                return "extended partition chain loops or leaves its container at sector " + ebr;
            }
            byte[] sector = readSectors(device, ebr, 1);
            ParsedMbr table = sector != null ? ComposableLambdas.parseMbr(Arrays.copyOf(sector, 512)) : null;
            if (table == null || !table.hasSignature) {
                return "extended boot record at sector " + ebr + " could not be read";
            }
            MbrEntry logical = (MbrEntry) table.entries.get(0);
            MbrEntry link = (MbrEntry) table.entries.get(1);
            if (!logical.isEmpty()) {
                entries.add(new PartitionEntry(number++, ebr + logical.start, logical.length, logical.type, null, "", logical.bootable));
            }
            if (link.isEmpty()) {
                return null;
            }
            ebr = container.startLba + link.start;
        }
        return "more than " + MAX_LOGICAL + " logical partitions";
    }

    /** Reads the GPT (the backup when the primary is damaged) into entries; the problem, or null. */
    static String readGpt(BlockDevice device, ArrayList entries) {
        long last = device.sectorCount() - 1L;
        String primaryProblem = readGptAt(device, 1L, entries);
        if (primaryProblem == null) {
            return null;
        }
        entries.clear();
        String backupProblem = readGptAt(device, last, entries);
        if (backupProblem == null) {
            return "primary GPT " + primaryProblem + "; the backup GPT was used";
        }
        entries.clear();
        return "primary GPT " + primaryProblem + "; backup GPT " + backupProblem;
    }

    static String readGptAt(BlockDevice device, long lba, ArrayList entries) {
        byte[] sector = readSectors(device, lba, 1);
        if (sector == null) {
            return "header at sector " + lba + " could not be read";
        }
        GptHeaderInfo header = GptHeaders.parseHeader(sector);
        if (header == null) {
            return "header at sector " + lba + " has no EFI PART signature";
        }
        if (!header.crcValid) {
            return "header at sector " + lba + " fails its CRC";
        }
        if (header.entrySize != 128L || header.entryCount <= 0L || header.entryCount > 1024L) {
            return "header at sector " + lba + " has " + header.entryCount + " entries of " + header.entrySize + " bytes";
        }
        int bytes = (int) (header.entryCount * header.entrySize);
        byte[] array = readBytes(device, header.entriesLba, bytes);
        if (array == null) {
            return "entry array at sector " + header.entriesLba + " could not be read";
        }
        if (GptHeaders.crc32(Arrays.copyOf(array, bytes)) != header.entriesCrc) {
            return "entry array at sector " + header.entriesLba + " fails its CRC";
        }
        for (int i = 0; i < header.entryCount; i++) {
            GptEntryView entry = GptHeaders.readEntry(i, array);
            if (entry == null || entry.isUnused()) {
                continue;
            }
            // attribute bit 2: legacy BIOS bootable
            entries.add(new PartitionEntry(i + 1, entry.firstLba, entry.lastLba - entry.firstLba + 1L, null, entry.typeGuid,
                    entry.name, (entry.attributes & 4L) != 0L));
        }
        return null;
    }

    /**
     * Reads an Apple partition map (driver descriptor "ER" in block 0, entries "PM" from block 1)
     * into entries, leaving out the map itself, free space and void areas; the problem, or null.
     */
    static String readApm(BlockDevice device, byte[] first, ArrayList entries) {
        int sectorSize = device.sectorSize();
        int blockSize = u16be(first, 2);
        if (blockSize < 512 || Integer.bitCount(blockSize) != 1) {
            blockSize = 512;
        }
        byte[] firstEntry = readBytes(device, (long) blockSize / sectorSize, blockSize);
        if (firstEntry == null || firstEntry[0] != 'P' || firstEntry[1] != 'M') {
            return null;
        }
        long count = u32be(firstEntry, 4);
        if (count <= 0L || count > 256L) {
            return "Apple partition map with " + count + " entries";
        }
        ArrayList raw = new ArrayList();
        for (int number = 1; number <= count; number++) {
            byte[] block = readBytes(device, (long) number * blockSize / sectorSize, blockSize);
            if (block == null || block[0] != 'P' || block[1] != 'M') {
                return "Apple partition map entry " + number + " could not be read";
            }
            raw.add(new ApmEntry(number, cString(block, 16, 32), cString(block, 48, 32), u32be(block, 8), u32be(block, 12)));
        }
        ApplePartitionMap map = new ApplePartitionMap(blockSize, raw);
        for (Object item : map.filteredEntries()) {
            ApmEntry entry = (ApmEntry) item;
            long start = entry.startBlock * blockSize / sectorSize;
            long length = entry.blockCount * blockSize / sectorSize;
            entries.add(new PartitionEntry(entry.number, start, length, null, null, entry.type, false));
        }
        return null;
    }

    // ---- reading ----

    /** The first PROBE_BYTES of a volume (fewer when it is smaller), or null when unreadable. */
    static byte[] readHead(BlockDevice source) {
        int sectorSize = source.getSectorSize();
        long count = Math.min(Math.max(1, PROBE_BYTES / sectorSize), source.getSectorCount());
        if (count <= 0L) {
            return null;
        }
        byte[] data = readSectors(source, 0L, (int) count);
        if (data == null) {
            return null;
        }
        return data.length >= PROBE_BYTES ? data : Arrays.copyOf(data, PROBE_BYTES);
    }

    /** count sectors from lba, or null on a device error. */
    static byte[] readSectors(BlockDevice device, long lba, int count) {
        ReadResult result = device.read(count, lba);
        if (result instanceof SuccessResult) {
            return ((SuccessResult) result).data;
        }
        if (result instanceof ReadFailure) {
            Logger2.warn("read of " + count + " sectors at " + lba + " failed: " + ((ReadFailure) result).error);
        }
        return null;
    }

    /** length bytes from the start of sector lba, or null on a device error. */
    static byte[] readBytes(BlockDevice device, long lba, int length) {
        int sectorSize = device.getSectorSize();
        int count = (length + sectorSize - 1) / sectorSize;
        byte[] data = readSectors(device, lba, Math.max(1, count));
        return data == null ? null : Arrays.copyOf(data, length);
    }

    static boolean matches(byte[] data, int offset, String ascii) {
        if (data.length < offset + ascii.length()) {
            return false;
        }
        for (int i = 0; i < ascii.length(); i++) {
            if (data[offset + i] != (byte) ascii.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    static String cString(byte[] data, int offset, int length) {
        int end = offset;
        while (end < offset + length && data[end] != 0) {
            end++;
        }
        return new String(data, offset, end - offset, StandardCharsets.US_ASCII);
    }

    static int u16le(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
    }

    static long u32le(byte[] b, int at) {
        return (long) u16le(b, at) | (long) u16le(b, at + 2) << 16;
    }

    static long u64le(byte[] b, int at) {
        return u32le(b, at) | u32le(b, at + 4) << 32;
    }

    static int u16be(byte[] b, int at) {
        return (b[at] & 0xff) << 8 | (b[at + 1] & 0xff);
    }

    static long u32be(byte[] b, int at) {
        return (long) u16be(b, at) << 16 | u16be(b, at + 2);
    }
}
