/*
 * Changes a FAT12, FAT16 or FAT32 volume in place by editing directory slots, FAT links and data
 * sectors through the volume's read and write calls. Each public operation resolves a folder path
 * into an in-memory directory image and checks names and free space. Only then does it call
 * ensureWritable and start writing, so a refused request leaves the medium untouched. Allocation
 * shares the nextFreeHint field: taking clusters moves it forward and freeing moves it back. Data
 * and FAT links are flushed before the entry that refers to them is written.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

/**
 * Writes to a FAT12, FAT16 or FAT32 volume: creates files and folders, writes and truncates files, and moves,
 * renames and deletes entries.
 */
public final class FatWriter {

    // Byte offset of each of the 13 name characters inside a 32-byte long-name slot.
    public static final int[] NAME_OFFSETS = {1, 3, 5, 7, 9, 14, 16, 18, 20, 22, 24, 28, 30};

    // True once the volume state bit and the FSInfo hints have been reset ahead of the first write.
    public boolean dirty;

    /**
     * Everything below except writable and nextFreeHint is fixed at construction; directory
     * contents live in each VolumeWriter's buffer.
     */
    public final FatVolume volume;
    /** volume under the directory writer's name. */
    public final FatVolume device;
    /**
     * clock.get() must return a Number holding epoch milliseconds, since createEntry and
     * updateEntryMeta cast it that way.
     */
    public final ActionCallback clock;
    public final BootSector bootSector;
    public final FatTable fat;
    /**
     * endOfChainMarker and setFatMirrorFlag branch on this value's ordinal, so they depend on the
     * declaration order of FatVariant.
     */
    public final FatVariant fatType;
    public final boolean isFat32;
    public final int clusterBytes;
    public final int sectorBytes;
    /** sectorBytes under the directory writer's name. */
    public final int sectorSize;
    public final int sectorsPerCluster;

    // Where the next search for a free cluster starts.
    public long nextFreeHint;

    // The last cluster allocateClusters took, the FSInfo next-free hint unmount records; null
    // (unknown) until something is allocated.
    public Long lastAllocated;

    /**
     * Build a writer over a FAT volume, reading the volume-wide values from its boot sector.
     *
     * @param volume the volume to write to
     * @param clock  returns the current time in epoch milliseconds, used to stamp written entries
     */
    public FatWriter(FatVolume volume, ActionCallback clock) {

        this.volume = volume;
        this.device = volume;
        this.clock = clock;
        this.bootSector = volume.bootSector;
        this.fat = volume.fatTable;
        this.fatType = bootSector.fatVariant;
        this.isFat32 = fatType == FatVariant.FAT32;

        int sectors = bootSector.sectorsPerCluster;
        int bytesPerSector = bootSector.bytesPerSector;
        // The product is formed as a long and cast back; for example, 8 sectors of 512 bytes give
        // a cluster size of 4096 bytes.
        this.clusterBytes = (int) ((long) sectors * bytesPerSector);
        this.sectorBytes = bytesPerSector;
        this.sectorSize = bytesPerSector;
        this.sectorsPerCluster = sectors;
        // Cluster 2 is the lowest number that clusterToSector and followChain treat as data, so
        // the first free-cluster search starts there.
        this.nextFreeHint = 2;

    }

    // The name rules, checked before anything reads the medium.
    public static void validateName(String name) {

        String failure;

        // Checks run in order and only the first failure is reported; the length limit counts Java
        // chars, the same UTF-16 units the long-name slots store two bytes apiece.
        if (name.length() == 0)
            failure = "the name is empty";
        else if (name.length() > 255)
            failure = "the name is longer than 255 characters";
        else if (name.equals(".") || name.equals(".."))
            failure = name + " is not a name";
        else {

            failure = null;

            for (int i = 0; i < name.length(); ++i) {

                char c = name.charAt(i);

                // Any char below the space (codes 0 to 31) or any of the nine listed characters
                // rejects the name, and the loop stops at the first one found.
                if (c < ' ' || StringUtils.containsChar("\"*/:<>?\\|", c)) {

                    failure = "the name holds a character FAT forbids";

                    break;

                }

            }

            // Trailing spaces and dots are tested only after every character has passed; for
            // example, "a." and "b " both fail here.
            if (failure == null && (StringUtils.endsWithChar(name, ' ') ||
                    StringUtils.endsWithChar(name, '.')))
                failure = "the name ends in a space or a dot";

        }

        if (failure != null)
            fail(failure);

    }

    // The long-name slots, when the short name does not spell the name exactly, followed by the short entry.
    public static byte[] buildShortEntries(String name, byte[] shortName, byte[] entryRecord) {

        // Bytes 0 to 7 of the 11-byte short name hold the base and bytes 8 to 10 the extension,
        // each padded with spaces that are trimmed here.
        String base = StringUtils.trimTrailing(new String(shortName, 0, 8, NameCharsets.SHORT_NAME),
                ' ');
        String ext = StringUtils.trimTrailing(new String(shortName, 8, 3, NameCharsets.SHORT_NAME),
                ' ');

        int longNameEntries;

        // Long-name slots are skipped only when base.ext (or base alone) equals the name exactly,
        // case included. So "README.TXT" needs none while "readme.txt" needs one. Otherwise there
        // is one slot per 13 chars, rounded up: 14 chars give (14 + 12) / 13 = 2.
        if (Objects2.equals(name, ext.length() != 0 ? base + "." + ext : base))
            longNameEntries = 0;
        else
            longNameEntries = (name.length() + 12) / 13;

        // Long-name slots come first and the short entry last, 32 bytes each.
        byte[] block = new byte[(longNameEntries + 1) * 32];
        byte[] record = Arrays.copyOf(shortName, 32);

        // Checksum of the 11 short-name bytes: a rotate-right sum stored in every long-name slot.
        int sum = 0;

        for (int i = 0; i < 11; ) {

            int k = i++;
            // Example: with sum 3 and byte 65, the step gives (1 << 7) + 1 + 65 = 194; the mask
            // keeps the sum within one byte.
            sum = (((sum & 1) << 7) + (sum >>> 1) + (record[k] & 255)) & 255;

        }

        for (int k = 0; k < longNameEntries; k++) {

            // Slots are stored from the last part of the name to the first. With two slots, k = 0
            // gets sequence 2 (written as 66 with the marker) and holds chars 13 to 25. Then k = 1
            // gets sequence 1 and holds chars 0 to 12.
            int sequence = longNameEntries - k;
            int offset = k * 32;
            // The first slot carries the last-part marker.
            byte b2;
            if (k == 0)
                b2 = (byte) 64;
            else
                b2 = 0;
            block[offset] = (byte) (sequence | b2);
            // Attribute 15 marks a long-name slot, the same test collectShortNames applies; byte
            // 13 holds the checksum that ties the slot to its short entry.
            block[offset + 11] = 15;
            block[offset + 13] = (byte) sum;
            // Characters past the end of the name get one 0 terminator, then 0xFFFF padding.
            int q = 0;

            for (int o = 0; q < NAME_OFFSETS.length; ) {

                int at = NAME_OFFSETS[q];
                ++q;
                // nameIdx is the position in the whole name of this slot's o-th char, since each
                // slot covers 13 chars starting at (sequence - 1) * 13.
                int nameIdx = o++ + (sequence - 1) * 13;
                int value;

                if (nameIdx < name.length())
                    value = (int) name.charAt(nameIdx);
                else if (nameIdx == name.length())
                    value = 0;
                else
                    value = 65535;

                ByteArrays.writeLeShort(block, offset + at, value);

            }

        }

        // The final slot takes the entry record, and the generated short name is then written over
        // its first 11 bytes.
        ArrayUtils.copyBytes(longNameEntries * 32, 0, 12, entryRecord, block);
        ArrayUtils.copyBytesInto(longNameEntries * 32, 0, 11, shortName, block);

        return block;

    }

