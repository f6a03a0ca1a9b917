/*
 * Lays a GUID partition table with one HFS+ or APFS volume onto a block device, formats that
 * volume, and reads back every structure it wrote before reporting. formatPartition drives the
 * whole sequence: plan a one-volume layout, zero the gap before the volume, build the table with
 * buildGpt, write it with writeGpt, check it with verifyGpt and an entry-type read-back, format,
 * reopen the new filesystem, then flush. Each stage records its result in a Holder and adds
 * messages to one shared problems list, and every exit goes through FormatEngine.finish. readBack,
 * writeRegion and zeroRange turn device results into data or booleans and add a message on
 * failure.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Lays a GPT with a single HFS+ or APFS volume onto a block device, and proves each step
 * by reading it back.
 */
public final class GptFormatter {
    public static final int RESERVED_FLAGS;
    /**
     * Passed to FormatEngine together with apfsSupport on every formatPartition call. Both are set
     * once in the constructor.
     */
    public final DeviceStep deviceStep;
    public final ApfsSupport apfsSupport;
    public final StepBundle stepBundle;
    /**
     * The per-volume formatter the MBR/GPT format job runs on each planned volume
     * (VariantHolder's tag-22 role: format = formatFilesystem, exFAT, FAT32, NTFS, FAT16, ext2-4).
     */
    public final VariantHolder volumeFormatter;

    static {
        RESERVED_FLAGS = 0;
        ArrayUtils.setOf(new VolumeFormat[]{VolumeFormat.FAT32, VolumeFormat.FAT16});
    }

    /** RESERVED_FLAGS under the name the MBR/GPT format job reads. */
    public static final int defaultMode = RESERVED_FLAGS;

    // ---- the names the MBR/GPT format job (ActionRunner) calls these steps by ----

    /** formatPartition: the HFS+ / APFS preset format. */
    public static FormatOutcome formatPreset(GptFormatter formatter, BlockDevice device, PresetLayout filesystem, String label,
            ProgressReporter progress, NodeSupplier isCancelled) {
        return formatPartition(formatter, device, filesystem, label, progress, isCancelled);
    }

    /** buildGpt for the job's layout. */
    public static GptLayout buildTable(TextLayout layout, int diskSignature, List typeGuids, List names) {
        return buildGpt(layout, diskSignature, typeGuids, names);
    }

    /** writeGpt. */
    public static boolean writeTable(BlockDevice device, GptLayout built, List problems) {
        return writeGpt(device, built, problems);
    }

    /** verifyGpt. */
    public static boolean verifyHeaders(BlockDevice device, TextLayout layout, List problems) {
        return verifyGpt(device, layout, problems);
    }

    /** verifyBootSector for the job's file-system type. */
    public static boolean verifyVolume(FilesystemType filesystem, BlockDevice device, long startSector, int serial, byte[] uuid, ArrayList problems) {
        return verifyBootSector(VolumeFormat.of(filesystem), device, startSector, serial, uuid, problems);
    }

    /** scrubReservedGap: zeroes the sectors before the first volume (old signatures included). */
    public final StepResult wipeSignatures(BlockDevice device, long firstVolumeSector, NodeSupplier isCancelled, List problems) {
        return scrubReservedGap(device, firstVolumeSector, isCancelled, problems);
    }

    /**
     * The job's outcome when it stopped before stoppedAt (null: a stage failed): the job records
     * table written, table verified and signatures wiped, in that order.
     */
    public static FormatFinished abort(List volumes, PartitionTableType scheme, int sectorSize, BlockDevice device, TextLayout layout,
            int diskSignature, Holder tableWritten, Holder tableVerified, Holder signaturesWiped, ArrayList reports, Holder flushed,
            ArrayList problems, ConvertStage stoppedAt) {
        return toOutcome(volumes, scheme, sectorSize, device, layout, diskSignature, signaturesWiped, tableWritten, tableVerified,
                reports, flushed, problems, stoppedAt);
    }

    /** The job's outcome when it ran to its end (or a volume failed, as its report says). */
    public static FormatFinished complete(List volumes, PartitionTableType scheme, int sectorSize, BlockDevice device, TextLayout layout,
            int diskSignature, Holder tableWritten, Holder tableVerified, Holder signaturesWiped, ArrayList reports, Holder flushed,
            ArrayList problems) {
        return abort(volumes, scheme, sectorSize, device, layout, diskSignature, tableWritten, tableVerified, signaturesWiped,
                reports, flushed, problems, null);
    }

    /**
     * Builds the step objects from their numeric arguments. Only deviceStep6 and apfsStep6 become
     * fields; the other five are handed to stepBundle in the order they are created.
     */
    public GptFormatter() {
        DeviceStep deviceStep4 = new DeviceStep(4);
        HfsSupport hfsStep6 = new HfsSupport(6);
        HfsSupport hfsStep7 = new HfsSupport(7);
        DeviceStep deviceStep5 = new DeviceStep(5);
        HfsSupport hfsStep5 = new HfsSupport(5);
        DeviceStep deviceStep6 = new DeviceStep(6);
        ApfsSupport apfsStep6 = new ApfsSupport(6);
        deviceStep = deviceStep6;
        apfsSupport = apfsStep6;
        stepBundle = new StepBundle(deviceStep4, hfsStep6, hfsStep7, deviceStep5, hfsStep5);
        FormatWriter writer = new FormatWriter();
        FsUtils utils = new FsUtils(0);
        volumeFormatter = new VariantHolder(writer, utils, utils, writer, utils);
    }

