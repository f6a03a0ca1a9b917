/*
 * Reads the NTFS log file's data stream from MFT record 2 and judges its state: whether the two
 * restart pages are blank, damaged or of an unknown version, whether they mark the log as active,
 * or whether they give a restart LSN whose end of log is then checked. readLogFile reads up to 128
 * KiB of the stream and hands it to findRestartArea. A RestartLocation result goes on to
 * findLogEnd, which combines findMaxLsn, buildLogState and NtfsRecordReader walks of the record
 * chain. Every entry point reparses both restart pages from the same buffer and keeps the one with
 * the highest current LSN. An LSN holds a sequence number in its high bits and an offset in its
 * low (64 minus sequence bits) bits, and the offset times eight is the byte position in the log.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reading of the NTFS {@code $LogFile} (MFT record 2): its restart pages, its record chain and the
 * position of the log's end.
 */
public abstract class NtfsLogFile {

    /**
     * Matched against the first four bytes of each restart page in parseRestartPage and of the
     * whole buffer in readLogPageSize. It is encoded as US-ASCII, so each letter takes one byte.
     */
    public static final byte[] restartMagic = "RSTR".getBytes(Charsets.USASCII);
    public static final byte[] recordMagic = "RCRD".getBytes(Charsets.USASCII);

    // Opcode pairs accepted on the chain walked from the oldest LSN of a cleanly closed log.
    public static final Set redoOpcodes = ArrayUtils.toSet(new BlockRef[]{
            new BlockRef(0, 0),
            new BlockRef(27, 1),
            new BlockRef(29, 0),
            new BlockRef(30, 0),
    });

    // Opcode pair that, once seen on the chain, needs a record accepted by the caller's check.
    public static final Set undoOpcodes = Updater.singletonSet(
            new BlockRef(31, 0));

    // Opcode pairs whose records are followed without the caller's check.
    public static final LinkedHashSet allowedOpcodes = Updater.unionSets(
            Updater.unionSets(redoOpcodes, (Iterable) undoOpcodes),
            (Iterable) Updater.singletonSet(
                    new BlockRef(28, 0)));

    // Classifies the two restart pages at the start of the log.
    public static RestartResult findRestartArea(long logSize, byte[] logFileBytes) {
        // A buffer made only of 0xFF bytes, which read as -1 in a signed byte, counts as an erased
        // log. An empty array also passes this test, because the loop never clears the flag.
        boolean erased = true;
        for (byte value : logFileBytes) {
            if (value != -1) {
                erased = false;
                break;
            }
        }
        if (erased) {
            return EmptyRestartResult.INSTANCE;
        }
        // The page size comes from page 0 only, and page 1 is cut at the same size. When page 0
        // lacks its header, the second page is never examined.
        Integer logPageSize = readLogPageSize(logFileBytes);
        if (logPageSize == null) {
            return new Unrecognized("restart page 0 has no RSTR header");
        }
        // Both restart pages must fit in the buffer; with 4096-byte pages at least 8192 bytes are
        // needed. The product is taken as a long, so a large page size cannot overflow int.
        if (logPageSize.intValue() * 2L > logFileBytes.length) {
            return new Unrecognized("log of " + logSize + " bytes holds no two " + logPageSize + "-byte pages");
        }
        // Parses page 0 from bytes [0, size) and page 1 from [size, 2*size); with 4096-byte pages,
        // page 1 is [4096, 8192).
        IntRange pageRange = MathUtils.intUntil(0, 2);
        ArrayList pages = new ArrayList<>(CollectionUtils.sizeOrDefault(pageRange, 10));
        Iterator pageIterator = pageRange.iterator();
        while (true) {
            IntIterator indices = (IntIterator) pageIterator;
            if (!indices.hasNext) {
                break;
            }
            int pageIndex = indices.nextInt();
            pages.add(parseRestartPage(logSize, ArrayUtils.copyRange(logFileBytes, logPageSize.intValue() * pageIndex,
                    logPageSize.intValue() * (pageIndex + 1))));
        }
        // Sorts the two results into valid restart areas, damaged pages and unknown versions. A
        // blank page (EmptyLogState) falls into none of the lists, so below it counts as
        // unwritten.
        ArrayList validPages = new ArrayList<>();
        for (int index = 0; index < pages.size(); index++) {
            Object page = pages.get(index);
            if (page instanceof ValidLogState) {
                validPages.add(page);
            }
        }
        ArrayList badPages = new ArrayList<>();
        for (int index = 0; index < pages.size(); index++) {
            Object page = pages.get(index);
            if (page instanceof BadResult) {
                badPages.add(page);
            }
        }
        // Only the first damaged page and the first unknown version are kept, so page 0 wins when
        // both pages are affected.
        BadResult badResult = (BadResult) CollectionsKt.firstOrNull(badPages);
        ArrayList versionPages = new ArrayList<>();
        for (int index = 0; index < pages.size(); index++) {
            Object page = pages.get(index);
            if (page instanceof VersionInfo) {
                versionPages.add(page);
            }
        }
        VersionInfo versionInfo = (VersionInfo) CollectionsKt.firstOrNull(versionPages);
        // the first page with the highest current LSN
        ValidLogState newest = null;
        Iterator newestIterator = validPages.iterator();
        if (newestIterator.hasNext()) {
            newest = (ValidLogState) newestIterator.next();
            long newestLsn = newest.currentLsn;
            while (newestIterator.hasNext()) {
                ValidLogState candidate = (ValidLogState) newestIterator.next();
                // The strict comparison keeps the earlier page on a tie. With equal current LSNs,
                // newest and oldest are therefore the same page, page 0.
                if (newestLsn < candidate.currentLsn) {
                    newest = candidate;
                    newestLsn = candidate.currentLsn;
                }
            }
        }
        // the first page with the lowest current LSN
        ValidLogState oldest = null;
        Iterator oldestIterator = validPages.iterator();
        if (oldestIterator.hasNext()) {
            oldest = (ValidLogState) oldestIterator.next();
            long oldestLsn = oldest.currentLsn;
            while (oldestIterator.hasNext()) {
                ValidLogState candidate = (ValidLogState) oldestIterator.next();
                if (oldestLsn > candidate.currentLsn) {
                    oldest = candidate;
                    oldestLsn = candidate.currentLsn;
                }
            }
        }
        // The verdicts come in a fixed order: a damaged page is reported before an unknown
        // version, and an unknown version before a mix of versions. This holds even when the other
        // page is valid.
        if (badResult != null) {
            return new Unrecognized(badResult.reason);
        }
        if (versionInfo != null) {
            return new UnsupportedVersion(versionInfo.major, versionInfo.minor);
        }
        ArrayList versions = new ArrayList<>(CollectionUtils.sizeOrDefault(validPages, 10));
        for (int index = 0; index < validPages.size(); index++) {
            versions.add(((ValidLogState) validPages.get(index)).lfs);
        }
        // distinct counts the different LogVersion values. Two valid pages of different versions
        // are refused rather than one being chosen.
        if (CollectionsKt.distinct(versions).size() > 1) {
            return new Unrecognized("restart pages of two log versions");
        }
        if (newest != null) {
            LogVersion lfs = newest.lfs;
            // Only two valid pages give a result. One blank or failing page falls through to the
            // count message below, for example "only 1 of 2 restart pages are written".
            if (validPages.size() == 2) {
                long currentLsn = newest.currentLsn;
                // Value 2 is the only flag bit that parseRestartPage lets through. When it is set
                // on the newest page, the log is reported as active and no end search follows.
                if ((newest.flags & 2) != 0) {
                    return new ActiveRestart(currentLsn, lfs);
                }
                // Both LSN arguments start as the newest current LSN. The third argument is true
                // when the two pages tie on current LSN, or when the newest page's oldest LSN
                // differs from the other page's current LSN. For example, pages at current LSN 500
                // and 800, where page 800 names 500 as its oldest, give false.
                return new RestartLocation(currentLsn, currentLsn,
                        oldest == null || oldest == newest || newest.oldestLsn != oldest.currentLsn, false, lfs);
            }
        }
        return new Unrecognized(Format.wrapInt(validPages.size(), "only ", " of 2 restart pages are written"));
    }