    // The start of the first run of count deleted slots before end, or null when there is none.
    public static Integer findFreeSlot(byte[] buffer, int end, int count) {

        int run = 0;
        int offset = 0;

        // Only whole slots below end are scanned; callers pass the offset of the end marker, so
        // deleted slots beyond it are never reported.
        while (offset + 32 <= end) {

            // A first byte of 229 marks a deleted slot; any other slot resets the run to zero.
            if ((buffer[offset] & 255) == 229) {

                ++run;

            } else
                run = 0;

            if (run == count)
                return (int) ((offset - (count - 1) * 32));

            offset = offset + 32;

        }

        return null;

    }

    // Throws a WriteFailure with the given message.
    public static void fail(String message) {

        try {
            // The exception passes through rethrow, which lets it leave unchanged without a throws
            // clause; callers treat fail as never returning.
            throw new FatFsException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // The raw 11-byte short names of the live entries in a directory.
    public static HashSet<String> collectShortNames(VolumeWriter dir) {

        HashSet<String> names = new HashSet<>();
        int offset = 0;

        while (true) {

            int next = offset + 32;
            byte[] bytes = (byte[]) dir.buffer;

            if (next > bytes.length)
                return names;

            int first = bytes[offset] & 0xff;

            // A slot starting with 0 ends the directory, so nothing after it is collected.
            if (first == 0)
                break;

            // Low six attribute bits equal to 15 mark a long-name slot. These slots and deleted
            // ones are left out, leaving only the names ShortNameGenerator must avoid.
            boolean longName = (bytes[offset + 11] & 0x3f) == 15;

            if (first != 229 && !longName)
                names.add(new String(bytes, offset, 11, NameCharsets.SHORT_NAME));

            offset = next;

        }

        return names;

    }

    // Rewrite a file's short entry with its first cluster, size, archive bit and modification stamp.
    public void updateEntryMeta(OpenFile file, long firstCluster, long sizeBytes) {

        // entry.offset is the short entry's position in the directory buffer, so only that 32-byte
        // slot is copied, changed and written back.
        int slotPos = ((DirectoryEntry) file.entry).offset;
        VolumeWriter dir = (VolumeWriter) file.directory;

        byte[] slot = ArrayUtils.copyOfRange((byte[]) dir.buffer, slotPos, slotPos + 32);

        // Offset 0 is passed because slot is a standalone 32-byte copy, not the whole directory.
        setFirstCluster(firstCluster, 0, slot);

        // The size goes to offset 28 as 32 bits; writeFileData refuses sizes above 4294967295, so
        // the int cast keeps every bit.
        ByteBuffer.wrap(slot).order(ByteOrder.LITTLE_ENDIAN).putInt(28, (int) sizeBytes);

        // 0x20 is the archive attribute, set on every update.
        slot[11] |= 0x20;

        long nowMillis = ((Number) clock.get()).longValue();
        DosDateTime ts = ForgeSupport.toDosDateTime(nowMillis);
        int modDate = ts.date;

        // The date goes to offsets 18 and 24 and the time to 22; the creation stamp in bytes 13 to
        // 17 keeps its old value.
        ByteArrays.writeLeShort(slot, 18, modDate);
        ByteArrays.writeLeShort(slot, 22, ts.time);
        ByteArrays.writeLeShort(slot, 24, modDate);

        // The slot goes into the directory image, and then the directory and the device are
        // flushed.
        dir.writeBytes(slotPos, slot);

        dir.flush();

        flushVolume();

    }

    /**
     * Write bytes into a file at an offset, growing it when needed; a gap before the offset is filled with
     * zeros.
     */
    public void writeFileData(OpenFile file, long offset, byte[] data) {

        DirectoryEntry entry = (DirectoryEntry) file.entry;
        List chain = (List) file.clusters;
        long current = entry.sizeBytes;
        // Writing never shrinks a file. A 5000-byte file written with 100 bytes at offset 0 keeps
        // size 5000, while 100 bytes at offset 6000 make it 6100.
        long newSize = Math.max(current, offset + data.length);

        // This is the largest value the 32-bit size field at offset 28 can hold.
        if (newSize > 4294967295L)
            fail("FAT holds files only under 4 GiB");

        // Gives the clusters newSize needs minus those the chain already has; a chain that is
        // already long enough gives a negative count, clamped to 0 below.
        long missing = Formatter2.roundUpDiv(newSize, clusterBytes, 1, clusterBytes) - chain.size();

        if (missing < 0)
            missing = 0;

        // Space is checked before ensureWritable, so a write that cannot fit fails before anything
        // on the medium changes.
        if (!hasFreeClusters(fat, missing))
            fail("not enough free space");

        ensureWritable();

        List grown = extendChain(chain, missing);

        // Writing past the end leaves a hole, whose bytes from current up to offset are zeroed
        // from one buffer of at most 1 MiB.
        if (offset > current) {

            long gap = offset - current;
            byte[] zeros = new byte[(int) Math.min(gap, 1048576L)];

            fillClusters(grown, current, gap, new DataBlockFunction(2, zeros));

        }

        // The data lands in the chain as grown to cover newSize, after any zeroed gap.
        fillClusters(grown, offset, data.length, new DataBlockFunction(3, data));

        // Links made by extendChain are flushed after the data sectors and before the entry names
        // the chain.
        fat.flush();
        flushVolume();

        // An empty file has no chain, so its first write gives the entry a first cluster here; if
        // nothing was allocated, the entry keeps cluster 0.
        Long anchor = (Long) ListUtils.firstOrNull(grown);
        updateEntryMeta(file, anchor != null ? anchor.longValue() : 0, newSize);

    }

    // Update the FAT32 FSInfo free count and next-free hint; null stands for "unknown" (0xFFFFFFFF).
    public void writeFsInfo(Long knownFreeClusters, Long nextFreeHint) {

        // FSInfo is handled only on FAT32, and a zero sector number means the volume has none.
        if (!isFat32 || bootSector.fsInfoSector == 0)
            return;

        // fsInfoSector counts from the partition start, so the partition offset is added.
        long sector = bootSector.partitionStart + bootSector.fsInfoSector;
        byte[] bytes = volume.readBytes(1, sector, "read FSInfo");
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);

        // Both signature words must match; otherwise nothing is written.
        if (buffer.getInt(0) != 1096897106 || buffer.getInt(484) != 1631679090)
            return;

        // The free count sits at offset 488 and the hint at 492, both little-endian 32-bit.
        // Casting 4294967295 to int writes all bits set.
        buffer.putInt(488,
                (int) (knownFreeClusters != null ? (long) knownFreeClusters : 4294967295L));

        long hint;

        // A hint outside the data clusters is written as unknown.
        boolean hintInRange = false;

        if (nextFreeHint != null) {

            long c = (nextFreeHint);
            // Data clusters run from 2 to clusterCount + 1; with clusterCount 1000, a hint of 1001
            // is kept and 1002 is written as unknown.
            hintInRange = c >= 2 && c < bootSector.clusterCount + 2;

        }

        if (hintInRange)
            hint = (nextFreeHint);
        else
            hint = 4294967295L;

        buffer.putInt(492, (int) hint);

        volume.writeBytes(sector, "write FSInfo", bytes);

    }

    // Write the bytes the slice supplies over [offset, offset + length) of a file's cluster chain, in pieces
    // of at most 1 MiB, keeping the untouched parts of partly written sectors.
    public void fillClusters(List<Long> chain, long offset, long length, Action2 slice) {

        // end is exclusive, and pos walks from offset to end across the parts in order.
        long end = offset + length;
        ArrayList parts = Objects2.toArrayList(chain);
        long pos = offset;

        for (int index = 0; index < parts.size(); index++) {

            DirectoryEntry2 part = (DirectoryEntry2) parts.get(index);
            // Each part is addressed as clusterCount consecutive clusters from startCluster,
            // covering file bytes from logicalIndex * clusterBytes up to segmentEnd0.
            long segmentStart0 = part.logicalIndex * (long) clusterBytes;
            long segmentEnd0 = part.clusterCount * (long) clusterBytes + segmentStart0;
            int want;

            for (; pos < end && pos < segmentEnd0; pos += want) {

                // A piece stops at the end of the range, the end of the part or 1 MiB, whichever
                // comes first.
                want = (int) Math.min(end - pos, Math.min(segmentEnd0 - pos, 1048576L));

                long relative = pos - segmentStart0;
                // The slice gets the position relative to offset, so it indexes its own source,
                // the data array or the zero buffer.
                byte[] bytes = (byte[]) slice.slice(pos - offset, want);

                long sector = relative / sectorBytes + clusterToSector(part.startCluster);
                // Example with 512-byte sectors: relative 1124 gives sector 2 of the part and skip
                // 100. A 200-byte piece then needs count = (200 + 100 + 511) / 512 = 1 sector.
                int skip = (int) (relative % sectorBytes);
                int count = (bytes.length + skip + sectorBytes - 1) / sectorBytes;
                byte[] image = new byte[count * sectorBytes];

                // The write covers whole sectors, so the first and last sector are read back first.
                if (skip != 0) {

                    byte[] before = volume.readBytes(1, sector, "read file");
                    ArrayUtils.copyBytes(0, 0, 14, before, image);

                }

                // The last sector is read only when the piece ends inside it and it differs from
                // the first sector already read. In the example above, count is 1 and skip is 100,
                // so the first read already holds it.
                if ((skip + bytes.length) % sectorBytes != 0 && (count > 1 || skip == 0)) {

                    byte[] after = volume.readBytes(1, count + sector - 1, "read file");
                    ArrayUtils.copyBytes((count - 1) * sectorBytes, 0, 12, after, image);

                }

                // The new bytes go over the image at skip, keeping the bytes read back around
                // them, and then whole sectors are written.
                ArrayUtils.copyBytes(skip, 0, 12, bytes, image);
                volume.writeBytes(sector, "write file", image);

            }

            // Later parts lie wholly beyond end, so the walk stops once the range is done.
            if (pos >= end)
                return;

        }

        // Reaching here means the chain ends before end, so part of the range had no cluster to go
        // to.
        if (pos < end)
            throw new IllegalStateException(
                    Strings.describeRange(pos, "the allocation ends at ", ", before ").append(end).toString());

    }

    /**
     * Create a new file or folder in {@code parentPath}; a folder gets its one cluster and its {@code .} and
     * {@code ..} entries right away.
     */
    public EntryResult createEntry(List<String> parentPath, String name, boolean isFolder) {

        // Name, path, collision and space checks all run before ensureWritable, so a refused
        // create leaves the medium as it was.
        validateName(name);

        VolumeWriter parent = resolveDirectory(parentPath);

        // -1 matches no entry offset, so every existing entry is compared.
        checkNameUnused(parent, name, -1);

        // The short name is chosen against the raw short names already in the folder.
        byte[] shortName = ShortNameGenerator.generateShortName(name, collectShortNames(parent));
        // 16 is the directory attribute and 32 the archive attribute.
        int attributes = isFolder ? 16 : 32;

        long nowMillis = ((Number) clock.get()).longValue();
        byte[] record = new byte[32];

        ArrayUtils.copyBytesInto(0, 0, 11, shortName, record);

        record[11] = (byte) attributes;

        DosDateTime ts = ForgeSupport.toDosDateTime(nowMillis);
        // Creation hundredths, time and date go to offsets 13, 14 and 16. Offsets 18 and 24 take
        // the same date and 22 the same time, so all stamps agree.
        record[13] = (byte) ts.hundredths;
        int time = ts.time;
        ByteArrays.writeLeShort(record, 14, time);
        int date = ts.date;
        ByteArrays.writeLeShort(record, 16, date);
        ByteArrays.writeLeShort(record, 18, date);
        ByteArrays.writeLeShort(record, 22, time);
        ByteArrays.writeLeShort(record, 24, date);

        // New entries start at cluster 0; a file gets clusters on its first write, and a folder
        // gets its cluster further down.
        setFirstCluster(0, 0, record);

        byte[] block = buildShortEntries(name, shortName, record);
        int blockSize = block.length;

        // A folder needs one extra cluster for its own contents, on top of any clusters the parent
        // needs to grow for the new slots.
        long freeNeeded = clustersNeededForSlots(parent, blockSize / 32) + (isFolder ? 1 : 0);

        if (!hasFreeClusters(fat, freeNeeded))
            fail("not enough free space");

        ensureWritable();

        // Returns an offset into the parent's buffer where all blockSize / 32 slots fit, growing
        // the parent first when needed.
        int slot = ensureDirSlots(parent, blockSize / 32);

        if (isFolder) {

            // Takes exactly one cluster from nextFreeHint and moves the hint past it.
            long cluster = ((Number) ListUtils.single(allocateClusters(1, nextFreeHint))).longValue();
            long sector = clusterToSector(cluster);
            long parentStart = parent.blockId;
            byte[] first = new byte[clusterBytes];
            // This is the new short entry, which supplies the attributes and stamps copied into
            // the . and .. entries.
            byte[] dotOrDotDot = ArrayUtils.copyOfRange(block, block.length - 32, block.length);
            // A ".." pointing at the root stores cluster 0.
            long parentCluster = parentStart == (isFat32 ? bootSector.rootCluster : 0) ? 0 : parentStart;
            // Slot 0 becomes . pointing at the folder itself, and slot 1 becomes .. pointing at
            // the parent.
            Iterator iterator = CollectionUtils.listOfVarargs(new Long[]{cluster, parentCluster}).iterator();
            int index = 0;

            while (iterator.hasNext()) {

                long target = ((Number) iterator.next()).longValue();
                int at = index * 32;

                ArrayUtils.copyBytes(at, 0, 12, dotOrDotDot, first);

                for (int k = 0; k < 11; k++)
                    first[at + k] = (byte) 32;

                // One dot for the first entry, two for the second.
                for (int k = 0; k <= index; k++)
                    first[at + k] = (byte) 46;

                setFirstCluster(target, at, first);

                index++;

            }

            // The whole cluster is written, so every slot after .. is zero and ends the folder.
            volume.writeBytes(sector, "write directory", first);
            // The cluster is marked as a one-cluster chain and flushed before the parent entry
            // names it.
            fat.setNextCluster(cluster, endOfChainMarker());
            fat.flush();
            flushVolume();

            // Only at this point does the short entry in the block record the folder's cluster.
            setFirstCluster(cluster, block.length - 32, block);

        }

        // The parent entry is written last, so it never refers to a cluster that is not yet set
        // up.
        writeEntryBytes(parent, slot, block);

        return new EntryResult(name);

    }

    // Find count distinct free clusters from the hint on; the hint then points past the last one.
    public ArrayList<Long> allocateClusters(long count, long hint) {

        ArrayList<Long> result = new ArrayList<>();
        HashSet<Long> seen = new HashSet<>();
        long position = hint;

        while (result.size() < count) {

            // Each cluster is taken at most once; no result or a repeated cluster means too few
            // are free, and the call fails.
            Long spot = fat.findFreeCluster(position);
            if (spot == null || !seen.add(spot))
                fail("not enough free space");

            result.add(spot);
            // The next search starts after the cluster just taken: from hint 2, finding 5 and then
            // 9 leaves nextFreeHint at 10.
            position = spot + 1;

        }

        nextFreeHint = position;
        if (!result.isEmpty())
            lastAllocated = result.get(result.size() - 1);

        return result;

    }

    // The chain a start cluster leads to, up to the end-of-chain mark - at most the cluster count, so a link
    // pointing back can neither loop nor grow forever.
    public ArrayList<Long> followChain(long start, String what) {

        ArrayList<Long> chain = new ArrayList<>();

        // The walk fails when a link leaves the data range 2 to clusterCount + 1, or when
        // clusterCount clusters are collected without an end mark.
        for (long c = start; c >= 2 && c < bootSector.clusterCount + 2 &&
                chain.size() < bootSector.clusterCount; ) {

            chain.add(c);
            c = fat.nextCluster(c);
            // Any value from fat.endOfChain upward ends the chain, and the cluster holding it is
            // already in the list.
            if (c >= fat.endOfChain)
                return chain;

        }

        fail("the clusters of " + what + " cannot be followed");
        throw null;

    }

    // The directory at a cluster chain, read whole.
    public VolumeWriter readDirectory(long start) {

        // The buffer joins the chain's clusters in chain order, so a slot offset maps to cluster
        // offset / clusterBytes.
        ArrayList chain = fat.readChain(start, null, "read directory");
        byte[] buffer = new byte[chain.size() * clusterBytes];
        int index = 0;

        for (Object cluster : chain) {

            long sector = clusterToSector(((Number) cluster).longValue());
            byte[] contents = volume.readBytes(sectorsPerCluster, sector, "read directory");
            ArrayUtils.copyBytes(index * clusterBytes, 0, 12, contents, buffer);

            index++;

        }

        // start becomes blockId, and the chain becomes the store that ensureDirSlots extends.
        return new VolumeWriter(this, start, new ArrayList(chain), buffer);

    }

    // The clusters the slots need beyond those the folder already has; a FAT12/16 root cannot grow.
    public long clustersNeededForSlots(VolumeWriter dir, int slots) {

        byte[] bytes = (byte[]) dir.buffer;
        int used;

        // used is the offset of the first slot whose first byte is 0, or the buffer length when
        // there is none.
        for (used = 0; used + 32 <= bytes.length; ) {

            if (!(bytes[used] != 0))
                break;

            used = used + 32;

        }

        // A run of deleted slots before the end marker needs no new clusters.
        Integer free = findFreeSlot((byte[]) dir.buffer, used, slots);

        if (free != null)
            return 0;

        // The block would be appended at used. A 4096-byte buffer with used 4064 and 3 slots gives
        // missing = 4064 + 96 - 4096 = 64, which rounds up to one cluster.
        int missing = used + slots * 32 - ((byte[]) dir.buffer).length;

        if (missing <= 0)
            return 0;

        // blockId 0 is how resolveDirectory marks the FAT12/16 root, whose area has a fixed sector
        // count.
        if (dir.blockId == 0)
            fail("the root folder is full");

        // A folder may not pass 0x200000 bytes, which is 65536 slots of 32 bytes.
        if (((byte[]) dir.buffer).length + missing > (0x200000))
            fail("the folder is full");

        return (missing + clusterBytes - 1) / clusterBytes;

    }

    // createEntry under the name StorageOperation calls.
    public EntryResult create(List<String> parentPath, String name, boolean isFolder) {
        return createEntry(parentPath, name, isFolder);
    }

    // flushVolume under the name StorageOperation calls.
    public void flush() {
        flushVolume();
    }

    // Records the clean state in FAT entry 1 (true sets the clean bit; FAT12 has none).
    public void setClean(boolean clean) {
        setFatMirrorFlag(clean);
    }

    // writeFsInfo under the name StorageOperation calls (null stands for unknown).
    public void updateFsInfo(Long knownFreeClusters, Long nextFreeHint) {
        writeFsInfo(knownFreeClusters, nextFreeHint);
    }

    // truncateFile under the name StorageOperation calls.
    public TruncateResult truncateEntry(OpenFile file) {
        return truncateFile(file);
    }

    // writeFileData under the name StorageOperation calls.
    public void writeEntryData(OpenFile file, long offset, byte[] data) {
        writeFileData(file, offset, data);
    }

    // Flush the device; a device failure becomes a FatException.
    public void flushVolume() {

        try {

            // A DeviceFailure becomes a FatException carrying its reason. Any result other than
            // FlushOk or FlushNoop is reported through Diagnostics, and the call returns normally.
            FlushResult flush = volume.device.flush();

            if (flush instanceof DeviceFailure2)
                throw new FatException2("flush", ((DeviceFailure2) flush).error);

            if (!Objects2.equals(flush, FlushOk.INSTANCE) && !Objects2.equals(flush, FlushNoop.INSTANCE))
                Diagnostics.report();

        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // The chain-end mark of this variant.
    public long endOfChainMarker() {

        // Ordinal 0 takes the FAT12 mark, 1 the FAT16 mark, and any other value the FAT32 mark.
        int ordinal = fatType.ordinal();

        if (ordinal != 0) {

            if (ordinal != 1)
                return 268435455; // 0x0FFFFFFF

            return 65535; // 0xFFFF

        }

        return 4095; // 0x0FFF

    }

    // The live entries of a directory, each with the buffer offset of its slot.
    public ArrayList<DirectoryEntry> listEntries(VolumeWriter dir) {

        ArrayList<DirectoryEntry> result = new ArrayList<>();

        // Only the entry is kept and the decoded name is ignored; each entry's offset tells where
        // its short slot sits in the buffer.
        ComposeUtils.parseDirectoryEntries((byte[]) dir.buffer, isFat32,
                ((TransformLambda<Object, Object>) entry -> {

                    if (entry instanceof DirectoryEntry) result.add((DirectoryEntry) entry);

                    return Unit.INSTANCE;

                }));

        return result;

    }

    // Append missing free clusters to a chain and link them in; returns the whole chain.
    public List extendChain(List<Long> chain, long missing) {

        if (missing <= 0)
            return chain;

        Long tail = (Long) ListUtils.lastOrNull(chain);
        // Searching from one past the tail favours clusters right after the file; an empty chain
        // searches from nextFreeHint instead.
        long hint = tail != null ? tail.longValue() + 1 : nextFreeHint;

        ArrayList<Long> extra = allocateClusters(missing, hint);

        // Example: chain [5, 6] with new clusters [7, 9] links 7 to 9, marks 9 as the end, then
        // links 6 to 7, giving [5, 6, 7, 9].
        for (int index = 0; index < extra.size(); index++) {

            long cluster = ((Number) extra.get(index)).longValue();
            Long successor = (Long) ListUtils.getOrNull(index + 1, extra);
            fat.setNextCluster(cluster, successor != null ? successor.longValue() : endOfChainMarker());

        }

        Number last = (Long) ListUtils.lastOrNull(chain);

        // An empty chain has no tail to link; its first new cluster becomes the file's first
        // cluster when the caller updates the entry.
        if (last != null)
            fat.setNextCluster(last.longValue(), ((Number) ListUtils.first(extra)).longValue());

        return ListUtils.concat(chain, extra);

    }

    // Open the file at a path, checking that it is a writable file whose chain covers its size.
    public OpenFile findEntry(List<String> path) {

        // An empty path names the root, which has no entry to open.
        if (path.isEmpty())
            fail("the root is not a file");

        VolumeWriter dir = resolveDirectory(ListUtils.dropLast(path));

        // Names are matched exactly, case included, unlike in checkNameUnused.
        DirectoryEntry entry = listEntries(dir).stream()
                .filter((each) -> Objects2.equals(each.name, ListUtils.last(path))).findFirst()
                .orElse(null);

        if (entry == null)
            fail("no entry named " + ListUtils.last(path));

        String name = entry.name;

        if (entry.isDirectory())
            fail(name + " is a folder");

        // Attribute bit 1 is the read-only bit, and such files are refused.
        if ((entry.attributes & 1) != 0)
            fail(name + " is read-only");

        long first = entry.firstCluster;
        List chain;

        // A first cluster of 0 means the file has no data yet, so its chain is empty rather than
        // followed.
        if (first == 0)
            chain = EmptyCollections.LIST;
        else
            chain = followChain(first, name);

        // The chain must cover the recorded size: 5000 bytes with 4096-byte clusters need 2
        // clusters. A longer chain is accepted.
        if (chain.size() < Formatter2.roundUpDiv(entry.sizeBytes, clusterBytes, 1, clusterBytes))
            fail("the allocation of " + name + " is shorter than its size");

        return new OpenFile(dir, entry, chain);

    }

    // Whether need distinct free clusters can be found from the hint on, without allocating them.
    public boolean hasFreeClusters(FatTable area, long need) {

        // Runs the same search from nextFreeHint as allocateClusters, but without moving the hint
        // or touching the FAT.
        if (need == 0)
            return true;

        long found = 0;
        long position = nextFreeHint;
        HashSet<Long> seen = new HashSet<>();

        while (found < need) {

            Long spot = area.findFreeCluster(position);
            // No result or a repeated cluster means fewer than need clusters are free.
            if (spot == null || !seen.add(spot))
                return false;

            ++found;
            position = spot + 1;

        }

        return true;

    }

    // Before the first write: clear the volume state bit in FAT entry 1 (not on FAT12) and reset the FSInfo
    // hints to unknown.
    public void ensureWritable() {

        // The reset happens once per writer; later calls return at once.
        if (dirty)
            return;

        // FAT12 has no such bit, and setFatMirrorFlag skips it as well.
        if (fatType != FatVariant.FAT12)
            setFatMirrorFlag(false);

        // Both FSInfo values become unknown; nothing else in this class writes FSInfo, so they
        // stay unknown through later allocations.
        writeFsInfo(null, null);

        flushVolume();

        dirty = true;

    }

    /**
     * Move or rename one entry.
     *
     * @param fromPath folders from the root down; the last one holds the entry now
     * @param name     the entry's name now
     * @param toPath   folders from the root down; the last one gets the entry - equal paths rename
     * @param newName  the name the entry gets there
     */
    public EntryResult moveEntry(List<String> fromPath, String name, List<String> toPath, String newName) {

        validateName(newName);

        // Paths are compared as lists, so equal paths mean a rename within one folder.
        boolean sameParent = fromPath.equals(toPath);
        VolumeWriter sourceDir = resolveDirectory(fromPath);

        DirectoryEntry entry = listEntries(sourceDir).stream()
                .filter((each) -> Objects2.equals(each.name, name)).findFirst().orElse(null);

        if (entry == null)
            fail("no entry named " + name);

        long first = entry.firstCluster;
        int sourceOffset = entry.offset;

        // The same folder and the same name writes nothing; a rename that only changes case goes
        // on.
        if (sameParent && Objects2.equals(name, newName))
            return new EntryResult(newName);

        VolumeWriter targetDir;
        if (sameParent)
            targetDir = sourceDir;
        else
            targetDir = (resolveDirectory(toPath));

        long targetStart = targetDir.blockId;
        // For a rename, the entry's own offset is excluded, so a name that differs from the
        // current one only in case does not collide with itself.
        checkNameUnused(targetDir, newName, sameParent ? sourceOffset : -1);

        // A folder moved to another parent needs its ".." entry pointed at the new parent.
        byte[] dotDotContents = null;

        // Only a folder that has clusters and is moving to another parent gets its .. changed.
        if (entry.isDirectory() && !sameParent && first != 0) {

            dotDotContents = volume.readBytes(1, clusterToSector(first), "read directory");

            byte[] expectedDotDot = new byte[11];

            for (int i = 0; i < 11; i++) {

                byte b;
                if (i < 2)
                    b = (byte) 46;
                else
                    b = (byte) 32;
                expectedDotDot[i] = b;

            }

            // Slot 1 of the folder's first sector must start with two dots and nine spaces, as
            // createEntry writes it, or the move fails before any write.
            if (!Arrays.equals(ArrayUtils.copyOfRange(dotDotContents, 32, 11 + 32), expectedDotDot))
                fail(entry.name + " has no .. entry");

        }

        byte[] shortName = ShortNameGenerator.generateShortName(newName, collectShortNames(targetDir));

        // The old short entry is copied whole, keeping its attributes, stamps, first cluster and
        // size.
        byte[] record = ArrayUtils.copyOfRange((byte[]) sourceDir.buffer, sourceOffset, sourceOffset + 32);

        record[12] = 0;

        byte[] block = buildShortEntries(newName, shortName, record);
        int blockSize = block.length;

        if (!hasFreeClusters(fat, clustersNeededForSlots(targetDir, blockSize / 32)))
            fail("not enough free space");

        ensureWritable();

        int slot = ensureDirSlots(targetDir, blockSize / 32);
        // The new entry is written before the old one is deleted, so a stop in between leaves the
        // entry in both places rather than in neither.
        writeEntryBytes(targetDir, slot, block);

        if (dotDotContents != null) {

            // As in createEntry, a parent that is the root is stored as cluster 0.
            long parentCluster = targetStart == (isFat32 ? bootSector.rootCluster : 0) ? 0 : targetStart;

            setFirstCluster(parentCluster, 32, dotDotContents);

            volume.writeBytes(clusterToSector(first), "write directory", dotDotContents);

            flushVolume();

        }

        // Mark the old short entry and its long-name slots deleted.
        int p = sourceOffset - ByteReader.countPrecedingSlots(sourceOffset, (byte[]) sourceDir.buffer) * 32;
        // p starts at the first long-name slot before the short entry, and every slot from p up to
        // q, 32 bytes apart, is marked deleted.
        int q = StorageUtilsKt.alignToStep(p, sourceOffset, 32);

        for (; p <= q; ) {

            // Writing only the first byte marks a slot deleted; the rest of the slot keeps its
            // bytes.
            sourceDir.writeBytes(p, new byte[] {(byte) 229});

            p = p + 32;

        }

        // For a rename, sourceDir and targetDir are the same object, so this flush covers both the
        // new block and the deletion marks.
        sourceDir.flush();
        flushVolume();

        return new EntryResult(newName);

    }

    // Write an entry block at a slot; when it is appended behind the last used slot, the slot after it is
    // zeroed so it ends the directory.
    public void writeEntryBytes(VolumeWriter dir, int slot, byte[] block) {

        byte[] bytes = (byte[]) dir.buffer;
        int used;

        for (used = 0; used + 32 <= bytes.length; ) {

            if (!(bytes[used] != 0))
                break;

            used = used + 32;

        }

        // A block at or past used extends the live part of the folder; a block that reuses deleted
        // slots lies before the marker and needs nothing more.
        boolean appending = slot >= used;
        dir.writeBytes(slot, block);

        int end = slot + block.length;
        byte[] buffer = (byte[]) dir.buffer;

        // The following slot is zeroed only if it exists and is not already 0; when the block
        // fills the buffer to its end, no marker is written.
        if (appending && end + 32 <= buffer.length && buffer[end] != 0)
            dir.writeBytes(end, new byte[32]);

        dir.flush();

        flushVolume();

    }

    // Fails when another entry of the directory already has this name, compared in upper case.
    public void checkNameUnused(VolumeWriter dir, String name, int exceptOffset) {

        // Both sides pass through UpCase.upperCase, so "Readme.txt" collides with "README.TXT".
        String upper = UpCase.upperCase(name);

        for (DirectoryEntry entry : listEntries(dir))
            if (entry.offset != exceptOffset && (UpCase.upperCase(entry.name).equals(upper) ||
                    Objects2.equals(ByteReader.readLongName(entry.offset, (byte[]) dir.buffer), upper)))
                fail("an entry named " + entry.name + " already exists");

    }

    /**
     * Delete entries in one folder: their slots are marked deleted and their clusters freed; a folder must be
     * empty.
     */
    public void deleteEntries(List<String> parentPath, List<String> names) {

        // Duplicate names are refused before any directory is read.
        if (ListUtils.toListDeduplicated(names).size() != names.size())
            fail("a name is given twice");

        VolumeWriter dir = resolveDirectory(parentPath);
        ArrayList<DirectoryEntry> entries = listEntries(dir);

        ArrayList<DirectoryEntry> targets = new ArrayList<>(CollectionUtils.sizeOrDefault(names, 10));

        // Every name is looked up before any check or write, so one missing name fails the whole
        // call.
        for (String name : names) {

            DirectoryEntry entry = entries.stream()
                    .filter((each) -> Objects2.equals(each.name, name)).findFirst().orElse(null);

            if (entry == null)
                fail("no entry named " + name);

            targets.add(entry);

        }

        for (DirectoryEntry entry : targets) {

            long first = entry.firstCluster;

            // A folder with clusters is read and must list no entries; a folder with cluster 0
            // counts as empty.
            boolean hasEntries = entry.isDirectory() && !(first == 0 || listEntries(readDirectory(first)).isEmpty());

            if (entry.isDirectory() && hasEntries)
                fail(entry.name + " is not empty");

        }

        ArrayList<List> chains = new ArrayList<>(CollectionUtils.sizeOrDefault(targets, 10));

        // Chains are followed before any write, so a broken chain fails the call while the folder
        // is still unchanged.
        for (DirectoryEntry entry : targets) {

            long first = entry.firstCluster;
            chains.add(first == 0 ? EmptyCollections.LIST
                    : followChain(first, entry.name));

        }

        ensureWritable();

        // Mark each short entry and its long-name slots deleted.
        for (DirectoryEntry entry : targets) {

            byte[] bytes = (byte[]) dir.buffer;
            // countPrecedingSlots gives the long-name slots before the short entry, so p starts at
            // the first of them.
            int used = ByteReader.countPrecedingSlots(entry.offset, bytes);

            int p = entry.offset - used * 32;
            int q = StorageUtilsKt.alignToStep(p, entry.offset, 32);

            for (; p <= q; ) {

                dir.writeBytes(p, new byte[] {(byte) 229});

                p = p + 32;

            }

        }

        // The deletion marks reach the medium before any cluster is freed, so no live entry points
        // at freed clusters.
        dir.flush();
        flushVolume();

        ArrayList<Long> freed = new ArrayList<>();

        for (List each : chains)
            MutableCollectionUtils.addAll(freed, each);

        // A link of 0 marks the cluster free.
        for (Object each : freed)
            fat.setNextCluster(((Number) each).longValue(), 0);

        // Point the free-cluster search back at the lowest freed cluster.
        ArrayList<Long> released = new ArrayList<>();

        for (List each : chains)
            MutableCollectionUtils.addAll(released, each);

        Number lowest = (Long) ListUtils.minOrNull(released);

        // With hint 40 and freed clusters 12 and 30, the hint moves back to 12.
        if (lowest != null)
            nextFreeHint = Math.min(nextFreeHint, lowest.longValue());

        fat.flush();
        flushVolume();

    }

    // Cut a file to zero length and free its clusters.
    public TruncateResult truncateFile(OpenFile file) {

        long current = ((DirectoryEntry) file.entry).sizeBytes;
        TruncateResult result = TruncateResult.UNCHANGED;

        // A file already at size 0 returns UNCHANGED without touching the medium.
        if (0 != current) {

            result = TruncateResult.TRUNCATED;

            long clusterSize = clusterBytes;
            // For any positive cluster size this is 0, so no cluster is kept and missing is 0.
            long neededClusters = (clusterSize - 1) / clusterSize;
            List chain = (List) file.clusters;
            long missing = neededClusters - chain.size();

            if (missing < 0)
                missing = 0;

            if (!hasFreeClusters(fat, missing))
                fail("not enough free space");

            ensureWritable();

            if (0 > current) {

                List grown = extendChain(chain, missing);

                long gap = 0 - current;
                byte[] zeros = new byte[(int) Math.min(gap, 1048576L)];

                fillClusters(grown, current, gap, new DataBlockFunction(2, zeros));

                fat.flush();
                flushVolume();

                Long anchor = (Long) ListUtils.firstOrNull(grown);
                updateEntryMeta(file, anchor != null ? anchor.longValue() : 0, 0);

                return result;

            }

            // The entry is set to cluster 0 and size 0, and flushed, before any link is cleared,
            // so it never points at freed clusters.
            updateEntryMeta(file, neededClusters == 0 ? 0 : ((Number) ListUtils.first(chain)).longValue(), 0);

            int kept = (int) neededClusters;
            // With nothing kept, the whole chain is dropped; findEntry has checked that the chain
            // covers the nonzero size, so it holds at least one cluster.
            List dropped = ListUtils.drop(chain, kept);

            if (!dropped.isEmpty()) {

                if (neededClusters > 0)
                    fat.setNextCluster(((Number) chain.get(kept - 1)).longValue(), endOfChainMarker());

                // Each dropped cluster gets link 0, which frees it.
                for (Object tainted : dropped)
                    fat.setNextCluster(((Number) tainted).longValue(), 0);

                long hint = nextFreeHint;
                Iterator iterator = dropped.iterator();

                if (iterator.hasNext()) {

                    Comparable minimum = (Comparable) iterator.next();

                    while (iterator.hasNext()) {

                        Comparable value = (Comparable) iterator.next();

                        if (minimum.compareTo(value) > 0)
                            minimum = value;

                    }

                    // As in deleteEntries, the hint moves back to the lowest freed cluster when
                    // that cluster is lower.
                    nextFreeHint = Math.min(hint, ((Number) minimum).longValue());
                    fat.flush();
                    flushVolume();

                    return result;

                }

                CollectionErrors.noSuchElement();

                return null;

            }

        }

        return result;

    }

    public long clusterToSector(long cluster) {

        // Example: sectorsPerCluster 8, dataStart 100, partitionStart 2048 and cluster 5 give (5 -
        // 2) * 8 + 100 + 2048 = 2172.
        return (cluster - 2) * bootSector.sectorsPerCluster + bootSector.dataStart + bootSector.partitionStart;

    }

    // Sets or clears the volume state bit kept in FAT entry 1 (FAT16 and FAT32 only).
    public void setFatMirrorFlag(boolean set) {

        // Ordinal 1 uses bit 15 of entry 1 and ordinal 2 uses bit 27; any other variant returns
        // without a change.
        int ordinal = fatType.ordinal();
        long mirrorBit;

        if (ordinal != 1) {

            if (ordinal != 2)
                return;

            mirrorBit = 134217728;

        } else
            mirrorBit = 32768;

        long entry = fat.nextCluster(1);

        // Only that one bit changes; the other bits of entry 1 are kept.
        fat.setNextCluster(1, set ? mirrorBit | entry : ~mirrorBit & entry);

        fat.flush();

    }

    public void setFirstCluster(long cluster, int recordOffset, byte[] record) {

        int high;

        // The high 16 bits at offset 20 are used only on FAT32 and are 0 otherwise; cluster
        // 0x12345 stores 1 at offset 20 and 0x2345 at offset 26.
        if (isFat32)
            high = (int) (cluster >>> 16);
        else
            high = 0;

        ByteArrays.writeLeShort(record, recordOffset + 20, high);

        ByteArrays.writeLeShort(record, recordOffset + 26, (int) (cluster & 0xFFFF));

    }

    // The slot where a block of the given size goes: a run of deleted slots, or the end of the used slots,
    // growing the folder by zeroed clusters when it has no room.
    public int ensureDirSlots(VolumeWriter dir, int slots) {

        byte[] bytes = (byte[]) dir.buffer;
        int used;

        for (used = 0; used + 32 <= bytes.length; ) {

            if (!(bytes[used] != 0))
                break;

            used = used + 32;

        }

        // A run of deleted slots before the end marker is reused first.
        Integer free = findFreeSlot((byte[]) dir.buffer, used, slots);

        if (free != null)
            return free;

        long neededClusters = clustersNeededForSlots(dir, slots);
        // The buffer already has room after used, so the block is appended there without growing.
        if (neededClusters <= 0)
            return used;

        ArrayList<Long> extra = allocateClusters(neededClusters, nextFreeHint);

        for (Object cluster : extra) {

            long sector = clusterToSector(((Number) cluster).longValue());
            byte[] zeros = new byte[clusterBytes];
            // New clusters are zeroed first, so the slots they add read as end-of-folder until the
            // block is written.
            volume.writeBytes(sector, "write directory", zeros);

        }

        for (int index = 0; index < extra.size(); index++) {

            long cluster = ((Number) extra.get(index)).longValue();
            Long next = (Long) ListUtils.getOrNull(index + 1, extra);
            fat.setNextCluster(cluster, next != null ? next.longValue() : endOfChainMarker());

        }

        ArrayList store = (ArrayList) dir.store;
        // The folder's current last cluster is linked to the first new one; the fixed root never
        // gets here because clustersNeededForSlots fails for it.
        fat.setNextCluster(((Number) ListUtils.last(store)).longValue(),
                ((Number) ListUtils.first(extra)).longValue());
        fat.flush();
        flushVolume();

        MutableCollectionUtils.addAll(store, extra);
        // The buffer grows to match the longer store, so used and the space after it lie inside
        // the buffer.
        dir.buffer = Arrays.copyOf((byte[]) dir.buffer, store.size() * clusterBytes);

        return used;

    }

    // The folder at a path: the root first (a cluster chain on FAT32, a fixed area otherwise), then each named
    // folder. Fails when a name is absent, not a folder, or has no clusters.
    public VolumeWriter resolveDirectory(List<String> path) {

        VolumeWriter dir;

        if (isFat32) {

            dir = (readDirectory(bootSector.rootCluster));

        } else {

            // The fixed root is read whole from its own sectors, with blockId 0 and an empty store
            // marking it.
            long start = bootSector.partitionStart + bootSector.rootStartSector;
            ArrayList<Long> chain = new ArrayList<>();
            byte[] buffer = volume.readBytes((int) (bootSector.rootSectorCount), start, "read root");
            dir = new VolumeWriter(this, 0, chain, buffer);

        }

        // Each name is matched exactly in the folder reached so far, and the next folder is read
        // whole; nothing is cached, so every call reads from the medium again.
        for (String name : path) {

            DirectoryEntry entry = listEntries(dir).stream()
                    .filter((each) -> Objects2.equals(each.name, name)).findFirst().orElse(null);

            if (entry == null)
                fail("no entry named " + name);

            if (!entry.isDirectory())
                fail(name + " is not a folder");

            long target = entry.firstCluster;

            if (target == 0)
                fail(name + " has no clusters");

            dir = readDirectory(target);

        }

        return dir;

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {

        // The unchecked cast lets any Throwable, checked or not, leave behind a RuntimeException
        // return type, so the method never returns.
        throw (T) thrown;

    }

}