    /**
     * Builds the protective MBR, both GPT headers and the 16 KiB entry array for the layout.
     * Entry names are cut to 36 UTF-16 units.
     */
    public static GptLayout buildGpt(TextLayout layout, int diskSignature, List typeGuids, List names) {
        Set sectorSizes = GptHeaders.SECTOR_SIZES;
        long totalSectors = layout.totalSectors;
        Iterable volumes = layout.volumes;
        // Sizes the entry list from the volume collection, or uses 10 when CollectionUtils cannot
        // take a size from it.
        int capacity = CollectionUtils.collectionSizeOrDefault(volumes, 10);
        ArrayList entries = new ArrayList<>(capacity);
        int index = 0;
        // Pairs each volume with the type GUID and name at the same index, so typeGuids and names
        // must hold at least as many items as there are volumes. The unique GUID uses the 1-based
        // index, while the disk GUID at 66 uses 0, so no entry shares the disk's GUID.
        for (Object item : volumes) {
            int next = index + 1;
            // Guards the running index against int overflow before it is used as a list index.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            PlannedVolume volume = (PlannedVolume) item;
            byte[] typeGuid = (byte[]) typeGuids.get(index);
            byte[] uniqueGuid = GptHeaders.guidFor(diskSignature, next);
            long firstLba = volume.startSector;
            // The last LBA is inclusive. A volume starting at 2048 with 1000 sectors ends at 3047.
            long lastLba = volume.sectorCount + firstLba - 1L;
            String name = (String) names.get(index);
            entries.add(new GptPartition(typeGuid, uniqueGuid, firstLba, lastLba, name));
            index = next;
        }
        byte[] diskGuid = GptHeaders.guidFor(diskSignature, 0);
        int sectorSize = layout.sectorSize;
        GptGeometry geometry = new GptGeometry(sectorSize);
        int count = entries.size();
        // The entry array is 16384 bytes of 128-byte entries, so it has exactly 128 slots. Any
        // other entry count, including zero, goes to the failure at 134.
        if (1 <= count && count < 129) {
            // Sectors taken by one entry array plus two header sectors. With 512-byte sectors this
            // is 32 + 2 = 34.
            long tableSectors = 16384 / sectorSize + 2L;
            // The disk must exceed the head area plus a tail copy. For 512-byte sectors the bound
            // is 33 + 34 = 67 sectors, so 68 is the smallest disk that passes.
            if (totalSectors > 16384 / sectorSize + 1L + tableSectors) {
                // The backup header always takes the last sector of the disk.
                long backupHeaderLba = totalSectors - 1L;
                // The backup array ends just before the backup header. With 512-byte sectors and
                // 1,000,000 total sectors it covers 999,967 to 999,998, and the header sits at
                // 999,999.
                long backupArrayLba = totalSectors - (16384 / sectorSize + 1L);
                byte[] entryArray = new byte[16384];
                int size = entries.size();
                int slot = 0;
                int position = 0;
                // Slots fill in list order starting at 0. Slots with no volume stay all-zero,
                // which verifyGpt relies on when it checks the slot after the last volume.
                while (position < size) {
                    Object item = entries.get(position);
                    position++;
                    int nextSlot = slot + 1;
                    if (slot < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    GptPartition entry = (GptPartition) item;
                    Set knownSizes = GptHeaders.SECTOR_SIZES;
                    // Each entry is 128 bytes: type GUID at +0, unique GUID at +16, first LBA at
                    // +32, last LBA at +40, attributes at +48 (always zero here) and the name from
                    // +56. Slot 3, for example, starts at byte 384.
                    int offset = slot * 128;
                    byte[] typeGuid = entry.typeGuid;
                    // A type GUID of any other length leads to requireFailed, and no table is
                    // returned.
                    if (typeGuid.length == 16) {
                        ArrayUtils.copyInto(offset, 0, 12, typeGuid, entryArray);
                        ArrayUtils.copyInto(offset + 16, 0, 12, entry.uniqueGuid, entryArray);
                        GptHeaders.putLongLe(entry.firstLba, offset + 32, entryArray);
                        GptHeaders.putLongLe(entry.lastLba, offset + 40, entryArray);
                        GptHeaders.putLongLe(0L, offset + 48, entryArray);
                        // Thirty-six UTF-16 units take 72 bytes, which fills the entry from +56 to
                        // its end at +127.
                        String name = StringUtils.take(entry.name, 36);
                        int length = name.length();
                        for (int i = 0; i < length; i++) {
                            char unit = name.charAt(i);
                            // Each unit is written little-endian, low byte first. Unit 0x0041 at
                            // index 2 of slot 0 puts 0x41 at byte 60 and 0x00 at byte 61.
                            int at = i * 2 + (offset + 56);
                            entryArray[at] = (byte) (unit & 0xff);
                            entryArray[at + 1] = (byte) (unit >> 8 & 0xff);
                        }
                        slot = nextSlot;
                        continue;
                    }
                    Preconditions.requireFailed("typeGuid must be 16 bytes");
                    return null;
                }
                // The CRC covers all 16 KiB, empty slots included, so the headers must be built
                // after the array is final.
                long entriesCrc = GptHeaders.crc32(entryArray);
                // The last usable LBA is the sector just before the backup array. Both headers
                // share these params, so they agree on disk GUID, usable range and entry CRC.
                GptHeaderParams params = new GptHeaderParams(geometry, backupArrayLba - 1L, diskGuid, entriesCrc);
                // The primary header records itself at LBA 1, its alternate at the last sector,
                // and its entries at LBA 2, right after it.
                byte[] primaryHeader = GptHeaders.header(1L, backupHeaderLba, 2L, params);
                // The backup header mirrors the primary: its own LBA is the last sector, its
                // alternate is LBA 1, and its entries are the tail copy of the array.
                byte[] backupHeader = GptHeaders.header(backupHeaderLba, 1L, backupArrayLba, params);
                // Protective MBR: one 0xEE entry from LBA 1, size clamped to 32 bits.
                byte[] mbr = new byte[sectorSize];
                mbr[446] = 0;
                mbr[447] = 0;
                mbr[448] = 2;
                mbr[449] = 0;
                mbr[450] = -18;
                mbr[451] = -1;
                mbr[452] = -1;
                mbr[453] = -1;
                // The single partition record starts at LBA 1.
                GptHeaders.putIntLe(1L, 454, mbr);
                // The record's size is totalSectors - 1, so it covers LBA 1 to the last sector. A
                // disk of 1,000,000 sectors gives 999,999. Values above 4294967295 are capped at
                // that value.
                GptHeaders.putIntLe(backupHeaderLba <= 4294967295L ? backupHeaderLba : 4294967295L, 458, mbr);
                // Boot signature bytes. verifyGpt checks them as 85 and 170 after masking to
                // unsigned.
                mbr[510] = 85;
                mbr[511] = -86;
                return new GptLayout(mbr, primaryHeader, entryArray, backupHeader, backupArrayLba, backupHeaderLba);
            }
            // Reached when the disk leaves no room between the head area and the tail copy.
            Preconditions.checkFailed(Strings.wrapLong(totalSectors, "disk too small for a GPT layout: ", " sectors"));
            return null;
        }
        Preconditions.checkFailed(Strings.appendInt("partitions must hold 1..128 entries, was ", entries.size()));
        return null;
    }

    /**
     * Formats the device as GPT with one volume of the given filesystem, then verifies
     * the table and the fresh filesystem and flushes the drive.
     */
    public static FormatOutcome formatPartition(GptFormatter formatter, BlockDevice device, PresetLayout filesystem,
            String label, ProgressReporter progress, NodeSupplier isCancelled) {
        // The low 32 bits of the current time in milliseconds become the disk signature. It seeds
        // the GPT GUIDs and the volume id, and the HFS+ read-back later checks it.
        int diskSignature = (int) (System.currentTimeMillis() & 0xffffffffL);
        // The engine bundles the steps used below: scrubReserved, buildGpt, writeGpt and
        // verifyGpt. The two method references point at this class's static writeGpt and
        // verifyGpt.
        FormatEngine engine = new FormatEngine(formatter.deviceStep, formatter.apfsSupport,
                new GptStepLambda(formatter, 0), new GptStepLambda(formatter, 1),
                new GptMethodRef(3, formatter, GptFormatter.class, "writeGpt",
                "writeGpt(Lcom/acme/usbtool/usb/block/BlockDevice;Lcom/acme/usbtool/ventoy/gpt/GptBuilder$Built;Ljava/util/List;)Z",
                0, 0, 0),
                new GptMethodRef(3, formatter, GptFormatter.class, "verifyGpt",
                "verifyGpt(Lcom/acme/usbtool/usb/block/BlockDevice;Lcom/acme/usbtool/storage/format/MultiVolumeLayout;Ljava/util/List;)Z",
                0, 0, 1));
        VolumeFormat defaultFormat = FormatEngine.DEFAULT_FORMAT;
        byte[] typeGuid = filesystem.typeGuid;
        String displayName = filesystem.displayName;
        // plan ends up as either a MultiVolumeLayout or a String reason. Only a layout goes on to
        // the write stages; a String becomes the FormatFailure at 631.
        progress.report(ConvertStage.LAYOUT, null);
        int sectorSize = device.sectorSize();
        int checkedSectorSize = device.sectorSize();
        Set sectorSizes = GptHeaders.SECTOR_SIZES;
        Object plan;
        // An unsupported sector size stops the run before anything is written to the device.
        if (!sectorSizes.contains(checkedSectorSize)) {
            plan = Strings.wrapInt(checkedSectorSize, "GPT format does not support ", "-byte sectors");
        } else {
            long deviceSectors = device.sectorCount();
            // A one-element weight list, so the planner returns a single volume. ListUtils.single
            // at 180 and 219 depends on that.
            List volumeWeights = CollectionUtils.singletonList(175);
            if (!sectorSizes.contains(checkedSectorSize)) {
                Preconditions.checkFailed(Strings.wrapInt(checkedSectorSize, "no GPT geometry for ", "-byte sectors"));
                return null;
            }
            // Keeps room at the end of the disk for the tail copy: the entry-array sectors plus
            // one backup header. With 512-byte sectors that is 32 + 1 = 33.
            long reservedSectors = 16384 / checkedSectorSize + 1L;
            int count = volumeWeights.size();
            ArrayList kinds = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                kinds.add(VolumeKind.DEFAULT);
            }
            PlanResult result = VolumePlanner.plan(deviceSectors, checkedSectorSize, volumeWeights, kinds, reservedSectors);
            if (result instanceof LayoutSuccess2) {
                TextLayout layout = ((LayoutSuccess2) result).layout;
                plan = layout;
                // Volume size in bytes, computed in long. This is what the per-filesystem size
                // limits below are checked against.
                long volumeBytes = ((PlannedVolume) ListUtils.single(layout.volumes)).sectorCount * checkedSectorSize;
                int ordinal = filesystem.ordinal();
                String error;
                // Ordinal 0 takes the HFS+ checks and ordinal 1 the APFS checks; any other value
                // aborts with a null return. Label errors are reported before size errors, and a
                // null geometry means the size is outside what the filesystem support accepts.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Exhaustive.noBranchMatched();
                        return null;
                    }
                    error = DiskHelpers.apfsLabelError(label);
                    if (error == null) {
                        if (ApfsSupport.geometryFor(volumeBytes) == null) {
                            error = SizeMessages.exceedsLimit(volumeBytes, 3060969504768L);
                        } else {
                            error = null;
                        }
                    }
                } else {
                    error = HfsLabels.labelError(label, false);
                    if (error == null) {
                        if (CommonUtils.hfsGeometryFor(volumeBytes, true) == null) {
                            error = SizeMessages.exceedsLimit(volumeBytes, 281474976645120L);
                        } else {
                            error = null;
                        }
                    }
                }
                if (error != null) {
                    // Prefixes the filesystem's display name so the reason says which filesystem
                    // refused the label or size.
                    plan = StringJoin.concat3(displayName, ": ", error);
                }
            } else if (result instanceof LayoutFit) {
                LayoutFit tooSmall = (LayoutFit) result;
                long needed = tooSmall.needed;
                // Builds a reason of the form "disk too small: <needed> < <available> sectors".
                plan = StringJoin.finishWithLong(tooSmall.available, " sectors", Strings.builderWithLong(needed, "disk too small: ", " < "));
            } else {
                plan = "no single-volume layout: " + result;
            }
        }
        // From here the stages run in a fixed order: scrub, GPT write, GPT verify, format, format
        // verify, flush. Each ValueRef records one stage's result, and all of them are passed to
        // FormatEngine.finish on every exit, so the outcome shows how far the run got.
        if (plan instanceof TextLayout) {
            TextLayout layout = (TextLayout) plan;
            PlannedVolume volume = (PlannedVolume) ListUtils.single(layout.volumes);
            ArrayList problems = new ArrayList<>();
            Holder gptWritten = new Holder(0);
            Holder gptVerified = new Holder(0);
            Holder scrubbed = new Holder(0);
            Holder formatted = new Holder(0);
            Holder formatVerified = new Holder(0);
            Holder flushed = new Holder(0);
            Holder formatInfo = new Holder(0);
            ConvertStage scrubStage = ConvertStage.SCRUB_RESERVED;
            progress.report(scrubStage, null);
            Long startSector = volume.startSector;
            // A null scrub result ends the run with SCRUB_RESERVED as the stage where it stopped.
            // A false result ends it with no stop stage, and the problems already recorded explain
            // why.
            Boolean scrubOk = (Boolean) engine.scrubReserved.invoke(device, startSector, isCancelled, problems);
            if (scrubOk == null) {
                return FormatEngine.finish(label, volume, formatInfo, formatted, formatVerified, filesystem, sectorSize, device, diskSignature, gptWritten, gptVerified, scrubbed, flushed, problems, scrubStage);
            }
            scrubbed.value = scrubOk;
            Boolean yes = Boolean.TRUE;
            if (!scrubOk.equals(yes)) {
                return FormatEngine.finish(label, volume, formatInfo, formatted, formatVerified, filesystem, sectorSize, device, diskSignature, gptWritten, gptVerified, scrubbed, flushed, problems, null);
            }
            // Cancellation is checked only between stages. When it fires, the stage that was about
            // to start is passed to finish as the stop point.
            boolean cancelledBeforeMbr = (Boolean) isCancelled.invoke();
            ConvertStage mbrStage = ConvertStage.WRITE_MBR;
            if (cancelledBeforeMbr) {
                return FormatEngine.finish(label, volume, formatInfo, formatted, formatVerified, filesystem, sectorSize, device, diskSignature, gptWritten, gptVerified, scrubbed, flushed, problems, mbrStage);
            }
            progress.report(mbrStage, null);
            // The built table is written at once. gptWritten records the write result even when
            // that result is false, so finish can report it.
            Object built = engine.buildGpt.invoke(layout, diskSignature, typeGuid, label);
            if (!(gptWritten.value = engine.writeGpt.invoke(device, built, problems)).equals(yes)) {
                return FormatEngine.finish(label, volume, formatInfo, formatted, formatVerified, filesystem, sectorSize, device, diskSignature, gptWritten, gptVerified, scrubbed, flushed, problems, null);
            }
            progress.report(ConvertStage.VERIFY_MBR, null);
            boolean verified;
            // Beyond verifyGpt's structural checks, reads the entry array again and confirms that
            // slot 0 carries this filesystem's type GUID.
            if ((Boolean) engine.verifyGpt.invoke(device, layout, problems)) {
                int currentSectorSize = device.sectorSize();
                if (!GptHeaders.SECTOR_SIZES.contains(currentSectorSize)) {
                    Preconditions.checkFailed(Strings.wrapInt(currentSectorSize, "no GPT geometry for ", "-byte sectors"));
                    return null;
                }
                // Reads 16384 / sectorSize sectors starting at LBA 2, where buildGpt placed the
                // primary array. With 4096-byte sectors that is 4 sectors.
                ReadResult read = device.read(16384 / currentSectorSize, 2L);
                boolean typeMatches;
                if (read instanceof SuccessResult) {
                    GptEntryView entry = GptHeaders.readEntry(0, ((SuccessResult) read).data);
                    typeMatches = entry != null && Arrays.equals(entry.typeGuid, typeGuid);
                    if (!typeMatches) {
                        problems.add("GPT partition type read-back is not " + displayName + "'s");
                    }
                } else {
                    if (!(read instanceof ReadFailure)) {
                        Exhaustive.noBranchMatched();
                        return null;
                    }
                    problems.add("GPT entry array read-back failed: " + ((ReadFailure) read).error);
                    typeMatches = false;
                }
                // A failed read and a mismatched type both leave gptVerified false, which stops
                // the run at 278.
                verified = typeMatches;
            } else {
                verified = false;
            }
            if (!(gptVerified.value = verified).equals(yes)) {
                return FormatEngine.finish(label, volume, formatInfo, formatted, formatVerified, filesystem, sectorSize, device, diskSignature, gptWritten, gptVerified, scrubbed, flushed, problems, null);
            }
            boolean cancelledBeforeFormat = (Boolean) isCancelled.invoke();
            ConvertStage formatStage = ConvertStage.FORMAT;
            if (cancelledBeforeFormat) {
                return FormatEngine.finish(label, volume, formatInfo, formatted, formatVerified, filesystem, sectorSize, device, diskSignature, gptWritten, gptVerified, scrubbed, flushed, problems, formatStage);
            }
            progress.report(formatStage, null);
            // Progress callback for the format step. Only the HFS+ request at 436 carries it.
            ProgressLambda formatProgress = new ProgressLambda(0, progress);
            int formatOrdinal = filesystem.ordinal();
            ValuePair formatResult;
            if (formatOrdinal != 0) {
                if (formatOrdinal != 1) {
                    Exhaustive.noBranchMatched();
                    return null;
                }
                long start = volume.startSector;
                long count = volume.sectorCount;
                VolumeFormat apfsDefault = FormatEngine.DEFAULT_FORMAT;
                // The disk signature rides in the high word of the volume id.
                ApfsFormatParams request = new ApfsFormatParams(start, count, (long) diskSignature << 32 | 0x48465346L, label);
                int blockSectorSize = device.sectorSize();
                Object apfsResult;
                // Accepts only powers of two from 512 to 4096. For 4096, 4095 & 4096 is 0 and the
                // size passes; for 1536, 1535 & 1536 is 1024 and it is rejected.
                if (blockSectorSize >= 512 && blockSectorSize <= 4096 && (blockSectorSize - 1 & blockSectorSize) == 0) {
                    long requestStart = request.startSector;
                    long requestCount;
                    // The volume must start at or after sector 0, hold at least one sector, and
                    // end within the device. Otherwise the request is rejected as out of range
                    // before anything is written.
                    if (requestStart >= 0L && (requestCount = request.sectorCount) > 0L && requestStart + requestCount <= device.sectorCount()) {
                        String labelError = DiskHelpers.apfsLabelError(request.label);
                        if (labelError != null) {
                            InvalidVolumeLabel badLabel = new InvalidVolumeLabel(labelError);
                            apfsResult = new ApfsRejected(badLabel);
                        } else {
                            long sectorBytes = blockSectorSize;
                            long volumeBytes = requestCount * sectorBytes;
                            ContainerLayout geometry = GoogleSignatureChecker.computeGridSpec(volumeBytes);
                            if (geometry != null) {
                                int checkpointDataBlocks = geometry.checkpointDataBlocks;
                                int descriptorBlocks = geometry.checkpointDescBlocks;
                                int chunkInfoCount = geometry.chunkInfoCount;
                                ApfsImageWriter writer = new ApfsImageWriter(device, request, geometry);
                                int blockSize = writer.blockSize;
                                // Block numbering used below: block 0 is the container superblock,
                                // the checkpoint descriptor area starts at block 1, the checkpoint
                                // data blocks follow it, and then the bitmap. With 8 descriptor
                                // blocks and 52 data blocks, the bitmap goes to block 61.
                                long bitmapBlock = descriptorBlocks + 1L + checkpointDataBlocks;
                                try {
                                    byte[] bitmap = new byte[blockSize];
                                    // Marks the first usedBlocks blocks as allocated, least
                                    // significant bit first within each byte. Block 10, for
                                    // example, sets mask 0x04 in byte 1.
                                    long usedBlocks = chunkInfoCount + geometry.baseBlocks;
                                    for (long bit = 0L; bit < usedBlocks; bit += 1L) {
                                        bitmap[(int) (bit / 8L)] |= 1 << (int) (bit % 8L);
                                    }
                                    writer.writeBlock(bitmapBlock, "internal pool bitmap", bitmap);
                                    for (int i = 0; i < chunkInfoCount; i++) {
                                        // Chunk-info blocks sit after the checkpoint data, shifted
                                        // by the geometry's chunkInfoOffset.
                                        long block = 1L + descriptorBlocks + checkpointDataBlocks + geometry.chunkInfoOffset + i;
                                        byte[] info = writer.chunkInfo(i);
                                        writer.writeBlock(block, "chunk-info block " + i, info);
                                    }
                                    // Must run before the object-id fields below are read, because
                                    // those fields give each structure's block address.
                                    writer.allocateObjects();
                                    long containerOmap = writer.containerOmapOid;
                                    long containerOmapTree = writer.containerOmapTreeOid;
                                    byte[][] checkpointData = new byte[4][];
                                    writer.writeBlock(containerOmap, "container object map", writer.objectMap(containerOmap, containerOmapTree, 1L));
                                    long containerTree = writer.containerOmapTreeOid;
                                    writer.writeBlock(containerTree, "container omap tree", writer.omapTree(containerTree, 1026L, writer.volumeSuperblockOid));
                                    long volumeOmap = writer.volumeOmapOid;
                                    writer.writeBlock(volumeOmap, "volume object map", writer.objectMap(volumeOmap, writer.volumeOmapTreeOid, 0L));
                                    long volumeTree = writer.volumeOmapTreeOid;
                                    writer.writeBlock(volumeTree, "volume omap tree", writer.omapTree(volumeTree, 1028L, writer.rootTreeOid));
                                    long extentRefTree = writer.extentRefTreeOid;
                                    // Each empty node is finished in the same order: set the
                                    // fields at 28, the node flags and the table space, then
                                    // sealChecksum last. This order means the checksum covers the
                                    // final bytes.
                                    byte[] extentRefNode = writer.emptyNode(extentRefTree, 1073741826L);
                                    ByteFields.putUInt32(15L, 28, extentRefNode);
                                    writer.setNodeFlags(extentRefNode, 3, 64);
                                    writer.setTableSpace(0, 0, 82L, extentRefNode);
                                    ApfsWriter.sealChecksum(extentRefNode);
                                    writer.writeBlock(extentRefTree, "extent-reference tree", extentRefNode);
                                    long snapshotTree = writer.snapshotTreeOid;
                                    byte[] snapshotNode = writer.emptyNode(snapshotTree, 1073741826L);
                                    ByteFields.putUInt32(16L, 28, snapshotNode);
                                    writer.setNodeFlags(snapshotNode, 3, 64);
                                    writer.setTableSpace(0, 0, 82L, snapshotNode);
                                    ApfsWriter.sealChecksum(snapshotNode);
                                    writer.writeBlock(snapshotTree, "snapshot-metadata tree", snapshotNode);
                                    writer.writeBlock(writer.rootTreeOid, "file-system tree", writer.fsTreeBlock());
                                    writer.writeBlock(writer.volumeSuperblockOid, "volume superblock", writer.volumeSuperblock());
                                    checkpointData[0] = writer.spacemanBlock();
                                    // The reaper object is built in memory and becomes the second
                                    // of the four checkpoint data blocks.
                                    byte[] reaper = writer.emptyNode(1025L, 2147483665L);
                                    checkpointData[1] = reaper;
                                    ByteFields.putUInt16(1L, 32, reaper);
                                    ByteFields.putUInt32(1L, 64, reaper);
                                    blockSize -= 112;
                                    ByteFields.putUInt32(blockSize, 108, reaper);
                                    ApfsWriter.sealChecksum(reaper);
                                    checkpointData[2] = writer.checkpointObject(1027L);
                                    checkpointData[3] = writer.checkpointObject(1029L);
                                    // The four checkpoint data blocks go to consecutive blocks
                                    // starting right after the descriptor area, in array order:
                                    // space manager, reaper, then the two checkpoint objects.
                                    Iterator iterator = CollectionUtils.listOf(checkpointData).iterator();
                                    int index = 0;
                                    while (iterator.hasNext()) {
                                        Object block = iterator.next();
                                        int next = index + 1;
                                        if (index < 0) {
                                            CollectionUtils.throwIndexOverflow();
                                            throw null;
                                        }
                                        writer.writeBlock(1L + descriptorBlocks + index, "checkpoint data", (byte[]) block);
                                        index = next;
                                    }
                                    // The checkpoint map at block 1 and the checkpoint superblock
                                    // at block 2 are written only after all the objects they
                                    // describe.
                                    writer.writeBlock(1L, "checkpoint map", writer.checkpointMap());
                                    byte[] superblock = writer.containerSuperblock();
                                    writer.writeBlock(2L, "checkpoint superblock", superblock);
                                    // Flushing before block 0 is written means the container
                                    // superblock reaches the device last, after everything it
                                    // points to. Until that final write, block 0 keeps whatever it
                                    // held before.
                                    writer.flushDevice();
                                    writer.writeBlock(0L, "container superblock", superblock);
                                    writer.flushDevice();
                                    apfsResult = new ApfsFormatted(geometry);
                                } catch (BlockWriteException e) {
                                    apfsResult = e.failure;
                                }
                            } else {
                                Object rejection;
                                // A null geometry is reported as too large when the size is above
                                // the limit, and as too small otherwise. With 512-byte sectors the
                                // limits are 5,978,456,064 and 16,384 sectors.
                                if (volumeBytes > 3060969504768L) {
                                    long maxSectors = 3060969504768L / sectorBytes;
                                    rejection = new VolumeTooLarge(requestCount, maxSectors);
                                } else {
                                    long minSectors = 8388608L / sectorBytes;
                                    rejection = new VolumeTooSmall2(requestCount, minSectors);
                                }
                                apfsResult = new ApfsRejected(rejection);
                            }
                        }
                    } else {
                        long badCount = request.sectorCount;
                        long deviceSectors = device.sectorCount();
                        long badStart = request.startSector;
                        VolumeOutOfDeviceBounds2 outOfRange = new VolumeOutOfDeviceBounds2(badStart, badCount, deviceSectors);
                        apfsResult = new ApfsRejected(outOfRange);
                    }
                } else {
                    UnsupportedSectorSize3 badSize = new UnsupportedSectorSize3(blockSectorSize);
                    apfsResult = new ApfsRejected(badSize);
                }
                // On success, APFS reports its geometry's block count with a fixed 4096-byte block
                // size.
                if (apfsResult instanceof ApfsFormatted) {
                    Long blockCount = ((ApfsFormatted) apfsResult).geometry.blockCount;
                    Long blockBytes = 4096L;
                    formatResult = new ValuePair(blockCount, blockBytes);
                } else {
                    if (apfsResult instanceof ApfsRejected) {
                        problems.add("APFS format rejected: " + ((ApfsRejected) apfsResult).reason);
                    } else {
                        if (!(apfsResult instanceof WriteFailure)) {
                            Exhaustive.noBranchMatched();
                            return null;
                        }
                        WriteFailure failed = (WriteFailure) apfsResult;
                        problems.add("APFS format write failed at " + failed.where + ": " + failed.cause);
                    }
                    formatResult = null;
                }
            } else {
                long start = volume.startSector;
                long count = volume.sectorCount;
                VolumeFormat hfsDefault = FormatEngine.DEFAULT_FORMAT;
                // Uses the same volume id as the APFS path. The HFS+ read-back at 581 compares
                // against this value.
                HfsPlusFormatParams request = new HfsPlusFormatParams(start, count, label, (long) diskSignature << 32 | 0x48465346L, formatProgress);
                int blockSectorSize = device.sectorSize();
                Object hfsResult;
                if (blockSectorSize >= 512 && blockSectorSize <= 4096 && (blockSectorSize - 1 & blockSectorSize) == 0) {
                    long requestStart = request.startSector;
                    long requestCount;
                    if (requestStart >= 0L && (requestCount = request.sectorCount) > 0L && requestStart + requestCount <= device.sectorCount()) {
                        LabelRules rules = HfsLabels.RULES;
                        String labelError = HfsLabels.labelError(request.label, false);
                        if (labelError != null) {
                            InvalidVolumeLabel badLabel = new InvalidVolumeLabel(labelError);
                            hfsResult = new HfsRejected(badLabel);
                        } else {
                            long sectorBytes = blockSectorSize;
                            long volumeBytes = requestCount * sectorBytes;
                            // Whether a journal is laid out depends on the request's journaled
                            // flag. A null geometry means the size is outside the supported range.
                            HfsGeometry geometry = CommonUtils.hfsGeometryFor(volumeBytes, request.journaled);
                            if (geometry != null) {
                                long journalInfoBlock = geometry.journalInfoBlock;
                                ForkLayout catalogFork = geometry.catalogFork;
                                HfsWriter writer = new HfsWriter(device, request, geometry);
                                int blockSize = writer.blockSize;
                                try {
                                    byte[] header = writer.volumeHeader();
                                    byte[] headerBlock = new byte[blockSize];
                                    // The volume header is placed at byte 1024 of the first
                                    // allocation block, and the rest of that block is written as
                                    // zeros.
                                    ArrayUtils.copyInto(1024, 0, 12, header, headerBlock);
                                    writer.writeAt(0L, "volume header", headerBlock);
                                    long blockBytes = blockSize;
                                    // The allocation file starts at allocation block 1 (byte
                                    // offset blockBytes) and spans allocationFileBlocks blocks.
                                    // Its contents come from the writer's bitmap method.
                                    writer.writeGenerated(blockBytes, geometry.allocationFileBlocks * blockBytes, "allocation file",
                                            new WriterMethodRef(2, writer, HfsWriter.class, "bitmap", "bitmap(J[B)V", 0, 0, 3));
                                    boolean journaled = geometry.hasJournal();
                                    // The journal info block carries 1 at offset 0, the journal's
                                    // byte offset at 36 and its byte length at 44, all big-endian
                                    // as ByteBuffer writes by default. With 4096-byte blocks and
                                    // journalInfoBlock 5, the info block sits at byte 20480 and
                                    // the journal header at 24576.
                                    if (journaled) {
                                        long infoOffset = journalInfoBlock * blockBytes;
                                        ByteBuffer buffer = ByteBuffer.allocate(blockSize).putInt(0, 1);
                                        long journalOffset = (journalInfoBlock + 1L) * blockBytes;
                                        byte[] info = buffer.putLong(36, journalOffset).putLong(44, geometry.journalBlocks * blockBytes)
                                                .array();
                                        writer.writeAt(infoOffset, "journal info block", info);
                                        writer.writeAt((journalInfoBlock + 1L) * blockBytes, "journal header", writer.journalHeader());
                                    }
                                    ForkLayout extentsFork = geometry.extentsFork;
                                    // The extents and attributes files start as empty B-trees. The
                                    // catalog is written last, by catalogTree.
                                    writer.writeFork(extentsFork, "extents file", HfsWriter.emptyBTree(extentsFork, 10, 2, 0));
                                    ForkLayout attributesFork = geometry.attributesFork;
                                    writer.writeFork(attributesFork, "attributes file", HfsWriter.emptyBTree(attributesFork, 266, 6, 0));
                                    writer.writeFork(catalogFork, "catalog file", writer.catalogTree());
                                    // The alternate header sits 1024 bytes before the end, written as whole device sectors.
                                    long totalBytes = geometry.totalBytes;
                                    // With 4096-byte sectors and totalBytes of 1,073,741,824, the
                                    // alternate header is at 1,073,740,800 and the aligned offset
                                    // is 1,073,737,728. The tail buffer is then 4096 bytes with
                                    // the header copied in at 3072.
                                    long alternateOffset = totalBytes - 1024L;
                                    long deviceSectorBytes = writer.sectorBytes;
                                    long alignedOffset = deviceSectorBytes * (alternateOffset / deviceSectorBytes);
                                    byte[] tail = new byte[(int) (totalBytes - alignedOffset)];
                                    ArrayUtils.copyInto((int) (alternateOffset - alignedOffset), 0, 12, header, tail);
                                    writer.writeAt(alignedOffset, "alternate volume header", tail);
                                    // A failed flush is thrown as a write failure at "flush", so
                                    // it ends up in the same catch as failed writes. A drive that
                                    // does not support flushing is accepted as success.
                                    FlushResult flush = device.flush();
                                    if (flush instanceof DeviceFailure2) {
                                        CommandError error = ((DeviceFailure2) flush).error;
                                        WriteFailure failed = new WriteFailure("flush", error);
                                        throw new BlockWriteException(failed);
                                    }
                                    if (!Equality.areEqual(flush, FlushOk.INSTANCE) && !Equality.areEqual(flush, FlushUnsupported.INSTANCE)) {
                                        throw new UnexpectedBranchException();
                                    }
                                    long catalogNodes = catalogFork.logicalSize() / catalogFork.nodeSize;
                                    hfsResult = new HfsFormatted(geometry);
                                } catch (BlockWriteException e) {
                                    hfsResult = e.failure;
                                }
                            } else {
                                Object rejection;
                                // The too-large or too-small choice works as in the APFS branch.
                                // With 512-byte sectors the HFS+ limit is 549,755,813,760 sectors
                                // and the minimum is 16,384.
                                if (volumeBytes > 281474976645120L) {
                                    long maxSectors = 281474976645120L / sectorBytes;
                                    rejection = new VolumeTooLargeReason(requestCount, maxSectors);
                                } else {
                                    long minSectors = 8388608L / sectorBytes;
                                    rejection = new VolumeTooSmall9(requestCount, minSectors);
                                }
                                hfsResult = new HfsRejected(rejection);
                            }
                        }
                    } else {
                        long badCount = request.sectorCount;
                        long deviceSectors = device.sectorCount();
                        long badStart = request.startSector;
                        VolumeOutOfBounds outOfRange = new VolumeOutOfBounds(badStart, badCount, deviceSectors);
                        hfsResult = new HfsRejected(outOfRange);
                    }
                } else {
                    UnsupportedSectorSize2 badSize = new UnsupportedSectorSize2(blockSectorSize);
                    hfsResult = new HfsRejected(badSize);
                }
                // On success, the pair holds the geometry's block count and block size. It is
                // stored in formatInfo at 544 for the final outcome.
                if (hfsResult instanceof HfsFormatted) {
                    HfsGeometry formattedGeometry = ((HfsFormatted) hfsResult).geometry;
                    Long blockCount = formattedGeometry.blockCount;
                    Long blockBytes = (long) formattedGeometry.blockSize;
                    formatResult = new ValuePair(blockCount, blockBytes);
                } else {
                    if (hfsResult instanceof HfsRejected) {
                        problems.add("HFS+ format rejected: " + ((HfsRejected) hfsResult).reason);
                    } else {
                        if (!(hfsResult instanceof WriteFailure)) {
                            Exhaustive.noBranchMatched();
                            return null;
                        }
                        WriteFailure failed = (WriteFailure) hfsResult;
                        problems.add("HFS+ format write failed at " + failed.where + ": " + failed.cause);
                    }
                    formatResult = null;
                }
            }
            formatInfo.value = formatResult;
            FormatFinished outcome;
            // formatted is true exactly when a block-count pair was produced. Every rejection or
            // write failure has already added its own message.
            if (!(formatted.value = formatResult != null).equals(Boolean.TRUE)) {
                outcome = FormatEngine.finish(label, volume, formatInfo, formatted, formatVerified, filesystem, sectorSize, device, diskSignature, gptWritten, gptVerified, scrubbed, flushed, problems, null);
            } else {
                progress.report(ConvertStage.VERIFY_FORMAT, null);
                long start = volume.startSector;
                int verifyOrdinal = filesystem.ordinal();
                boolean matches;
                if (verifyOrdinal != 0) {
                    if (verifyOrdinal != 1) {
                        Exhaustive.noBranchMatched();
                        return null;
                    }
                    // APFS passes only if the container at the volume start opens, holds exactly
                    // one volume, and that volume's name equals the label.
                    OpenResult opened = ContainerOpener.open(device, start);
                    if (opened instanceof OpenSuccess) {
                        ApfsContainer container = ((OpenSuccess) opened).container;
                        if (container.volumes.size() == 1) {
                            VolumeConfig firstVolume = (VolumeConfig) ListUtils.singleOrNull(container.volumes);
                            matches = Equality.areEqual(firstVolume != null ? firstVolume.name : null, label);
                        } else {
                            matches = false;
                        }
                    } else {
                        problems.add("APFS read-back did not open: " + opened);
                        matches = false;
                    }
                } else {
                    Set signatures = HfsVolume.SIGNATURES;
                    // HFS+ passes only if the volume opens, its finder-info id equals the id
                    // written at 436, its name equals the label, and the volume reports itself
                    // consistent.
                    Probe opened = HfsSupport.open(device, start);
                    if (!(opened instanceof ProbeOk)) {
                        problems.add("HFS+ read-back did not open: " + opened);
                        matches = false;
                    } else {
                        HfsPlusReader hfsVolume = ((ProbeOk) opened).volume;
                        long volumeId = hfsVolume.finderInfoId;
                        VolumeFormat verifyDefault = FormatEngine.DEFAULT_FORMAT;
                        matches = volumeId == ((long) diskSignature << 32 | 0x48465346L)
                                && Equality.areEqual(hfsVolume.name.value, label) && hfsVolume.consistent;
                    }
                }
                if (!matches) {
                    // Add a generic message only if no problem for this filesystem was reported yet.
                    boolean alreadyReported = false;
                    if (!problems.isEmpty()) {
                        int size = problems.size();
                        int i = 0;
                        while (i < size) {
                            String problem = (String) problems.get(i);
                            i++;
                            // Any earlier message that starts with displayName counts as already
                            // reported, including the one added at 568 or 575 when the names line
                            // up.
                            if (problem.startsWith(displayName)) {
                                alreadyReported = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyReported) {
                        problems.add(displayName.concat(" read-back did not match the fresh format"));
                    }
                }
                if (!(formatVerified.value = matches).equals(Boolean.TRUE)) {
                    outcome = FormatEngine.finish(label, volume, formatInfo, formatted, formatVerified, filesystem, sectorSize, device, diskSignature, gptWritten, gptVerified, scrubbed, flushed, problems, null);
                } else {
                    progress.report(ConvertStage.FLUSH, null);
                    // A final flush before reporting. A drive that does not support flushing still
                    // counts as flushed, but a problem is added saying the read-backs may have
                    // come from the drive's cache.
                    FlushResult flush = device.flush();
                    boolean flushOk;
                    if (!(flush instanceof FlushOk)) {
                        if (!(flush instanceof FlushUnsupported)) {
                            if (!(flush instanceof DeviceFailure2)) {
                                Exhaustive.noBranchMatched();
                                return null;
                            }
                            problems.add("flush failed: " + ((DeviceFailure2) flush).error);
                            flushOk = false;
                        } else {
                            problems.add("the drive refused the cache-flush command, so a read-back taken after it may have come from the drive's volatile cache rather than from the medium");
                            flushOk = true;
                        }
                    } else {
                        flushOk = true;
                    }
                    flushed.value = flushOk;
                    outcome = FormatEngine.finish(label, volume, formatInfo, formatted, formatVerified, filesystem, sectorSize, device, diskSignature, gptWritten, gptVerified, scrubbed, flushed, problems, null);
                }
            }
            return outcome;
        }
        // plan is a String here: a sector-size, layout, label or size reason built above.
        String reason = plan.toString();
        return new FormatError(reason);
    }

    /** FALSE if any result fails the test, null if any is undecided, else TRUE. */
    public static final Boolean combineChecks(ArrayList results, VolumeTest test) {
        boolean empty = results.isEmpty();
        int index = 0;
        if (!empty) {
            int size = results.size();
            int position = 0;
            while (position < size) {
                Object item = results.get(position);
                position++;
                Object verdict = test.invoke((VolumeReport) item);
                Boolean no = Boolean.FALSE;
                if (Equality.areEqual(verdict, no)) {
                    return no;
                }
            }
        }
        if (!results.isEmpty()) {
            int size = results.size();
            while (index < size) {
                Object item = results.get(index);
                index++;
                if (!Equality.areEqual(test.invoke((VolumeReport) item), Boolean.TRUE)) {
                    return null;
                }
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Builds the proof from the first request's label and kind and the first planned volume's
     * start and count. Device bytes are sectorCount times sectorSize, computed in long. requests,
     * layout.volumes and volumeResults must all be non-empty, because index 0 is read from each.
     * The two combined checks run combineChecks over all volume results with VolumeChecks 4 and 5.
     */
    public static final FormatFinished toOutcome(List requests, PartitionTableType scheme, int sectorSize, BlockDevice device,
            TextLayout layout, int diskSignature, Holder scrubbed, Holder gptWritten, Holder gptVerified,
            ArrayList volumeResults, Holder flushed, ArrayList problems, ConvertStage stoppedAt) {
        List volumes;
        return new FormatFinished(new FormatProof(((VolumeSpec) requests.get(0)).label, scheme, sectorSize, device.sectorCount(),
                device.sectorCount() * sectorSize, ((PlannedVolume) (volumes = layout.volumes).get(0)).startSector,
                ((PlannedVolume) volumes.get(0)).sectorCount, diskSignature, ((VolumeSpec) requests.get(0)).kind,
                (Boolean) scrubbed.value, (Boolean) gptWritten.value, (Boolean) gptVerified.value,
                combineChecks(volumeResults, new VolumeChecks(4, (byte) 0)), combineChecks(volumeResults, new VolumeChecks(5, (byte) 0)),
                ((VolumeReport) volumeResults.get(0)).formatName, ((VolumeReport) volumeResults.get(0)).formatDetail,
                (Boolean) flushed.value, ListUtils.toList(volumeResults), stoppedAt, problems, null, 3145728));
    }

    /**
     * Same as toOutcome with no stop stage, for runs that reached the end.
     */
    public static FormatFinished toFinishedOutcome(List requests, PartitionTableType scheme, int sectorSize, BlockDevice device,
            TextLayout layout, int diskSignature, Holder scrubbed, Holder gptWritten, Holder gptVerified,
            ArrayList volumeResults, Holder flushed, ArrayList problems) {
        return toOutcome(requests, scheme, sectorSize, device, layout, diskSignature, scrubbed, gptWritten, gptVerified,
                volumeResults, flushed, problems, null);
    }

    /** Reads the protective MBR, both headers and the entry array back and checks them against the layout. */
    public static boolean verifyGpt(BlockDevice device, TextLayout layout, List problems) {
        byte[] mbr = readBack(device, problems, 0L, 1, "protective MBR");
        if (mbr != null) {
            // Byte 450 is the partition-type byte of the first MBR record, which buildGpt set to
            // 0xEE. The signature bytes are compared as unsigned values.
            if ((mbr[450] & 0xff) != 238 || (mbr[510] & 0xff) != 85 || (mbr[511] & 0xff) != 170) {
                problems.add("protective MBR read-back missing the 0xEE entry or boot signature");
                return false;
            }
            byte[] primary = readBack(device, problems, 1L, 1, "primary GPT header");
            if (primary != null) {
                GptHeaderView header = GptHeaders.parseHeader(primary);
                if (header == null) {
                    problems.add("primary GPT header read-back missing the EFI PART signature");
                    return false;
                }
                // These fields must match what buildGpt wrote: header at LBA 1, entries at LBA 2,
                // 128 entries of 128 bytes each, and a valid header CRC.
                if (!header.crcValid || header.myLba != 1L || header.entriesLba != 2L || header.entryCount != 128L || header.entrySize != 128L) {
                    problems.add("primary GPT header read-back did not match the written header");
                    return false;
                }
                int sectorSize = layout.sectorSize;
                long totalSectors = layout.totalSectors;
                List volumes = layout.volumes;
                if (!GptHeaders.SECTOR_SIZES.contains(sectorSize)) {
                    Preconditions.checkFailed(Strings.wrapInt(sectorSize, "no GPT geometry for ", "-byte sectors"));
                    return false;
                }
                // Reads the whole primary array. Its CRC is compared with the value stored in the
                // already-checked primary header, so a change in any slot, used or empty, fails
                // here.
                byte[] entries = readBack(device, problems, 2L, 16384 / sectorSize, "GPT entry array");
                if (entries != null) {
                    if (GptHeaders.crc32(entries) != header.entriesCrc) {
                        problems.add("GPT entry-array read-back CRC32 did not match the header");
                        return false;
                    }
                    // Pairs each planned volume with its slot index. Only the first and last LBA
                    // of each slot are compared here; formatPartition checks the type GUID
                    // separately.
                    IndexedIterable indexed = new IndexedIterable(0, new NodeSupplier(9, volumes));
                    boolean entriesMatch;
                    // An empty volume list counts as matching, and so does a loop that finishes
                    // without a mismatch.
                    if (!((Object) indexed instanceof Collection) || !((Collection) (Object) indexed).isEmpty()) {
                        Iterator iterator = indexed.iterator();
                        while (true) {
                            IndexedIterator cursor = (IndexedIterator) iterator;
                            if (cursor.source.hasNext()) {
                                IndexedItem item = (IndexedItem) cursor.next();
                                int slot = item.index;
                                PlannedVolume expected = (PlannedVolume) item.value;
                                GptEntryView entry = GptHeaders.readEntry(slot, entries);
                                if (entry != null) {
                                    long firstLba = entry.firstLba;
                                    long startSector = expected.startSector;
                                    // Matching bounds continue with the next volume. A missing
                                    // entry or different bounds stop the loop with a mismatch.
                                    if (firstLba == startSector && entry.lastLba == startSector + expected.sectorCount - 1L) {
                                        continue;
                                    }
                                }
                                entriesMatch = false;
                                break;
                            }
                            entriesMatch = true;
                            break;
                        }
                    } else {
                        entriesMatch = true;
                    }
                    Set sectorSizes = GptHeaders.SECTOR_SIZES;
                    // The slot after the last volume must be unused.
                    GptEntryView trailing = GptHeaders.readEntry(volumes.size(), entries);
                    boolean trailingEmpty = true;
                    // A missing trailing entry counts as empty. Otherwise every byte of its type
                    // GUID must be zero.
                    if (trailing != null) {
                        for (byte value : trailing.typeGuid) {
                            if (value != 0) {
                                trailingEmpty = false;
                                break;
                            }
                        }
                    }
                    if (!entriesMatch || !trailingEmpty) {
                        problems.add("GPT partition entries read-back did not match the " + volumes.size() + "-partition layout");
                        return false;
                    }
                    // Only the backup header is read here. It must parse, have a valid CRC, and
                    // record the last sector of the layout as its own LBA.
                    long backupLba = totalSectors - 1L;
                    byte[] backup = readBack(device, problems, backupLba, 1, "backup GPT header");
                    if (backup != null) {
                        GptHeaderView backupHeader = GptHeaders.parseHeader(backup);
                        if (backupHeader != null && backupHeader.crcValid && backupHeader.myLba == backupLba) {
                            return true;
                        }
                        problems.add("backup GPT header read-back did not match");
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the sectors read, or null after adding "<what> read-back failed". The device takes
     * the sector count first and the starting LBA second.
     */
    public static final byte[] readBack(BlockDevice device, List problems, long lba, int count, String what) {
        ReadResult read = device.read(count, lba);
        if (read instanceof SuccessResult) {
            return ((SuccessResult) read).data;
        }
        if (read instanceof ReadFailure) {
            problems.add(what + " read-back failed: " + ((ReadFailure) read).error);
            return null;
        }
        Exhaustive.noBranchMatched();
        return null;
    }

    /** Checks the boot sector (or ext superblock) of a freshly formatted volume. */
    public static boolean verifyBootSector(VolumeFormat format, BlockDevice device, long startSector, int serial, byte[] uuid, ArrayList problems) {
        int ordinal = format.ordinal();
        boolean ok = false;
        switch (ordinal) {
            case 0:
                {
                    ReadResult read = device.read(1, startSector);
                    if (read instanceof SuccessResult) {
                        byte[] sector = ((SuccessResult) read).data;
                        // A short read is reported on its own, before any fixed offset below is
                        // used.
                        if (sector.length < 512) {
                            problems.add("exFAT boot-sector read-back was shorter than one sector");
                            return false;
                        }
                        String name = new String(sector, 3, 8, TextEncodings.BOOT_SECTOR);
                        boolean signature;
                        if ((sector[510] & 0xff) == 85 && (sector[511] & 0xff) == 170) {
                            signature = true;
                        } else {
                            signature = false;
                        }
                        // Bytes 100 to 103 are read as a little-endian 32-bit serial. Bytes 78 56
                        // 34 12 give 0x12345678.
                        int low = sector[100] & 0xff | (sector[101] & 0xff) << 8 | (sector[102] & 0xff) << 16;
                        int volumeSerial = (sector[103] & 0xff) << 24 | low;
                        if (name.equals("EXFAT   ") && signature && volumeSerial == serial) {
                            ok = true;
                        }
                        if (!ok) {
                            problems.add("exFAT read-back did not match the fresh format (name='" + name + "', sig=" + signature + ")");
                        }
                        return ok;
                    }
                    if (read instanceof ReadFailure) {
                        problems.add("exFAT boot-sector read-back failed: " + ((ReadFailure) read).error);
                        return false;
                    }
                    Exhaustive.noBranchMatched();
                    return false;
                }
            case 1:
                {
                    ReadResult read = device.read(1, startSector);
                    if (read instanceof SuccessResult) {
                        byte[] sector = ((SuccessResult) read).data;
                        if (sector.length < 512) {
                            problems.add("FAT32 boot-sector read-back was shorter than one sector");
                            return false;
                        }
                        String type = new String(sector, 82, 8, TextEncodings.BOOT_SECTOR);
                        boolean signature;
                        if ((sector[510] & 0xff) == 85 && (sector[511] & 0xff) == 170) {
                            signature = true;
                        } else {
                            signature = false;
                        }
                        // FAT32 keeps the serial at bytes 67 to 70 and the type text at 82.
                        int low = sector[67] & 0xff | (sector[68] & 0xff) << 8 | (sector[69] & 0xff) << 16;
                        int volumeSerial = (sector[70] & 0xff) << 24 | low;
                        if (type.equals("FAT32   ") && signature && volumeSerial == serial) {
                            ok = true;
                        }
                        if (!ok) {
                            problems.add("FAT32 read-back did not match the fresh format (type='" + type + "', sig=" + signature + ")");
                        }
                        return ok;
                    }
                    if (read instanceof ReadFailure) {
                        problems.add("FAT32 boot-sector read-back failed: " + ((ReadFailure) read).error);
                        return false;
                    }
                    Exhaustive.noBranchMatched();
                    return false;
                }
            case 2:
                {
                    ReadResult read = device.read(1, startSector);
                    if (read instanceof SuccessResult) {
                        byte[] sector = ((SuccessResult) read).data;
                        if (sector.length < 512) {
                            problems.add("NTFS boot-sector read-back was shorter than one sector");
                            return false;
                        }
                        String oem = new String(sector, 3, 8, TextEncodings.BOOT_SECTOR);
                        boolean signature;
                        if ((sector[510] & 0xff) == 85 && (sector[511] & 0xff) == 170) {
                            signature = true;
                        } else {
                            signature = false;
                        }
                        // NTFS keeps the serial at bytes 72 to 75, and the OEM text at 3 must
                        // match with its trailing spaces.
                        int low = sector[72] & 0xff | (sector[73] & 0xff) << 8 | (sector[74] & 0xff) << 16;
                        int volumeSerial = (sector[75] & 0xff) << 24 | low;
                        if (oem.equals("NTFS    ") && signature && volumeSerial == serial) {
                            ok = true;
                        }
                        if (!ok) {
                            problems.add("NTFS read-back did not match the fresh format (oem='" + oem + "', sig=" + signature + ")");
                        }
                        return ok;
                    }
                    if (read instanceof ReadFailure) {
                        problems.add("NTFS boot-sector read-back failed: " + ((ReadFailure) read).error);
                        return false;
                    }
                    Exhaustive.noBranchMatched();
                    return false;
                }
            case 3:
                {
                    ReadResult read = device.read(1, startSector);
                    if (read instanceof SuccessResult) {
                        byte[] sector = ((SuccessResult) read).data;
                        if (sector.length < 512) {
                            problems.add("FAT16 boot-sector read-back was shorter than one sector");
                            return false;
                        }
                        String type = new String(sector, 54, 8, TextEncodings.BOOT_SECTOR);
                        boolean signature;
                        if ((sector[510] & 0xff) == 85 && (sector[511] & 0xff) == 170) {
                            signature = true;
                        } else {
                            signature = false;
                        }
                        // FAT16 keeps the serial at bytes 39 to 42 and the type text at 54.
                        int low = sector[39] & 0xff | (sector[40] & 0xff) << 8 | (sector[41] & 0xff) << 16;
                        int volumeSerial = (sector[42] & 0xff) << 24 | low;
                        if (type.equals("FAT16   ") && signature && volumeSerial == serial) {
                            ok = true;
                        }
                        if (!ok) {
                            problems.add("FAT16 read-back did not match the fresh format (type='" + type + "', sig=" + signature + ")");
                        }
                        return ok;
                    }
                    if (read instanceof ReadFailure) {
                        problems.add("FAT16 boot-sector read-back failed: " + ((ReadFailure) read).error);
                        return false;
                    }
                    Exhaustive.noBranchMatched();
                    return false;
                }
            case 4:
            case 5:
            case 6:
                {
                    // Without an expected UUID there is nothing to compare, so the check fails
                    // with a message.
                    if (uuid == null) {
                        problems.add("ext read-back has no UUID to check against");
                        return false;
                    }
                    // The superblock starts 1024 bytes into the volume.
                    int sectorSize = device.sectorSize();
                    // With 512-byte sectors, offset is 0 and reading starts 2 sectors into the
                    // volume, 2 sectors long. With 4096-byte sectors, offset is 1024 and reading
                    // starts at the volume's first sector, 1 sector long, since 2048 bytes round
                    // up to one sector.
                    int offset = 1024 % sectorSize;
                    int needed = offset + 1024;
                    ReadResult read = device.read((needed + sectorSize - 1) / sectorSize, startSector + 1024 / sectorSize);
                    if (read instanceof SuccessResult) {
                        byte[] data = ((SuccessResult) read).data;
                        if (data.length < needed) {
                            problems.add("ext superblock read-back was shorter than a superblock");
                            return false;
                        }
                        // A 16-bit little-endian magic at superblock byte 56, then the UUID at
                        // byte 104, compared over uuid.length bytes.
                        int magic = data[offset + 56] & 0xff | (data[offset + 57] & 0xff) << 8;
                        offset += 104;
                        byte[] storedUuid = ArrayUtils.copyOfRange(data, offset, uuid.length + offset);
                        if (magic == 61267 && Arrays.equals(storedUuid, uuid)) {
                            ok = true;
                        }
                        if (!ok) {
                            CommonUtils.checkRadix(16);
                            // The magic is shown in hex in the message, so a wrong read-back can
                            // be told apart from a missing superblock.
                            String hex = Integer.toString(magic, 16);
                            problems.add("ext read-back did not match the fresh format (magic=0x" + hex + ")");
                        }
                        return ok;
                    }
                    if (read instanceof ReadFailure) {
                        problems.add("ext superblock read-back failed: " + ((ReadFailure) read).error);
                        return false;
                    }
                    Exhaustive.noBranchMatched();
                    return false;
                }
            default:
                Exhaustive.noBranchMatched();
                return false;
        }
    }

    /**
     * Writes in this order and stops at the first failure: MBR, primary header, primary array,
     * tail array copy, backup header. The same entry array is written twice, which keeps the CRC
     * stored in both headers valid for both copies.
     */
    public static boolean writeGpt(BlockDevice device, GptLayout built, List problems) {
        byte[] mbr = built.protectiveMbr;
        byte[] entryArray = built.entryArray;
        return writeRegion(device, 0L, mbr, "protective MBR", problems) && writeRegion(device, 1L, built.primaryHeader, "primary GPT header", problems)
                && writeRegion(device, 2L, entryArray, "GPT entry array", problems) && writeRegion(device, built.backupEntryArrayLba, entryArray, "backup GPT entry array", problems)
                && writeRegion(device, built.backupHeaderLba, built.backupHeader, "backup GPT header", problems);
    }

    /**
     * Returns true on success. On failure it adds "<what> write failed" and returns false. The
     * device takes the LBA first and the data second.
     */
    public static boolean writeRegion(BlockDevice device, long lba, byte[] data, String what, List problems) {
        WriteResult written = device.write(lba, data);
        if (written instanceof WriteSuccess) {
            return true;
        }
        if (written instanceof Failure) {
            problems.add(what + " write failed: " + ((Failure) written).error);
            return false;
        }
        Exhaustive.noBranchMatched();
        return false;
    }

    /** zeroRange under the format job's name. */
    public final StepResult scrubRange(BlockDevice device, SectorRange range, NodeSupplier isCancelled, List problems, String what) {
        return zeroRange(device, range, isCancelled, problems, what);
    }

    /** Zeroes the sectors between the MBR and the first volume. */
    public final StepResult scrubReservedGap(BlockDevice device, long firstVolumeSector, NodeSupplier isCancelled, List problems) {
        if (firstVolumeSector <= 1L) {
            return StepResult.OK;
        }
        return zeroRange(device, new SectorRange(1L, firstVolumeSector - 1L), isCancelled, problems, "reserved-gap scrub");
    }

    /** Writes zeros over the range in chunks of at most 1024 sectors. */
    public final StepResult zeroRange(BlockDevice device, SectorRange range, NodeSupplier isCancelled, List problems, String what) {
        // The range count is narrowed to int, and counts of zero or below return OK without
        // writing.
        int sectorSize = device.sectorSize();
        int count = (int) range.count;
        StepResult ok = StepResult.OK;
        if (count <= 0) {
            return ok;
        }
        // One buffer of up to 1024 sectors is reused for every full-size chunk. A shorter chunk
        // gets a fresh array of its own size.
        int bufferSize = Math.min(1024, count) * sectorSize;
        byte[] zeros = new byte[bufferSize];
        ArrayList chunks = DiskHelpers.chunkRanges(count, 1024, range.start);
        int size = chunks.size();
        int index = 0;
        while (index < size) {
            Object item = chunks.get(index);
            index++;
            SectorChunk chunk = (SectorChunk) item;
            // Cancellation is checked before each chunk. Chunks already written stay zeroed, and
            // the result is CANCELLED rather than FAILED.
            if ((Boolean) isCancelled.invoke()) {
                return StepResult.CANCELLED;
            }
            int chunkSectors = chunk.count;
            long chunkStart = chunk.start;
            int chunkBytes = chunkSectors * sectorSize;
            WriteResult written = device.write(chunkStart, chunkBytes == bufferSize ? zeros : new byte[chunkBytes]);
            if (!(written instanceof WriteSuccess)) {
                if (written instanceof Failure) {
                    // The message names the first sector of the failing chunk, and writing stops
                    // there.
                    problems.add(what + " failed at sector " + chunkStart + ": " + ((Failure) written).error);
                    return StepResult.FAILED;
                }
                Exhaustive.noBranchMatched();
                return null;
            }
        }
        return ok;
    }
}