    // Highest LSN stamped on the record pages that belongs to the restart area's sequence or the next one,
    // never below the restart area's current LSN.
    public static Long findMaxLsn(byte[] logFileBytes, long logSize, Action2 reader) {
        // Returns null for a missing header, no valid restart page, a sequence-bit count out of
        // range, or any unreadable stamp among the pages between the restart pages and the first
        // record page.
        Integer logPageSize = readLogPageSize(logFileBytes);
        if (logPageSize == null) {
            return null;
        }
        int pageSize = logPageSize;
        IntRange pageRange = MathUtils.intUntil(0, 2);
        ArrayList validPages = new ArrayList<>();
        Iterator pageIterator = pageRange.iterator();
        while (true) {
            IntIterator indices = (IntIterator) pageIterator;
            if (!indices.hasNext) {
                break;
            }
            int pageIndex = indices.nextInt();
            LogState restartPage = parseRestartPage(logSize,
                    ArrayUtils.copyRange(logFileBytes, pageIndex * pageSize, (pageIndex + 1) * pageSize));
            ValidLogState valid = restartPage instanceof ValidLogState ? (ValidLogState) restartPage : null;
            if (valid != null) {
                validPages.add(valid);
            }
        }
        ValidLogState newest = null;
        Iterator newestIterator = validPages.iterator();
        if (newestIterator.hasNext()) {
            newest = (ValidLogState) newestIterator.next();
            long newestLsn = newest.currentLsn;
            while (newestIterator.hasNext()) {
                ValidLogState candidate = (ValidLogState) newestIterator.next();
                if (newestLsn < candidate.currentLsn) {
                    newest = candidate;
                    newestLsn = candidate.currentLsn;
                }
            }
        }
        // With no valid page, offsetBits would be 64, but the null check below returns first. For
        // example, 16 sequence bits leave 48 offset bits. The 1..60 range keeps the masks below
        // meaningful, since in Java 1L << 64 wraps to 1.
        int offsetBits = 64 - (newest != null ? newest.sequenceBits : 0);
        if (newest != null) {
            long currentLsn = newest.currentLsn;
            LogVersion lfs = newest.lfs;
            int recordPageSize = newest.logPage;
            if (1 <= offsetBits && offsetBits < 61) {
                long pageLength = recordPageSize;
                // Pages are counted with the record page size from the restart area, not the
                // restart page size. A 4 MiB log with 4096-byte pages has 1024 pages, and any
                // trailing partial page is dropped.
                long pageCount = logSize / pageLength;
                // lookup.handle gives a page's stamp as a Long, or null, which the code below
                // treats as unreadable.
                BlockLookup lookup = new BlockLookup(reader, newest, pageCount);
                // Covers pages from 2 up to, but not including, the version's first record page.
                // On version 2.0, a full-size page that is all 0xFF is skipped, while a short read
                // keeps the page in the list.
                LongRange restartRange = MathUtils.longUntil(2L, lfs.firstIndex());
                ArrayList usedPages = new ArrayList<>();
                Iterator restartIterator = restartRange.iterator();
                while (true) {
                    LongIterator restartPages = (LongIterator) restartIterator;
                    if (!restartPages.hasNext) {
                        break;
                    }
                    Object page = restartPages.next();
                    long pageIndex = ((Number) page).longValue();
                    check: {
                        if (lfs == LogVersion.V2_0) {
                            byte[] pageBytes = (byte[]) reader.apply(pageIndex * pageLength, recordPageSize);
                            if (pageBytes.length == recordPageSize) {
                                for (byte value : pageBytes) {
                                    if (value != -1) {
                                        break check;
                                    }
                                }
                                // a fully erased page is left out
                                continue;
                            }
                        }
                    }
                    usedPages.add(page);
                }
                // Every kept page must give a stamp. One null, or an empty list, drops them all,
                // and the method then returns null rather than a maximum taken from partial data.
                ArrayList stamps = new ArrayList<>();
                for (int index = 0; index < usedPages.size(); index++) {
                    Object stamp = lookup.handle(usedPages.get(index));
                    if (stamp != null) {
                        stamps.add(stamp);
                    }
                }
                if (stamps.size() != usedPages.size() || stamps.isEmpty()) {
                    stamps = null;
                }
                // Masks off the sequence, multiplies the offset by eight to get a byte position,
                // and divides by the page length. For example, offset 0x2000 gives byte 0x10000,
                // which is page 16 with 4096-byte pages.
                long pageIndex = (((1L << offsetBits) - 1L & currentLsn) << 3) / pageLength;
                // The unsigned shift keeps a sequence with the top bit set from being
                // sign-extended.
                long currentSequence = currentLsn >>> offsetBits;
                if (stamps != null) {
                    long firstIndex = lfs.firstIndex();
                    // follow the pages after the current LSN while their stamps keep rising
                    ArrayList followingStamps = new ArrayList<>();
                    // Stops when the page lies before the first record page, after a whole lap of
                    // record pages (pageCount minus firstIndex stamps), or on a missing or
                    // non-rising stamp. The first stamp only has to exceed -1.
                    while (pageIndex >= firstIndex && followingStamps.size() < pageCount - firstIndex) {
                        Number stamp = (Long) lookup.handle(pageIndex);
                        if (stamp == null) {
                            break;
                        }
                        long stampValue = stamp.longValue();
                        Long lastStamp = (Long) CollectionsKt.lastOrNull(followingStamps);
                        if (stampValue <= (lastStamp != null ? lastStamp.longValue() : -1L)) {
                            stamp = null;
                        }
                        if (stamp == null) {
                            break;
                        }
                        followingStamps.add(stamp);
                        pageIndex += 1L;
                        // Past the last page, the walk wraps to firstIndex rather than to page 0,
                        // so pages below the record area are never read here.
                        if (pageIndex >= pageCount) {
                            pageIndex = firstIndex;
                        }
                    }
                    ArrayList allStamps = CollectionsKt.plus(stamps, followingStamps);
                    ArrayList inSequence = new ArrayList<>();
                    for (int index = 0; index < allStamps.size(); index++) {
                        Object stamp = allStamps.get(index);
                        // Stamps more than one sequence ahead of the current LSN are dropped. With
                        // current sequence 5, a stamp of sequence 6 stays and one of 7 goes.
                        // Stamps of older sequences stay, but they only matter if they exceed
                        // currentLsn in the signed comparison below.
                        if (((Number) stamp).longValue() >>> offsetBits <= currentSequence + 1L) {
                            inSequence.add(stamp);
                        }
                    }
                    Long maxLsn = currentLsn;
                    for (int index = 0; index < inSequence.size(); index++) {
                        long stampValue = ((Number) inSequence.get(index)).longValue();
                        maxLsn = Math.max(maxLsn.longValue(), stampValue);
                    }
                    return maxLsn;
                }
                return null;
            }
        }
        return null;
    }

