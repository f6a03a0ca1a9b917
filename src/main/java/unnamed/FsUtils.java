/*
 * Helpers for reading and repairing disk volumes that sit on a block device: probing HFS+ headers,
 * decoding HFS+ and NTFS fields, checking ext superblocks, and replaying the ext journal.
 * readBytes and writeBlock turn byte positions into whole-block device reads and writes relative
 * to a starting block. replayJournal uses them to copy committed journal blocks home, reset the
 * journal superblock and return a patched filesystem superblock. checkVolumeState and
 * describeFeatures decide whether a superblock can be used. Device failures become result objects
 * in probeFilesystem and thrown exceptions elsewhere. The same class also serves small interface
 * roles whose toString output depends on kind.
 */
package unnamed;

import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class FsUtils implements Resettable, IndexMap, Binder, InstanceSource {
    /**
     * Set once by each constructor (25, 15, 14 or the given value) and read only by toString to
     * choose its text.
     */
    public final int kind;

    /**
     * The pricing fields are read but none are stored; only kind is kept.
     */
    public FsUtils(JSONObject object) {
        kind = 25;
        object.optString("billingPeriod");
        object.optString("priceCurrencyCode");
        object.optString("formattedPrice");
        object.optLong("priceAmountMicros");
        object.optInt("recurrenceMode");
        object.optInt("billingCycleCount");
    }

    public FsUtils(int kind) {
        this.kind = kind;
    }

    public FsUtils(ConfigSource source) {
        kind = 15;
    }

    public FsUtils(ListenerHost host) {
        kind = 14;
        new CopyOnWriteArrayList<>();
    }

    /**
     * Writes the given bytes starting at the given device block. It returns null on success and a
     * WriteFailure tagged with what when the device reports a Failure.
     */
    public static WriteFailure readBlock(BlockDevice device, long block, byte[] sixtyFour, String what) {
        WriteResult result = device.write(block, sixtyFour);
        if (result instanceof WriteSuccess) {
            return null;
        }
        if (result instanceof Failure) {
            return new WriteFailure(what, ((Failure) result).error);
        }
        Diagnostics.unreachable();
        return null;
    }

    /**
     * Writes data at a byte position measured from startBlock. Because the device only writes
     * whole blocks, an unaligned range is widened to full blocks by reading the current contents
     * first. Device failures are thrown unchecked.
     */
    public static void writeBlock(BlockDevice device, long startBlock, long start, byte[] data) {
        try {
            byte[] aligned = data;
            int deviceBlockSize = device.blockSize();
            long unit = deviceBlockSize;
            long firstBlock = start / unit;
            int offsetWithin = (int) (start % unit);
            // Rounds up so the blocks cover offsetWithin plus the data; with 512-byte blocks,
            // start 1000 and 100 bytes, firstBlock is 1, offsetWithin is 488 and blockCount is
            // (100 + 488 + 511) / 512 = 2.
            int blockCount = (data.length + offsetWithin + deviceBlockSize - 1) / deviceBlockSize;
            // Partial blocks are read first so the bytes around the write survive
            if (offsetWithin != 0 || data.length % deviceBlockSize != 0) {
                aligned = readBytes(device, startBlock, firstBlock * unit, blockCount * deviceBlockSize, "read around a write");
                ArrayUtils.copyInto(offsetWithin, 0, 12, data, aligned);
            }
            // The buffer always starts on the boundary of firstBlock, so it is written there,
            // shifted by startBlock.
            WriteResult result = device.write(startBlock + firstBlock, aligned);
            if (!(result instanceof WriteSuccess)) {
                if (result instanceof Failure) {
                    throw new ReadException(((Failure) result).error);
                }
                Diagnostics.unreachable();
                return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the device helpers leave this method undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the first clear bit in [from, end) of an LSB-first bitmap, or -1 when every bit in
     * the range is set or the range is empty.
     */
    public static final long find(long from, long end, byte[] bitmap) {
        Map features = Ext4Volume.COMPAT_FEATURES;

        for (long index = from; index < end; ++index) {
            // Whole bytes that are fully set are skipped at once
            if (((index % 8) == 0) && ((index + 8) <= end) &&
                    bitmap[(int) (index / 8)] == -1) {
                // The loop's own ++index adds the eighth bit, so the scan resumes at the next byte
                // boundary; the guard keeps the whole byte inside end.
                index += 7;
            } else if (!(testBit(index, bitmap))) {
                return index;
            }
        }

        return -1;
    }

    // HFS+ dates count seconds from 1904; the result is milliseconds since 1970
    public static final long pointer(long x) {
        Set ignored = HfsPlusReader.IGNORED_NAMES;
        // For example, x = 2082844800 maps to 0, and every second past that adds 1000.
        return (x - 2082844800L) * 1000L;
    }

    /**
     * Reads a name stored as a big-endian 16-bit count of UTF-16 units followed by the units
     * themselves. It returns null after reporting when the count exceeds 255 or the text would run
     * past the array.
     */
    public static final String name(byte[] data, int offset, String fieldName) {
        Set ignored = HfsPlusReader.IGNORED_NAMES;
        int length = UiUtils.readUint16BE(offset, data);
        int start = offset + 2;
        if (length <= 255) {
            // Each unit is two bytes, so a count of 3 needs bytes start through start + 5.
            int byteCount = length * 2;
            if (start + byteCount <= data.length) {
                return new String(data, start, byteCount, Charsets.UTF16BE);
            }
        }
        Diagnostics.reportInvalid(fieldName, Strings.affixInt(length, "name of ", " units"));
        return null;
    }

    /**
     * Rounds recordCount up to a multiple of 4 and adds 8; 5 gives 8 + 8 = 16, and 4 gives 12.
     */
    public static final int recordCapacity(int recordCount) {
        Map features = Ext4Volume.COMPAT_FEATURES;
        return ((recordCount + 3) & ~3) + 8;
    }

    /**
     * Never returns: it always throws InvalidFormatException with msg, unchecked.
     */
    public static final void log(String msg) {
        try {
            Map features = Ext4Volume.COMPAT_FEATURES;
            throw new InvalidFormatException(msg);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Removes helper from the ordered map held in Registry.root without locking. Each pass
     * rebuilds the state from a fresh read and publishes it with compareAndSet, retrying when
     * another thread changed the root in between. A helper that is not present leaves the state
     * unchanged and ends the loop.
     */
    public static final void removeEntry(VolumeHelper helper) {
        StateRef root = Registry.root;
        StateRef current;
        OrderedState state;
        OrderedState updated;
        do {
            current = Registry.root;
            state = (OrderedState) current.getValue();
            LinkMap links = state.links;
            // Each Link records the keys before and after this entry, with EndMarker.INSTANCE
            // standing for no neighbour.
            Link link = (Link) links.get(helper);
            if (link == null) {
                updated = state;
            } else {
                Object previous = link.previous;
                Object next = link.next;
                MapNode node = links.node;
                // A null key hashes as 0; when the node comes back unchanged the map is kept as
                // is, and an emptied node becomes LinkMap.EMPTY.
                MapNode trimmed = node.remove(helper != null ? helper.hashCode() : 0, 0, helper);
                if (node != trimmed) {
                    if (trimmed == null) {
                        links = LinkMap.EMPTY;
                    } else {
                        links = new LinkMap(trimmed, links.size - 1);
                    }
                }
                EndMarker none = EndMarker.INSTANCE;
                // Neighbours of the removed entry are linked to each other
                if (previous != none) {
                    // put returns the map used from here on, so the second neighbour update sees
                    // the first.
                    Link previousLink = (Link) links.get(previous);
                    links = links.put(previous, new Link(previousLink.previous, next));
                }
                if (next != none) {
                    Link nextLink = (Link) links.get(next);
                    links = links.put(next, new Link(previous, nextLink.next));
                }
                // When the removed entry had no predecessor it was the head, so its successor
                // becomes the new first key.
                Object first = previous != none ? state.first : next;
                if (next != none) {
                    previous = state.last;
                }
                updated = new OrderedState(first, previous, links);
            }
        } while (state != updated && !current.compareAndSet(state, updated));
    }

    /**
     * Sets bit number bit in LSB-first order within each byte; bit 10 sets value 4 in byte 1.
     */
    public static final void set(long bit, byte[] bitmap) {
        Map features = Ext4Volume.COMPAT_FEATURES;
        int index = (int) (bit / 8);
        bitmap[index] = (byte) (bitmap[index] | (1 << (bit % 8)));
    }

    /**
     * Combines two unsigned little-endian 32-bit words, with the low word first, into one 64-bit
     * value.
     */
    public static final long uid(int offset, byte[] data) {
        Set ignored = HfsPlusReader.IGNORED_NAMES;
        long lowInt = readIntLE(offset, data);
        // readIntLE never returns a negative value, so the OR cannot smear sign bits into the high
        // word.
        return readIntLE(offset + 4, data) << 32 | lowInt;
    }

    /**
     * Uses the same LSB-first layout as set, so bit 10 tests value 4 of byte 1.
     */
    public static boolean testBit(long bit, byte[] bitmap) {
        return ((bitmap[(int) (bit / 8)] >> ((int) (bit % 8))) & 1) != 0;
    }

    /**
     * With no family name and style 0, the NORMAL and BOLD bases map to the shared default
     * typefaces. Every other case builds a typeface from the base's weight, with style 1 selecting
     * italic.
     */
    public static Typeface createTypeface(String familyName, FontStyle base, int style) {
        if (style == 0 && Objects2.equal(base, FontStyle.NORMAL) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        if (style == 0 && Objects2.equal(base, FontStyle.BOLD) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT_BOLD;
        }
        // A null family name falls back to Typeface.DEFAULT as the base before the weight is
        // applied.
        return Typeface.create(familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0), base.weight, style == 1);
    }

    /**
     * Returns null when features is 0. Otherwise it returns the name of the first entry in
     * knownFeatures, in its iteration order, whose key shares a bit with features. If no entry
     * matches, it returns a hex listing.
     */
    public static String describeFeatures(int features, Map knownFeatures) {
        if (features != 0) {
            Iterator iterator = knownFeatures.entrySet().iterator();
            Map.Entry entry = null;
            while (iterator.hasNext()) {
                Map.Entry candidate = (Map.Entry) iterator.next();
                // Any overlapping bit counts, so a key covering several bits matches when just one
                // of them is present.
                if ((((Number) candidate.getKey()).intValue() & features) != 0) {
                    entry = candidate;
                    break;
                }
            }
            if (entry != null) {
                return "feature " + entry.getValue();
            }
            // Unknown compatible features are safe to ignore
            if (knownFeatures == Ext4Volume.COMPAT_FEATURES) {
                return null;
            }
            ComposeUtils.checkRadix(16);
            // For example, features 16 with no known entry gives "features 0x10".
            String hex = Integer.toString(features, 16);
            return "features 0x".concat(hex);
        }
        return null;
    }

    /**
     * Linear search of KnownValue.ENTRIES; returns the first entry with a matching code, or null.
     */
    public static ResponseCode findByCode(int code) {
        EntryList entries = ResponseCode.ENTRIES;
        EntryIterator iterator = new EntryIterator(entries);
        while (iterator.hasNext()) {
            Object value = iterator.next();
            if (((ResponseCode) value).code == code) {
                return (ResponseCode) value;
            }
        }
        return null;
    }

    /**
     * Reads the volume header 1024 bytes into the volume and decides whether it can be opened.
     * Wrong signatures give ProbeNone, unusable values give UnsupportedReason with a reason,
     * device errors give ProbeError, and a header that passes gives ProbeOk with a reader.
     */
    public static Probe probeFilesystem(BlockDevice blockDevice, long blockOffset) {
        long devBlockSize = blockDevice.blockSize();
        long hfsBlock = 1024L / devBlockSize;
        long blockStartPos = 1024L % devBlockSize;
        // Reads enough blocks to hold the 512-byte header after its offset; with 512-byte blocks
        // the read is 1 block at block 2, and with 4096-byte blocks it is 1 block at block 0 with
        // the header at byte 1024.
        ReadResult readResult = blockDevice.read((int) ((blockStartPos + 512L + devBlockSize - 1L) / devBlockSize), hfsBlock + blockOffset);
        if (readResult instanceof SuccessResult) {
            byte[] data = ((SuccessResult) readResult).data;
            int bufferStart = (int) blockStartPos;
            byte[] header = ArrayUtils.slice(data, bufferStart, bufferStart + 512);
            int signature = UiUtils.readUint16BE(0, header);
            // This signature is recognised but reported as unsupported rather than ignored.
            if (signature == 0x4244) {
                return new UnsupportedReason("an HFS (or HFS-wrapped) volume");
            }
            if (signature != 0x482B && signature != 0x4858) {
                return ProbeNone.INSTANCE;
            }
            // Counts only the device bytes from blockOffset onward, so a volume that claims more
            // space than follows it is rejected below.
            long deviceBytes = (blockDevice.blockCount() - blockOffset) * devBlockSize;
            int version = UiUtils.readUint16BE(2, header);
            // Each accepted signature has its own required version: 5 for 0x4858 and 4 for the
            // other.
            int expectedVersion = UiUtils.readUint16BE(0, header) == 0x4858 ? 5 : 4;
            long allocationBlockSize = UiUtils.readUint32BE(40, header);
            long volumeBytes = UiUtils.readUint32BE(44, header) * allocationBlockSize;
            String status;
            // Checks run in order: version, then block size, then volume size against the device,
            // then the 64-bit value at 272, which must be non-zero; the first failure is the
            // reported status.
            if (version != expectedVersion) {
                // The block size must be a power of two between 512 and 1 MiB; 4096 passes because
                // 4095 & 4096 is 0, while 3072 fails.
                status = Strings.prefixInt("version ", version);
            } else if (allocationBlockSize >= 512L && allocationBlockSize <= 1048576L
                    && (allocationBlockSize - 1L & allocationBlockSize) == 0L) {
                if (volumeBytes > deviceBytes) {
                    status = Strings.affixLongBuilder(volumeBytes, "volume of ", " bytes runs past the device's ").append(deviceBytes).toString();
                } else if (UiUtils.readUint64BE(272, header) == 0L) {
                    status = "no catalog file";
                } else {
                    status = null;
                }
            } else {
                status = Formatter.prefix(allocationBlockSize, "block size ");
            }
            if (status != null) {
                return new UnsupportedReason(status);
            }
            Probe probe;
            try {
                // Errors found while building the reader are turned into probe results, so neither
                // exception type escapes this method.
                HfsPlusReader reader = new HfsPlusReader(blockDevice, blockOffset, header);
                return new ProbeOk(reader);
            } catch (HfsException reason) {
                probe = new ProbeError(reason.error);
            } catch (HfsFormatException reason) {
                probe = new UnsupportedReason(Formatter.join(reason.context, ": ", reason.detail));
            }
            return probe;
        }
        if (readResult instanceof ReadFailure) {
            return new ProbeError(((ReadFailure) readResult).error);
        }
        Diagnostics.unreachable();
        return null;
    }

    /**
     * Parses an NTFS $FILE_NAME attribute body of size bytes at offset. It reports and returns
     * null on a short body, a name that does not fit, a namespace above 3, or negative sizes.
     */
    public static FileNameRecord parseFileName(byte[] data, int offset, int size) {
        return read(data, offset, size);
    }

    /** Parses a $FILE_NAME value of size bytes at offset (parseFileName is the same). */
    public static FileNameRecord read(byte[] data, int offset, int size) {
        if (size < 66 || offset + size > data.length) {
            Preconditions.report(Strings.affixInt(size, "$FILE_NAME of ", " bytes"));
            return null;
        }
        // Bytes 64 and 65 hold the name length in UTF-16 units and the namespace, both unsigned.
        int nameLength = data[offset + 64] & 0xff;
        int namespace = data[offset + 65] & 0xff;
        // The name starts at byte 66 with two bytes per unit, so a 5-unit name needs a size of at
        // least 76.
        if (nameLength == 0 || nameLength * 2 + 66 > size) {
            Preconditions.report(Formatter.describeFields("$FILE_NAME name of ", nameLength, " characters in ", size, " bytes"));
            return null;
        }
        if (namespace > 3) {
            Preconditions.report(Strings.prefixInt("$FILE_NAME namespace ", namespace));
            return null;
        }
        // Layout used here: parent reference at 0, timestamps at 8 to 32, allocated size at 40,
        // real size at 48 and flags at 56, all little-endian.
        long parentReference = LeBytes.readInt(offset, 8, false, data);
        long realSize = LeBytes.readInt(offset + 48, 8, false, data);
        long allocSize = LeBytes.readInt(offset + 40, 8, false, data);
        if (realSize < 0 || allocSize < 0) {
            Preconditions.reportSizes(Strings.affixLongBuilder(realSize, "$FILE_NAME sizes ", " / "), allocSize);
            return null;
        }
        // Only the timestamp at 16 is kept; the reads at 8, 24 and 32 are discarded.
        LeBytes.readInt(offset + 8, 8, false, data);
        long modified = LeBytes.readInt(offset + 16, 8, false, data);
        LeBytes.readInt(offset + 24, 8, false, data);
        LeBytes.readInt(offset + 32, 8, false, data);
        int flags = (int) LeBytes.readInt(offset + 56, 4, false, data);
        Charset charset = Charsets.UTF16LE;
        String name = new String(data, offset + 66, nameLength * 2, charset);
        // The parent reference holds a 48-bit record number and a 16-bit sequence number
        return new FileNameRecord(0xffffffffffffL & parentReference, (int) (parentReference >>> 48), modified, realSize, flags, namespace, name);
    }

    /**
     * Stores the low 16 bits of value little-endian; higher bits are dropped.
     */
    public static void writeShortLE(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >>> 8);
    }

    /**
     * Stores the low 32 bits of value little-endian as two 16-bit halves.
     */
    public static void writeIntLE(long value, int offset, byte[] buffer) {
        writeShortLE(buffer, offset, (int) value);
        writeShortLE(buffer, offset + 2, (int) (value >>> 16));
    }

    /**
     * Returns length bytes starting at a byte position measured from startBlock, reading every
     * block that overlaps the range. A device failure is thrown unchecked as VolumeException
     * tagged with what.
     */
    public static byte[] readBytes(BlockDevice device, long startBlock, long position, int length, String what) {
        try {
            int deviceBlockSize = device.blockSize();
            long unit = deviceBlockSize;
            long blockStart = position / unit;
            int offset = (int) (position % unit);
            int end = offset + length;
            // With 512-byte blocks, position 1024 and length 1024, this reads 2 blocks starting at
            // block 2 past startBlock, with offset 0.
            ReadResult result = device.read((end + deviceBlockSize - 1) / deviceBlockSize, startBlock + blockStart);
            if (result instanceof SuccessResult) {
                if (offset == 0) {
                    byte[] data = ((SuccessResult) result).data;
                    if (data.length == length) {
                        // When the read is exactly the requested range, a plain copy replaces
                        // slicing.
                        return Arrays.copyOf(data, data.length);
                    }
                }
                return ArrayUtils.slice(((SuccessResult) result).data, offset, end);
            }
            if (result instanceof ReadFailure) {
                throw new VolumeException(what, ((ReadFailure) result).error);
            }
            Diagnostics.unreachable();
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replays the ext journal onto the device, then returns the filesystem superblock with the
     * recovery flag cleared and the clean state set. The returned bytes are not written by this
     * method. It returns null after reporting when the journal is malformed, and throws on device
     * failures or impossible block numbers. Journal blocks are written back only after a full
     * scan, and the journal is reset only after that data is flushed.
     */
    public static byte[] replayJournal(BlockDevice device, long startBlock, ExtFileSystem volume, byte[] superblock) throws ReadException, JournalException {
        int blockSize = volume.blockSize;
        byte[] header = ExtFileSystem.HEADER;

        // The 0x80 incompat bit enables the high 32 bits of the block count stored at offset 336.
        boolean is64Bit = ((int) ExtSuperblock.readUnsignedInt32LE(96, superblock) & 0x80) != 0;
        long blockCount = ExtSuperblock.readUnsignedInt32LE(4, superblock)
                | (is64Bit ? ExtSuperblock.readUnsignedInt32LE(336, superblock) << 32 : 0L);

        BlockSource blocks = new BlockSource(device, startBlock, blockSize);
        Map journalFeatures = Journal.FEATURE_NAMES;

        // first maps journal-relative block numbers to filesystem blocks; second is the journal
        // superblock.
        Tuple journalInfo = BinaryUtils.loadJournal(volume, superblock, blocks);
        long[] blockMap = (long[]) journalInfo.first;
        byte[] journalSuperblock = (byte[]) journalInfo.second;

        // The journal superblock is big-endian; a start of 0 means nothing to replay, so only the
        // filesystem superblock is patched.
        long replayStart = BinaryUtils.readUInt32BigEndian(28, journalSuperblock);
        replay:
        {
            if (replayStart != 0L) {
                JournalInfo journal = new JournalInfo(blockSize, blockMap, journalSuperblock, blocks);
                // The start must lie inside the journal's usable block range.
                if (replayStart < journal.firstBlock || replayStart >= journal.lastBlock) {
                    Diagnostics.reportFailure("journal replay", Formatter.prefix(replayStart, "journal start "));
                    return null;
                }
                long lastBlock = journal.lastBlock;
                long replaySequence = BinaryUtils.readUInt32BigEndian(24, journalSuperblock);
                ArrayList commits = new ArrayList<>();
                ArrayList addresses = new ArrayList<>();
                ArrayList revokedBlocks = new ArrayList<>();
                long currentBlock = replayStart;
                long count = 0L;
                // Walks journal blocks in order, collecting descriptor tags and revoked blocks per
                // transaction. The first block that is not a valid descriptor, commit or revoke
                // for the expected sequence ends the scan. count limits the walk to about the
                // journal's length, so a circular journal cannot loop forever.
                while (true) {
                    long nextCount = count + 1L;
                    if (count > lastBlock) {
                        break;
                    }
                    Long journalBlock = journal.blockMap[(int) currentBlock];
                    byte[] block = (byte[]) journal.blocks.readBlock(journalBlock);
                    Map features = Journal.FEATURE_NAMES;
                    long magic = BinaryUtils.readUInt32BigEndian(0, block);
                    HashMap latest = journal.lastWrite;
                    boolean csum = journal.checksummed;

                    // Only blocks carrying the journal magic and the expected transaction sequence
                    // at offset 8 continue the scan; anything else falls through to the write-back
                    // below.
                    if (magic == 3225106840L && BinaryUtils.readUInt32BigEndian(8, block) == replaySequence) {
                        long typeField = BinaryUtils.readUInt32BigEndian(4, block);
                        boolean is64BitDesc = journal.is64Bit;
                        int tagSizeDesc = journal.tagSize;
                        // A true result from verifyBlock, like an unrecognised type, sends control
                        // to the write-back instead of parsing the block.
                        if (typeField == 1L) {
                            if (!journal.verifyBlock(block, currentBlock, replaySequence, "descriptor")) {
                                int limit = blockSize - tagSizeDesc;
                                currentBlock = journal.advance(currentBlock);
                                long read = 0L;
                                int nextOffset = 12;
                                long tagFlags;
                                do {
                                    int tagEnd = journal.tagHeader + nextOffset;
                                    // Tags must leave room for a whole tag before the block's tail
                                    // area; the first tag starts after the 12-byte header.
                                    if (tagEnd > limit) {
                                        break;
                                    }
                                    long location = BinaryUtils.readUInt32BigEndian(nextOffset, block);
                                    long tagChecksum;
                                    // With checksums on, a tag holds the location, 32-bit flags,
                                    // the high location word and a checksum. Without them, the
                                    // flags are a 16-bit field at +6 and the high word is present
                                    // only on 64-bit journals.
                                    if (csum) {
                                        tagFlags = BinaryUtils.readUInt32BigEndian(nextOffset + 4, block);
                                        location |= BinaryUtils.readUInt32BigEndian(nextOffset + 8, block) << 32;
                                        nextOffset += 12;
                                        tagChecksum = BinaryUtils.readUInt32BigEndian(nextOffset, block);
                                    } else {
                                        tagFlags = BinaryUtils.bigEndianBuffer(block).getShort(nextOffset + 6) & 0xffff;
                                        if (is64BitDesc) {
                                            nextOffset += 8;
                                            location |= BinaryUtils.readUInt32BigEndian(nextOffset, block) << 32;
                                        }
                                        tagChecksum = 0L;
                                    }
                                    // Records destination block, the journal block holding its
                                    // data, the expected checksum, and whether flag 1 marks the
                                    // data as escaped.
                                    addresses.add(new SpanInfo(location, currentBlock, tagChecksum, (tagFlags & 1L) != 0L));
                                    currentBlock = journal.advance(currentBlock);
                                    read += 1L;
                                    // Stops when the data blocks named so far would exceed the
                                    // journal length, which would otherwise wrap into unrelated
                                    // blocks.
                                    if (read + nextCount > lastBlock) {
                                        Diagnostics.reportFailure("journal replay", "a descriptor names more blocks than the journal holds");
                                        return null;
                                    }
                                    // Tags without the same-UUID flag carry a 16-byte UUID
                                    if ((tagFlags & 2L) == 0L) {
                                        tagEnd += 16;
                                    }
                                    nextOffset = tagEnd;
                                } while ((tagFlags & 8L) == 0L);
                                count = nextCount;
                                continue;
                            }
                        } else if (typeField == 2L) {
                            // A commit closes the transaction. Its tags are kept, and each block
                            // revoked within it records this sequence as the newest revocation for
                            // that block.
                            if (journal.isCommit(block)) {
                                commits.add(new TimedSegmentList(replaySequence, addresses));
                                for (Object revoked : revokedBlocks) {
                                    long dest = ((Number) revoked).longValue();
                                    Long already = (Long) latest.get(dest);
                                    // Sequence numbers wrap at 32 bits, so newer means a positive
                                    // signed difference; 2 compared with 0xFFFFFFFF gives 3, so 2
                                    // is newer.
                                    if (already == null || (int) (replaySequence - already & 0xffffffffL) > 0) {
                                        latest.put(dest, replaySequence);
                                    }
                                }
                                addresses = new ArrayList<>();
                                revokedBlocks = new ArrayList<>();
                                // The next transaction must carry the following sequence, modulo
                                // 2^32.
                                replaySequence = replaySequence + 1L & 0xffffffffL;
                                currentBlock = journal.advance(currentBlock);
                                count = nextCount;
                                continue;
                            }
                        } else if (typeField == 5L) {
                            // A revoke block is accepted only when the journal's revoke feature is
                            // on.
                            if (!journal.hasRevoke) {
                                Diagnostics.reportFailure("journal replay", "a revoke block in a journal without the revoke feature");
                                return null;
                            }
                            if (!journal.verifyBlock(block, currentBlock, replaySequence, "revoke")) {
                                // The value at offset 12 is the number of bytes in use, and
                                // entries start at 16. With 32-bit ids and a value of 24, blocks
                                // are read at 16 and 20.
                                long revokedEnd = BinaryUtils.readUInt32BigEndian(12, block);
                                if (revokedEnd < 16L || revokedEnd > blockSize - tagSizeDesc) {
                                    Diagnostics.reportFailure("journal replay", Strings.affixLong(revokedEnd, "a revoke block of ", " bytes"));
                                    return null;
                                }
                                int idWidth = is64BitDesc ? 8 : 4;
                                int tagOffset = 16;
                                while (true) {
                                    int nextTag = tagOffset + idWidth;
                                    if (nextTag > revokedEnd) {
                                        break;
                                    }
                                    long prefix = is64BitDesc ? BinaryUtils.readUInt32BigEndian(tagOffset, block) : 0L;
                                    if (is64BitDesc) {
                                        tagOffset += 4;
                                    }
                                    revokedBlocks.add(prefix << 32 | BinaryUtils.readUInt32BigEndian(tagOffset, block));
                                    tagOffset = nextTag;
                                }
                                currentBlock = journal.advance(currentBlock);
                                count = nextCount;
                                continue;
                            }
                        }
                    }

                    // The first block that does not continue the journal ends it: write the committed blocks back
                    LinkedHashMap dirtyBlocks = new LinkedHashMap<>();
                    // Replays committed transactions in order. A later copy of a block replaces an
                    // earlier one, and a block revoked at the same or a later sequence is skipped.
                    for (Object item : commits) {
                        TimedSegmentList commit = (TimedSegmentList) item;
                        ArrayList blockInfos = commit.segments;
                        long commitSequence = commit.startTime;
                        for (Object info : blockInfos) {
                            SpanInfo recovered = (SpanInfo) info;
                            long destination = recovered.start;
                            // A destination beyond the filesystem's block count aborts the replay
                            // with an exception before anything is written.
                            if (destination >= blockCount) {
                                throw new JournalException("journal replay", Strings.affixLongBuilder(commitSequence, "transaction ", " names block ").append(destination).toString());
                            }
                            Long already = (Long) latest.get(destination);
                            // Skipped when the revoking transaction is not older than this one,
                            // using the same wrap-safe comparison as at commit time.
                            if (already != null && (int) (commitSequence - already & 0xffffffffL) <= 0) {
                                continue;
                            }
                            byte[] blockData = (byte[]) blocks.readBlock(blockMap[(int) recovered.end]);
                            if (csum) {
                                byte[] bytes = new byte[4];
                                ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).putInt(0, (int) commitSequence);
                                int[] table = BitUtils.CRC_TABLE;
                                // With checksums on, each data block must match its tag's
                                // checksum, computed over the big-endian commit sequence and then
                                // the block contents, seeded from the journal.
                                if ((BitUtils.crc(blockData, BitUtils.crc(bytes, journal.seed, 12), 12) & 0xffffffffL) != recovered.size) {
                                    Diagnostics.reportFailure("journal replay", Formatter.describeChecksum(commitSequence, " fails its checksum", Strings.affixLongBuilder(destination, "block ", " of transaction ")));
                                    return null;
                                }
                            }
                            // Escaped blocks had their leading magic number cleared in the journal
                            if (recovered.enabled) {
                                // Writes back the journal magic at offset 0; -1069860456 is
                                // 3225106840 as a signed int.
                                ByteBuffer.wrap(blockData).order(ByteOrder.BIG_ENDIAN).putInt(0, -1069860456);
                            }
                            // Removing before putting moves a repeated destination to the end, so
                            // the map holds the newest data for each block.
                            dirtyBlocks.remove(Long.valueOf(destination));
                            dirtyBlocks.put(destination, blockData);
                        }
                    }
                    Set entries = dirtyBlocks.entrySet();
                    // Each block goes to its destination byte position, destination times the
                    // filesystem block size.
                    for (Object element : Lists.sortedWith(entries, new EntryComparator(15))) {
                        Map.Entry entry = (Map.Entry) element;
                        Long destination = (Long) entry.getKey();
                        byte[] data = (byte[]) entry.getValue();
                        long blockNumber = destination;
                        Map compat = Ext4Volume.COMPAT_FEATURES;
                        writeBlock(device, startBlock, blockNumber * blockSize, data);
                    }
                    // Data must be durable before the journal is marked empty; if the journal were
                    // reset first, a crash in between would lose the replayed blocks.
                    FlushResult flushResult = device.flush();
                    if (flushResult instanceof FlushFailure) {
                        throw new ReadException(((FlushFailure) flushResult).error);
                    }
                    // The journal superblock lives in the journal's first block, so it is written
                    // back through the block map.
                    long superblockOffset = blockMap[0];
                    byte[] sb2 = journal.superblock;
                    byte[] byteArray = Arrays.copyOf(sb2, sb2.length);
                    ByteOrder order = ByteOrder.BIG_ENDIAN;
                    // A start of 0 marks the journal empty, and the saved sequence continues after
                    // the last replayed transaction.
                    ByteBuffer.wrap(byteArray).order(order).putInt(28, 0);
                    ByteBuffer.wrap(byteArray).order(order).putInt(24, (int) replaySequence);
                    if (csum) {
                        // The checksum field at 252 is zeroed before the CRC over all 1024 bytes,
                        // then filled with the result.
                        ByteBuffer.wrap(byteArray).order(order).putInt(252, 0);
                        int[] table = BitUtils.CRC_TABLE;
                        long crcValue = BitUtils.crc32(-1, 0, 1024, byteArray) & 0xffffffffL;
                        ByteBuffer.wrap(byteArray).order(order).putInt(252, (int) crcValue);
                    }
                    Map compat = Ext4Volume.COMPAT_FEATURES;
                    writeBlock(device, startBlock, superblockOffset * blockSize, byteArray);
                    // Flushes the journal reset before the filesystem superblock is handed back to
                    // the caller.
                    FlushResult secondFlush = device.flush();
                    if (secondFlush instanceof FlushFailure) {
                        throw new ReadException(((FlushFailure) secondFlush).error);
                    }
                    commits.size();
                    break replay;
                }

                // Reached only when the scan hits its length limit without finding a block that
                // ends the journal.
                Diagnostics.reportFailure("journal replay", "the journal does not end");
                return null;
            }
        }

        // Clear the recovery flag and mark the volume clean
        byte[] updated = readBytes(device, startBlock, 1024L, 1024, "read superblock");
        byte[] headerAgain = ExtFileSystem.HEADER;
        // The 0x400 read-only-compat bit turns on the superblock checksum, kept at 1020 over the
        // first 1020 bytes; a mismatch is reported before anything is changed.
        boolean hasChecksum = ((int) ExtSuperblock.readUnsignedInt32LE(100, updated) & 0x400) != 0;
        if (hasChecksum && (BitUtils.crc32(-1, 0, 1020, updated) & 0xffffffffL) != ExtSuperblock.readUnsignedInt32LE(1020, updated)) {
            Diagnostics.reportFailure("journal replay", "the superblock checksum does not match");
            return null;
        }
        // Clears incompat bit 4, which checkVolumeState also masks out when its flag is set.
        writeIntLE(ExtSuperblock.readUnsignedInt32LE(96, updated) & ~4L, 96, updated);
        // Sets bit 1 of the 16-bit state field at 58.
        writeShortLE(updated, 58, ExtSuperblock.readUnsignedShort(58, updated) | 1);
        if (hasChecksum) {
            // The checksum is recomputed last because both edits above change the covered bytes.
            writeIntLE(BitUtils.crc32(-1, 0, 1020, updated) & 0xffffffffL, 1020, updated);
        }
        return updated;
    }

    /**
     * Returns the first reason the ext superblock cannot be used, or null when every check passes.
     * Checks run in order: state and volume flags, the value at 232, unknown feature bits in the
     * compat, incompat and read-only sets, then the checksum type and value.
     */
    public static String checkVolumeState(byte[] superblock, ExtFileSystem volume, boolean containsErrors) {
        byte[] header = ExtFileSystem.HEADER;

        int compat = (int) ExtSuperblock.readUnsignedInt32LE(92, superblock);
        // The recovery flag is ignored once the journal has been replayed
        int incompat = (int) ExtSuperblock.readUnsignedInt32LE(96, superblock) & (containsErrors ? -5 : -1);
        // Superblock words are little-endian; compat is at 92, incompat at 96 and read-only compat
        // at 100.
        int ro = (int) ExtSuperblock.readUnsignedInt32LE(100, superblock);

        // With the flag set, only bit 2 of the state field at 58 blocks use; without it, the
        // volume's journal and index flags each block use on their own.
        if (containsErrors) {
            if ((ExtSuperblock.readUnsignedShort(58, superblock) & 2) != 0) {
                return "the volume recorded errors";
            }
        } else {
            if (volume.hasJournal) {
                return "the journal holds changes Linux has not replayed";
            }
            if (volume.hasDirectoryIndex) {
                return "the volume was not cleanly unmounted";
            }
        }
        // Any non-zero value here rejects the volume, whatever the feature bits say.
        if (ExtSuperblock.readUnsignedInt32LE(232, superblock) != 0L) {
            return "files deleted while open are not cleaned up yet";
        }

        // Unknown compat bits yield null from describeFeatures, so only known names are reported
        // here.
        String incompatible = describeFeatures(compat, Ext4Volume.COMPAT_FEATURES);
        if (incompatible != null) {
            return incompatible;
        }
        // Bits in the mask are cleared first, so only features outside it are reported; any
        // leftover bit yields a name or hex listing.
        String incompatible2 = describeFeatures(incompat & ~0x62c2, Ext4Volume.INCOMPAT_FEATURES);
        if (incompatible2 != null) {
            return incompatible2;
        }
        String incompatible3 = describeFeatures(ro & ~0x47b, Ext4Volume.READ_ONLY_COMPAT_FEATURES);
        if (incompatible3 != null) {
            return incompatible3;
        }

        // When the checksum feature is on, the checksum type byte at 373 must be 1 and the stored
        // CRC must match.
        if ((ro & 0x400) != 0) {
            byte algorithm = superblock[373];
            if (algorithm != 1) {
                return Strings.prefixInt("checksum type ", algorithm);
            }
            int[] table = BitUtils.CRC_TABLE;
            if ((BitUtils.crc32(-1, 0, 1020, superblock) & 0xffffffffL) != ExtSuperblock.readUnsignedInt32LE(1020, superblock)) {
                return "the superblock checksum does not match";
            }
        }
        return null;
    }

    /**
     * Reads the ext superblock again and returns its volume; a device failure is thrown as
     * ReadException and any other outcome as JournalException.
     */
    public static ExtFileSystem readVolume(BlockDevice device, long startBlock) throws ReadException, JournalException {
        byte[] header = ExtFileSystem.HEADER;

        VolumeProbe volumeProbe = ExtSuperblock.readExt4Superblock(device, startBlock);
        if (volumeProbe instanceof VolumeOk) {
            return ((VolumeOk) volumeProbe).volume;
        }
        if (volumeProbe instanceof VolumeFailed) {
            throw new ReadException(((VolumeFailed) volumeProbe).error);
        }

        throw new JournalException("journal replay", "the volume no longer reads as ext: " + volumeProbe);
    }

    /**
     * Reads four bytes little-endian as an unsigned value in a long; bytes 01 00 00 80 give
     * 0x80000001.
     */
    /**
     * Refuses an ext write with message: throws InvalidFormatException (undeclared), which the
     * writers report as an error outcome without closing the volume.
     */
    public static void fail(String message) {
        log(message);
    }

    /** The ext writers' names for set, find and recordCapacity. */
    public static void setBit(long bit, byte[] bitmap) {
        set(bit, bitmap);
    }

    public static long findFreeBit(long from, long end, byte[] bitmap) {
        return find(from, end, bitmap);
    }

    public static int paddedRecordSize(int nameLength) {
        return recordCapacity(nameLength);
    }

    /** Big-endian unsigned 16-bit HFS+ field. */
    public static int readUint16BE(int offset, byte[] bytes) {
        return ByteReader2.readUint16BE(offset, bytes);
    }

    /** Big-endian unsigned 32-bit HFS+ field. */
    public static long readUint32BE(int offset, byte[] bytes) {
        return ByteReader2.readUint32BE(offset, bytes);
    }

    /** Big-endian 64-bit HFS+ field. */
    public static long readUint64BE(int offset, byte[] bytes) {
        return ByteReader2.readUint32BE(offset, bytes) << 32 | ByteReader2.readUint32BE(offset + 4, bytes);
    }

    public static long readIntLE(int offset, byte[] data) {
        long acc = 0;
        for (long i = 0; i < 4; i++) {
            acc |= (0xFFL & data[offset + (int) i]) << (8 * i);
        }
        return acc;
    }

    public void reset() {
    }

    @Override
    public Object get() {
        // Each call creates a new single-thread executor; the caller owns it and must shut it
        // down.
        return new SingleThreadExecutor(1, Executors.newSingleThreadExecutor());
    }

    @Override
    public void bind(int n, Object object) {
    }

    @Override
    public int identity(int n) {
        // Returns n unchanged; identityOrZero does the same, including for 0.
        return n;
    }

    @Override
    public int identityOrZero(int n) {
        return n;
    }

    // Packs the same float into both halves of a long
    public long toFloatBits(long a, long b) {
        // The float from ratioAsFloat is stored twice, so either 32-bit half decodes to the same
        // value.
        float ratio = BinaryUtils.ratioAsFloat(a, b);
        long bits = (long) Float.floatToRawIntBits(ratio) << 32 | Float.floatToRawIntBits(ratio) & 0xFFFFFFFFL;
        int base = PackedFloat.BASE;
        return bits;
    }

    @Override
    public String toString() {
        // Kind 2 prints "Empty", kind 29 prints a key label with this object's hex hash code, and
        // every other kind uses Object's default.
        switch (kind) {
            case 2:
                return "Empty";
            case 29: {
                int hashCode = hashCode();
                ComposeUtils.checkRadix(16);
                String hexStr = Integer.toString(hashCode, 16);
                return Strings.concat("CreationExtras.Key@", hexStr, "<", ClassReferences.getOrCreateKotlinClass(CreationKey.class).name(), ">");
            }
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original Throwable is rethrown as
        // is.
        throw (T) thrown;
    }
}