    // Checks one restart page and its restart area.
    public static LogState parseRestartPage(long logSize, byte[] page) {
        // A page made only of 0xFF bytes is a blank restart page and is reported apart from
        // damage.
        boolean erased = true;
        for (byte value : page) {
            if (value != -1) {
                erased = false;
                break;
            }
        }
        if (erased) {
            return EmptyLogState.INSTANCE;
        }
        // On a wrong signature, the four bytes found are put into the message as ASCII.
        byte[] magic = restartMagic;
        if (!Arrays.equals(ArrayUtils.copyRange(page, 0, magic.length), magic)) {
            Charset ascii = Charsets.USASCII;
            return new BadResult("restart page magic ".concat(new String(page, 0, magic.length, ascii)));
        }
        // Update sequence array offset and count, read little-endian at bytes 4 and 6. The count
        // must be one more than the number of 512-byte sectors, so a 4096-byte page needs 9. An
        // offset of 30 then ends the array at byte 48.
        int usaOffset = (int) ByteReader.readLittle(4, 2, false, page);
        int usaCount = (int) ByteReader.readLittle(6, 2, false, page);
        if (usaCount - 1 == page.length / 512 && usaOffset >= 30) {
            int usaEnd = usaCount * 2 + usaOffset;
            if (usaEnd <= page.length) {
                // Sector fixups are applied before any later field is read. A false result marks
                // the page as torn.
                if (!NtfsRecords.applyFixups(page)) {
                    return new BadResult("restart page is torn");
                }
                // The size at offset 16 must equal the length this page was cut to, which
                // readLogPageSize took from the same offset of page 0.
                if (ByteReader.readLittle(16, 4, false, page) != page.length) {
                    return new BadResult("restart page sizes disagree");
                }
                long recordPageSize = ByteReader.readLittle(20, 4, false, page);
                // The record page size must be a power of two from 512 to 65536. x & (x - 1) is
                // zero only for powers of two and for zero, and the lower bound excludes zero.
                if (512L <= recordPageSize && recordPageSize < 65537L && (recordPageSize - 1L & recordPageSize) == 0L) {
                    // The major version is read at 28 and the minor at 26, and the pair must match
                    // one LogVersion entry exactly. An unknown pair is returned as VersionInfo,
                    // not as damage.
                    int majorVersion = (int) ByteReader.readLittle(28, 2, false, page);
                    int minorVersion = (int) ByteReader.readLittle(26, 2, false, page);
                    EntryList entries = LogVersion.ALL;
                    EntryIterator versions = new EntryIterator(entries);
                    LogVersion version = null;
                    while (versions.hasNext()) {
                        LogVersion candidate = (LogVersion) versions.next();
                        if (candidate.major == majorVersion && candidate.minor == minorVersion) {
                            version = candidate;
                            break;
                        }
                    }
                    if (version == null) {
                        return new VersionInfo(majorVersion, minorVersion);
                    }
                    int areaOffset = (int) ByteReader.readLittle(24, 2, false, page);
                    // The restart area offset must be 8-aligned, lie at or past the end of the
                    // update sequence array, and leave at least 48 bytes in the page for the
                    // fields read below.
                    if (areaOffset % 8 == 0 && areaOffset >= usaEnd && areaOffset + 48 <= page.length) {
                        int clientCount = (int) ByteReader.readLittle(areaOffset + 8, 2, false, page);
                        int freeList = (int) ByteReader.readLittle(areaOffset + 10, 2, false, page);
                        int inUseList = (int) ByteReader.readLittle(areaOffset + 12, 2, false, page);
                        // Requires exactly one client, a free list of 0xFFFF, and an in-use list
                        // that starts at client 0.
                        if (clientCount == 1 && freeList == 65535 && inUseList == 0) {
                            int flags = (int) ByteReader.readLittle(areaOffset + 14, 2, false, page);
                            // Any flag bit other than value 2 is refused; flags 3 give the message
                            // "restart area flags 0x3".
                            if ((flags & ~2) != 0) {
                                CharUtils.checkRadix(16);
                                String hex = Integer.toString(flags, 16);
                                return new BadResult("restart area flags 0x".concat(hex));
                            }
                            int areaLength = (int) ByteReader.readLittle(areaOffset + 20, 2, false, page);
                            int clientsOffset = (int) ByteReader.readLittle(areaOffset + 22, 2, false, page);
                            // The area must end inside the page and hold a 160-byte client record
                            // at clientsOffset. Since the name starts 32 bytes into that record, a
                            // name of at most 128 bytes stays inside it.
                            if (areaOffset + areaLength <= page.length && clientsOffset + 160 <= areaLength) {
                                int fileSizeOffset = areaOffset + 24;
                                // The file size recorded in the area must equal the stream size
                                // passed in. Otherwise the recorded size goes into the message.
                                if (ByteReader.readLittle(fileSizeOffset, 8, false, page) != logSize) {
                                    return new BadResult(Format.wrapLong(ByteReader.readLittle(fileSizeOffset, 8, false, page),
                                            "restart area names a log of ", " bytes"));
                                }
                                int clientOffset = clientsOffset + areaOffset;
                                int nameLengthOffset = clientOffset + 28;
                                // The name length at client byte 28 is read as an unsigned 32-bit
                                // value, so it cannot be negative. It counts bytes, so "NTFS" in
                                // UTF-16LE needs 8. A length above 128 gives an empty name, which
                                // then fails the check.
                                long nameLength = 0L;
                                for (int index = 0; index < 4; index++) {
                                    nameLength |= (page[nameLengthOffset + index] & 0xffL) << index * 8;
                                }
                                String clientName;
                                if (0L <= nameLength && nameLength < 129L) {
                                    Charset utf16 = Charsets.UTF16LE;
                                    clientName = new String(page, clientOffset + 32, (int) nameLength, utf16);
                                } else {
                                    clientName = "";
                                }
                                if (!clientName.equals("NTFS")) {
                                    return new BadResult(HashingUtils.join("log client \"", clientName, "\""));
                                }
                                long currentLsn = ByteReader.readLittle(areaOffset, 8, false, page);
                                // The sequence-bit count is clamped to 0..64 here. buildLogState
                                // and findMaxLsn further require 64 minus this count to fall in
                                // 1..60.
                                int sequenceBits = (int) MathUtils.clamp(ByteReader.readLittle(areaOffset + 16, 4, false, page), 0L, 64L);
                                long oldestLsn = ByteReader.readLittle(clientOffset, 8, false, page);
                                int recordHeader = (int) ByteReader.readLittle(areaOffset + 36, 2, false, page);
                                int dataOffset = (int) ByteReader.readLittle(areaOffset + 38, 2, false, page);
                                return new ValidLogState(currentLsn, flags, sequenceBits, (int) recordPageSize, oldestLsn,
                                        recordHeader, dataOffset, version);
                            }
                            return new BadResult(Format.joinInts("restart area of ", areaLength, " bytes, clients at ", clientsOffset));
                        }
                        return new BadResult(clientCount + " log clients, free list " + freeList + ", in-use list " + inUseList);
                    }
                    return new BadResult(Format.appendInt("restart area at ", areaOffset));
                }
                return new BadResult(Format.wrapLong(recordPageSize, "restart page log page of ", " bytes"));
            }
        }
        return new BadResult(Format.joinInts("restart page update sequence array ", usaOffset, "/", usaCount));
    }

    // Log page size from the first restart page, or null when it has no RSTR header or no valid size.
    public static Integer readLogPageSize(byte[] logFileBytes) {
        // Needs at least 30 bytes, the RSTR signature, and a power-of-two size from 512 to 65536
        // in the 32-bit little-endian field at offset 16. Anything else returns null.
        if (logFileBytes.length >= 30) {
            byte[] magic = restartMagic;
            if (Arrays.equals(ArrayUtils.copyRange(logFileBytes, 0, magic.length), magic)) {
                long size = 0L;
                for (int index = 0; index < 4; index++) {
                    size |= (logFileBytes[16 + index] & 0xffL) << index * 8;
                }
                Long pageSize = size;
                if (512L > size || size >= 65537L || (size & size - 1L) != 0L) {
                    pageSize = null;
                }
                if (pageSize != null) {
                    return (int) pageSize.longValue();
                }
            }
        }
        return null;
    }

    // Collects the records from the oldest LSN up to targetLsn and locates where the following record starts.
    public static CatalogHandle readLogRecords(byte[] logFileBytes, long logSize, long targetLsn, ThreadKey reader) {
        // A target before the newest current LSN cannot be reached from the chain, so it gives
        // null.
        NtfsRecordReader records = buildLogState(logFileBytes, logSize, reader);
        if (records != null) {
            if (targetLsn < records.volume.currentLsn) {
                records = null;
            }
            if (records != null) {
                // The reader's recordSize serves here as the number of offset bits in an LSN, and
                // recordCount as the number of record pages, matching the arguments buildLogState
                // passes.
                int offsetBits = records.recordSize;
                long pageCount = records.recordCount;
                ValidLogState volume = records.volume;
                LogVersion lfs = volume.lfs;
                int recordPageSize = volume.logPage;
                Integer logPageSize = readLogPageSize(logFileBytes);
                if (logPageSize != null) {
                    int restartPageSize = logPageSize;
                    ArrayList collected = new ArrayList<>();
                    // Walks forward from the oldest LSN, following each record's next LSN. Any
                    // failure to resolve or read a record returns null rather than a partial list.
                    long lsn = volume.oldestLsn;
                    long totalBytes = 0L;
                    while (true) {
                        // Overshooting the target without landing on it means the target is not a
                        // record start, so the walk gives up.
                        int order = lsn < targetLsn ? -1 : lsn == targetLsn ? 0 : 1;
                        if (order > 0) {
                            return null;
                        }
                        // The run gives the record's first page, offset, length, page index,
                        // terminal flag and next LSN; null ends the walk.
                        RecordRun run = records.resolveRecordRun(lsn);
                        BlockRef entry;
                        if (run != null) {
                            byte[] firstPage = run.data;
                            long length = run.length;
                            int start = run.offset;
                            byte[] recordBytes;
                            // Records over 1 MiB (1048576 bytes) are refused before any array is
                            // allocated.
                            if (length <= 1048576L) {
                                int size = (int) length;
                                recordBytes = new byte[size];
                                // For example, with 4096-byte pages, a 300-byte record at offset
                                // 4000 takes 96 bytes here. The remaining 204 come from bytes
                                // 64..268 of the next page.
                                int copied = Math.min(size, recordPageSize - start);
                                ArrayUtils.copyIntoRange(0, start, start + copied, firstPage, recordBytes);
                                long pageIndex = run.pageIndex;
                                int chunk;
                                // the rest of the record follows the page headers of the next pages
                                for (; copied < size; copied += chunk) {
                                    pageIndex += 1L;
                                    if (pageIndex >= pageCount) {
                                        pageIndex = lfs.firstIndex();
                                    }
                                    // Each following page must be found for this LSN; if not, the
                                    // record is unreadable and the walk ends with null.
                                    byte[] nextPage = records.findEarliestRecord(pageIndex, lsn);
                                    if (nextPage == null) {
                                        recordBytes = null;
                                        break;
                                    }
                                    chunk = Math.min(size - copied, recordPageSize - 64);
                                    ArrayUtils.copyInto(copied, 64, chunk + 64, nextPage, recordBytes);
                                }
                            } else {
                                recordBytes = null;
                            }
                            if (recordBytes != null) {
                                // Header position in its page plus 8. The eight bytes there are
                                // kept with the record as its linked LSN.
                                int headerOffset = (int) ((((1L << offsetBits) - 1L & lsn) << 3) % recordPageSize) + 8;
                                long linkedLsn = 0L;
                                for (int index = 0; index < 8; index++) {
                                    linkedLsn |= (firstPage[headerOffset + index] & 0xffL) << index * 8;
                                }
                                boolean terminal = run.terminal;
                                RecordData record = new RecordData(lsn, linkedLsn, terminal, recordBytes);
                                Long nextLsn = run.lsn;
                                entry = new BlockRef(record, nextLsn);
                            } else {
                                entry = null;
                            }
                        } else {
                            entry = null;
                        }
                        if (entry == null) {
                            return null;
                        }
                        Object record = entry.first;
                        collected.add(record);
                        totalBytes += (long) ((RecordData) record).bytes.length;
                        // Caps the bytes collected over the whole walk at 64 MiB (67108864).
                        if (totalBytes > 67108864L) {
                            return null;
                        }
                        Object next = entry.second;
                        // On the target record, the position after it comes from its next LSN: the
                        // offset part times 8 is a byte position, split into a page number and an
                        // offset in the page.
                        if (order == 0) {
                            long nextLsn = ((Number) next).longValue();
                            long offsetMask = (1L << offsetBits) - 1L;
                            long pageLength = recordPageSize;
                            long nextOffset = (nextLsn & offsetMask) << 3;
                            long nextPage = nextOffset / pageLength;
                            int nextInPage = (int) (nextOffset % pageLength);
                            RecordLocation location;
                            // At least 160 bytes must remain in the page for the next record to
                            // start there. The page is looked up first by the target's offset in
                            // page, then as the earliest page for the target, and last as the
                            // first valid record page. That last page is accepted only when the
                            // next record sits right after the 64-byte page header.
                            if (nextInPage + 160 <= recordPageSize) {
                                byte[] pageBytes = records.findRecordMatching((int) (((targetLsn & offsetMask) << 3) % pageLength),
                                        nextPage, targetLsn);
                                if (pageBytes == null) {
                                    pageBytes = records.findEarliestRecord(nextPage, targetLsn);
                                    if (pageBytes == null) {
                                        pageBytes = records.readFirstValidRecord();
                                        if (nextInPage != 64) {
                                            pageBytes = null;
                                        }
                                    }
                                }
                                if (pageBytes != null) {
                                    location = new RecordLocation(targetLsn, nextLsn, nextPage, nextInPage, pageBytes);
                                } else {
                                    location = null;
                                }
                            } else {
                                // no room for a record header: the next record starts on the following page
                                long followingPage = nextPage + 1L;
                                int wrapped;
                                if (followingPage >= pageCount) {
                                    wrapped = 1;
                                } else {
                                    wrapped = 0;
                                }
                                if (wrapped != 0) {
                                    followingPage = lfs.firstIndex();
                                }
                                // Builds the LSN of byte 64 of the following page: the byte
                                // position divided by 8, with the sequence raised by one on wrap.
                                // For example, page 20 of 4096-byte pages is byte 81984, which
                                // gives offset 10248.
                                long followingLsn = ((pageLength * followingPage + 64L) >>> 3)
                                        | (((nextLsn >>> offsetBits) + wrapped) << offsetBits);
                                byte[] pageBytes = records.readFirstValidRecord();
                                if (pageBytes != null) {
                                    location = new RecordLocation(targetLsn, followingLsn, followingPage, 64, pageBytes);
                                } else {
                                    location = null;
                                }
                            }
                            if (location != null) {
                                CatalogHandle handle = new CatalogHandle();
                                handle.records = collected;
                                // The handle's pageSize is the restart page size from
                                // readLogPageSize, not the record page size.
                                handle.pageSize = restartPageSize;
                                handle.location = location;
                                return handle;
                            }
                            return null;
                        }
                        lsn = ((Number) next).longValue();
                    }
                }
            }
        }
        return null;
    }

    // Moves the restart location to the newest stamped LSN, then checks the log's end against the record
    // pages and the record chain.
    public static RestartResult findLogEnd(RestartLocation restartLocation, byte[] logFileBytes, long logSize,
                                           ClusterReader reader, FunctionReference usualCheck) {
        // With no max LSN, because stamps or restart pages are unreadable, the end cannot be
        // judged and an Unrecognized result is returned.
        Number maxLsn = findMaxLsn(logFileBytes, logSize, reader);
        if (maxLsn != null) {
            RestartLocation derived = RestartLocation.derive(restartLocation, maxLsn.longValue(), false, 29);
            // The moved location's lsn, end and ambiguous flag decide which of the three checks
            // below run.
            long lsn = derived.lsn;
            boolean ambiguous = derived.ambiguous;
            long end = derived.end;
            NtfsRecordReader records = buildLogState(logFileBytes, logSize, reader);
            pageCheck: {
                if (records != null) {
                    ValidLogState volume = records.volume;
                    // Looks up the record at the proposed end and the record it names as next. If
                    // that next record is found in its page, a record follows the end, and the end
                    // is refused.
                    RecordRun run = records.resolveRecordRun(end);
                    if (run != null) {
                        long nextLsn = run.lsn;
                        // Converts the next LSN to a byte position (offset bits times eight),
                        // split into a page and an offset in page.
                        long nextOffset = (nextLsn & (1L << records.recordSize) - 1L) << 3;
                        int recordPageSize = volume.logPage;
                        LogVersion lfs = volume.lfs;
                        long pageLength = recordPageSize;
                        long nextPage = nextOffset / pageLength;
                        int nextInPage = (int) (nextOffset % pageLength);
                        byte[] pageBytes = records.findRecordMatching(nextInPage, nextPage, nextLsn);
                        if (pageBytes != null) {
                            // Record end in the page is its data length (the 32-bit field at
                            // header byte 24), plus the 48-byte header, plus its offset. For
                            // example, a record at offset 4000 with 120 data bytes ends at 4168,
                            // past a 4096-byte page.
                            long recordEnd = ByteReader.readLittle(nextInPage + 24, 4, false, pageBytes) + (nextInPage + 48);
                            long pageLimit = recordPageSize;
                            if (recordEnd > pageLimit) {
                                // the record runs into the following page; it only counts when that page was written
                                long followingPage = nextPage + 1L;
                                if (followingPage >= records.recordCount) {
                                    followingPage = lfs.firstIndex();
                                }
                                byte[] followingBytes = records.readRecordAt(followingPage);
                                // The following page counts as written when the larger of the LSNs
                                // at its bytes 8 and 32 reaches nextLsn. If it does not, the
                                // record still counts when one of pages 2..firstIndex holds that
                                // page's byte offset at byte 8. With no such page, the end is
                                // kept.
                                if (followingBytes == null
                                        || Math.max(ByteReader.readLittle(8, 8, false, followingBytes),
                                        ByteReader.readLittle(32, 8, false, followingBytes)) < nextLsn) {
                                    LongRange restartRange = MathUtils.longUntil(2L, lfs.firstIndex());
                                    if ((Object) restartRange instanceof Collection
                                            && ((Collection) (Object) restartRange).isEmpty()) {
                                        break pageCheck;
                                    }
                                    Iterator restartIterator = restartRange.iterator();
                                    while (true) {
                                        LongIterator restartPages = (LongIterator) restartIterator;
                                        if (!restartPages.hasNext) {
                                            break pageCheck;
                                        }
                                        byte[] restartBytes = records.readRecordAt(restartPages.nextLong());
                                        if (restartBytes != null) {
                                            long pageOffset = 0L;
                                            for (int index = 0; index < 8; index++) {
                                                pageOffset |= (restartBytes[8 + index] & 0xffL) << index * 8;
                                            }
                                            if (pageOffset == followingPage * pageLimit) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when the next record fits in its page, or spills into a
                            // following page that was written or has a matching page among
                            // 2..firstIndex.
                            return new Unrecognized(Format.wrapLong(end, "a record follows LSN ", ", the log's end by its pages"));
                        }
                    }
                }
            }
            // When the location is ambiguous and its end equals its LSN, the chain from the oldest
            // LSN is walked on a new reader. The walk takes at most 64 records and follows only
            // terminal records and records accepted with redoOpcodes.
            if (ambiguous && end == lsn) {
                NtfsRecordReader chain = buildLogState(logFileBytes, logSize, reader);
                if (chain != null) {
                    ValidLogState volume = chain.volume;
                    long oldestLsn = volume.oldestLsn;
                    long currentLsn = volume.currentLsn;
                    // -1 marks a chain that reaches the current LSN's terminal record
                    Long cursor = oldestLsn;
                    int steps = 0;
                    // Each step must move strictly forward and not past the current LSN. A
                    // terminal record at the current LSN ends the walk with -1, and any other
                    // failure sets the cursor to null.
                    while (cursor != null && cursor.longValue() != -1L) {
                        int nextSteps = steps + 1;
                        if (steps >= 64) {
                            break;
                        }
                        long cursorLsn = cursor;
                        RecordRun run = chain.resolveRecordRun(cursorLsn);
                        Long following;
                        if (run != null) {
                            long nextLsn = run.lsn;
                            if (run.terminal) {
                                if (cursorLsn == currentLsn) {
                                    nextLsn = -1L;
                                }
                                following = nextLsn;
                            } else if (NtfsRecordReader.isValidEntry(run.data, run.offset, run.length, NtfsLogFile.redoOpcodes)) {
                                following = nextLsn;
                            } else {
                                following = null;
                            }
                        } else {
                            following = null;
                        }
                        if (following != null) {
                            long followingLsn = following.longValue();
                            if (followingLsn != -1L) {
                                long minimum = cursor + 1L;
                                if (followingLsn > currentLsn || minimum > followingLsn) {
                                    cursor = null;
                                } else {
                                    cursor = following;
                                }
                            } else {
                                cursor = following;
                            }
                        } else {
                            cursor = null;
                        }
                        steps = nextSteps;
                    }
                    // Only a walk that reached the current LSN's terminal record moves the
                    // location again; otherwise the next check runs.
                    if (cursor != null && cursor.longValue() == -1L) {
                        return RestartLocation.derive(derived, 0L, false, 27);
                    }
                }
            }
            // When the location is still unresolved and either its end moved or it is ambiguous,
            // the chain is walked once more on its own reader to see whether it reaches end.
            if (!derived.resolved && (end != lsn || ambiguous)) {
                NtfsRecordReader chain = buildLogState(logFileBytes, logSize, reader);
                boolean reachesEnd;
                walk: {
                    if (chain != null) {
                        // An end before the current LSN cannot be reached, so the walk is skipped
                        // and reachesEnd stays false.
                        if (end < chain.volume.currentLsn) {
                            chain = null;
                        }
                        if (chain != null) {
                            ValidLogState volume = chain.volume;
                            long cursor = volume.oldestLsn;
                            int pastCurrent = 0;
                            for (int step = 0; step < 64; step++) {
                                RecordRun run = chain.resolveRecordRun(cursor);
                                long recordLsn;
                                Long following;
                                if (run == null) {
                                    recordLsn = cursor;
                                    following = null;
                                } else {
                                    int start = run.offset;
                                    long length = run.length;
                                    byte[] data = run.data;
                                    long nextLsn = run.lsn;
                                    boolean terminal = run.terminal;
                                    int allowed;
                                    // Terminal records and records accepted with allowedOpcodes
                                    // are followed directly. Any other record is rebuilt and
                                    // passed to the caller's check.
                                    if (!terminal && !NtfsRecordReader.isValidEntry(data, start, length, NtfsLogFile.allowedOpcodes)) {
                                        allowed = 0;
                                    } else {
                                        allowed = 1;
                                    }
                                    int usual;
                                    if (allowed == 0) {
                                        int recordPageSize = volume.logPage;
                                        recordLsn = cursor;
                                        long roomInPage = recordPageSize - start;
                                        byte[] recordBytes;
                                        // A record that fits in its page is copied from it;
                                        // otherwise it may span exactly two pages.
                                        if (length <= roomInPage) {
                                            recordBytes = ArrayUtils.copyRange(data, start, (int) length + start);
                                        } else {
                                            long nextOffset = (nextLsn & (1L << chain.recordSize) - 1L) << 3;
                                            long pageLength = recordPageSize;
                                            long nextInPage = nextOffset % pageLength;
                                            // For example, with 4096-byte pages, a 300-byte record
                                            // at offset 4000 leaves 96 bytes in its page. The next
                                            // record must then start at byte 64 + 204 = 268 of the
                                            // following page, which wraps to firstIndex past the
                                            // last page.
                                            long followingPage = run.pageIndex + 1L;
                                            if (followingPage >= chain.recordCount) {
                                                followingPage = volume.lfs.firstIndex();
                                            }
                                            // a record split over two pages ends exactly where the next one starts
                                            if (nextOffset / pageLength == followingPage && nextInPage == 64L + length - roomInPage) {
                                                long runNext = run.lsn;
                                                int tailEnd = (int) nextInPage;
                                                byte[] tailPage = chain.findRecordMatching(tailEnd, followingPage, runNext);
                                                if (tailPage == null) {
                                                    recordBytes = null;
                                                } else {
                                                    recordBytes = ArrayUtils.concat(ArrayUtils.copyRange(data, start, recordPageSize),
                                                            ArrayUtils.copyRange(tailPage, 64, tailEnd));
                                                }
                                            } else {
                                                recordBytes = null;
                                            }
                                        }
                                        if (recordBytes != null) {
                                            RecordEntry recordEntry;
                                            // At least 40 bytes are needed for the fixed fields.
                                            // The field at 14 must be 1, and the lengths at 6 and
                                            // 10 must be equal and above zero. Both data copies,
                                            // at the offsets in fields 4 and 8, must start at byte
                                            // 40 or later and end inside the record.
                                            if (recordBytes.length < 40) {
                                                recordEntry = null;
                                            } else {
                                                FieldReader fields = new FieldReader(1, recordBytes);
                                                int dataLength = ((Number) fields.read(6)).intValue();
                                                if (((Number) fields.read(14)).intValue() == 1 && dataLength > 0
                                                        && dataLength == ((Number) fields.read(10)).intValue()) {
                                                    int firstOffset = (Integer) fields.read(4);
                                                    if (firstOffset >= 40 && firstOffset + dataLength <= recordBytes.length) {
                                                        int secondOffset = (Integer) fields.read(8);
                                                        if (secondOffset >= 40 && secondOffset + dataLength <= recordBytes.length) {
                                                            int firstStart;
                                                            int secondStart;
                                                            recordEntry = new RecordEntry(((Number) fields.read(0)).intValue(),
                                                                    ((Number) fields.read(2)).intValue(),
                                                                    ByteReader.readLittle(32, 8, false, recordBytes),
                                                                    ByteReader.readLittle(24, 8, false, recordBytes),
                                                                    ((Number) fields.read(20)).intValue(),
                                                                    ((Number) fields.read(16)).intValue(),
                                                                    ((Number) fields.read(18)).intValue(),
                                                                    ArrayUtils.copyRange(recordBytes, firstStart = (Integer) fields.read(4),
                                                                            firstStart + dataLength),
                                                                    ArrayUtils.copyRange(recordBytes, secondStart = (Integer) fields.read(8),
                                                                            secondStart + dataLength), recordLsn);
                                                        } else {
                                                            recordEntry = null;
                                                        }
                                                    } else {
                                                        recordEntry = null;
                                                    }
                                                } else {
                                                    recordEntry = null;
                                                }
                                            }
                                            // A record counts as usual only when it parses and the
                                            // check returns true. A usual record raises
                                            // cachedIndex on this walk's reader.
                                            if (recordEntry != null && (Boolean) usualCheck.handle(recordEntry)) {
                                                usual = 1;
                                            } else {
                                                usual = 0;
                                            }
                                        } else {
                                            usual = 0;
                                        }
                                    } else {
                                        recordLsn = cursor;
                                        usual = 0;
                                    }
                                    if (usual != 0) {
                                        chain.cachedIndex++;
                                    }
                                    // loaded stays set once any non-terminal record matching
                                    // undoOpcodes has been seen.
                                    chain.loaded = chain.loaded || !terminal && NtfsRecordReader.isValidEntry(data, start, length, NtfsLogFile.undoOpcodes);
                                    following = nextLsn;
                                    // A record that is neither allowed nor usual stops the walk.
                                    if (allowed == 0 && usual == 0) {
                                        following = null;
                                    }
                                }
                                if (following == null) {
                                    break;
                                }
                                cursor = following;
                                // pastCurrent becomes 1 at the record with the current LSN and
                                // stays 1 afterward.
                                if (pastCurrent == 0 && recordLsn != volume.currentLsn) {
                                    pastCurrent = 0;
                                } else {
                                    pastCurrent = 1;
                                }
                                // At the end record, the chain counts as reaching it only when the
                                // current LSN was passed, and either a usual record was counted or
                                // no undo-opcode record was seen. Otherwise the walk stops with
                                // false.
                                if (recordLsn == end) {
                                    if (pastCurrent != 0 && (chain.cachedIndex > 0 || !chain.loaded)) {
                                        reachesEnd = true;
                                        break walk;
                                    }
                                    break;
                                }
                                // Stops when the next LSN does not move forward or jumps past end.
                                if (recordLsn + 1L > cursor || cursor > end) {
                                    break;
                                }
                            }
                        }
                    }
                    reachesEnd = false;
                }
                // The walk's answer goes into derive as its third argument.
                derived = RestartLocation.derive(derived, 0L, reachesEnd, 23);
            }
            return derived;
        }
        return new Unrecognized("the log's end cannot be read");
    }

    // Reads $LogFile through the volume and classifies its state.
    public static SemanticValue readLogFile(NtfsSecureFile resolver) {
        SemanticValue result;
        try {
            if (false) {
                throw (FailureException) null;
            }
            // Record 2 of the MFT is read through the resolver, and each kind of read result maps
            // to its own returned value.
            ReadResult2 readResult = resolver.readRecord(2L);
            if (readResult instanceof ReadRecordOk) {
                NtfsFileRecord record = ((ReadRecordOk) readResult).record;
                if (!record.isInUse()) {
                    throw new NtfsException("$LogFile record is not in use");
                }
                // Type 128 with an empty name is the unnamed $DATA attribute. Exactly one must
                // exist, and it must be non-resident.
                Object attribute = CollectionsKt.singleOrNull(resolver.resolveAttributeList(record).findAttribute("", 128));
                NtfsNonResidentAttribute dataAttribute;
                if (attribute instanceof NtfsNonResidentAttribute) {
                    dataAttribute = (NtfsNonResidentAttribute) attribute;
                } else {
                    dataAttribute = null;
                }
                if (dataAttribute == null) {
                    throw new NtfsException("$LogFile has no single non-resident unnamed $DATA");
                }
                long dataSize = dataAttribute.dataSize;
                // At most 128 KiB (131072 bytes) is read, which holds two restart pages of the
                // largest accepted size, 65536 bytes each. Pages beyond that are read through
                // clusterReader.
                byte[] logFileBytes = resolver.readStreamData(dataAttribute, 0L, (int) Math.min(dataSize, 131072L));
                RestartResult restart = findRestartArea(dataSize, logFileBytes);
                ClusterReader clusterReader = new ClusterReader(resolver, dataAttribute, 0);
                // usualCheck is passed to findLogEnd, which calls it with each parsed RecordEntry
                // that the opcode sets do not accept.
                FunctionReference usualCheck = new FunctionReference(1, new NtfsIndexReader(resolver), NtfsIndexReader.class, "usual",
                        "usual(Lcom/ralsafen/bootforge/storage/ntfs/NtfsLogTarget;)Z", 0, 0, 13);
                // Only a RestartLocation goes on to the end search. Blank, active, unsupported and
                // unrecognized results are returned unchanged.
                return new StringValue(restart instanceof RestartLocation
                        ? findLogEnd((RestartLocation) restart, logFileBytes, dataAttribute.dataSize, clusterReader, usualCheck)
                        : restart);
            }
            if (readResult instanceof ReadFlag) {
                return new BooleanValue(((ReadFlag) readResult).value);
            }
            if (readResult instanceof ReadFailure) {
                return new ColorValue(((ReadFailure) readResult).error);
            }
            // Any other read result raises NoWhenBranchMatchedException.
            if (!readResult.equals(NeverWritten.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            return new BooleanValue("$LogFile record was never written");
        } catch (NtfsException e) {
            // An NtfsException from this method's checks becomes a BooleanValue with its message,
            // and a FailureException becomes a ColorValue with its reason.
            result = new BooleanValue(e.message);
        } catch (FailureException e) {
            result = new ColorValue(e.reason);
        }
        return result;
    }

    // Builds the record reader from the restart page with the highest current LSN, or null when its
    // layout is not the one this reader handles.
    public static NtfsRecordReader buildLogState(byte[] logFileBytes, long logSize, Action2 reader) {
        // Both restart pages are reparsed on every call, so each caller gets a new reader built
        // from the newest page.
        Integer logPageSize = readLogPageSize(logFileBytes);
        if (logPageSize == null) {
            return null;
        }
        int pageSize = logPageSize;
        IntRange pageRange = MathUtils.intUntil(0, 2);
        ArrayList validPages = new ArrayList<>();
        Iterator pageIterator = pageRange.iterator();
        while (true) {
            IntIterator indices = (IntIterator) pageIterator;
            if (!indices.hasNext) {
                break;
            }
            int pageIndex = indices.nextInt();
            LogState restartPage = parseRestartPage(logSize,
                    ArrayUtils.copyRange(logFileBytes, pageIndex * pageSize, (pageIndex + 1) * pageSize));
            ValidLogState valid = restartPage instanceof ValidLogState ? (ValidLogState) restartPage : null;
            if (valid != null) {
                validPages.add(valid);
            }
        }
        ValidLogState newest = null;
        Iterator newestIterator = validPages.iterator();
        if (newestIterator.hasNext()) {
            newest = (ValidLogState) newestIterator.next();
            long newestLsn = newest.currentLsn;
            while (newestIterator.hasNext()) {
                ValidLogState candidate = (ValidLogState) newestIterator.next();
                if (newestLsn < candidate.currentLsn) {
                    newest = candidate;
                    newestLsn = candidate.currentLsn;
                }
            }
        }
        if (newest == null) {
            return null;
        }
        int offsetBits = 64 - newest.sequenceBits;
        // Accepts only a 48-byte record header, record data at offset 64, offset bits in 1..60,
        // and an oldest LSN in 1..currentLsn. For example, 16 sequence bits give 48 offset bits.
        if (newest.recordHeader == 48 && newest.dataOffset == 64 && 1 <= offsetBits && offsetBits < 61) {
            long currentLsn = newest.currentLsn;
            long oldestLsn = newest.oldestLsn;
            if (1L <= oldestLsn && oldestLsn <= currentLsn) {
                // The page count is the log size divided by the record page size, for example
                // 4194304 / 4096 = 1024.
                return new NtfsRecordReader(newest, offsetBits, logSize / newest.logPage, reader);
            }
        }
        return null;
    }
}
