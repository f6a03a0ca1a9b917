/*
 * Flags NTFS volume and file-record features, reporting each as a FeatureIssue that pairs a
 * feature tag with a text. Per-record checks run through inspectRecord, which reads the record
 * twice, applies checkStandardInfo and checkAttributeList, then climbs parents with walkParents;
 * checkEntry applies the same two checks to a record already read. Results follow one convention
 * throughout: a StringValue wraps the outcome (an issue or null), a BooleanValue carries an error
 * message and a ReadFailedResult carries a failure cause, while readable turns read results into
 * the matching exceptions. checkVolume gathers volume-wide issues in a fixed order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class NtfsChecker {
    public static final NtfsChecker INSTANCE;
    /**
     * Read by checkVolume: when every issue's feature is both here and in the caller's traits, the
     * whole list is dropped.
     */
    public static final Set<NtfsVolumeFeature> dirtyStates;
    public static final Set<NtfsVolumeFeature> logStates;
    /**
     * LFS versions that checkLfsVersion accepts without reporting LOG_VERSION.
     */
    public static final Set<LogVersion> supportedVersions;

    static {
        INSTANCE = new NtfsChecker();
        dirtyStates = SetUtils.singletonSet(NtfsVolumeFeature.DIRTY);
        logStates = ArrayUtils.setOf(new NtfsVolumeFeature[]{NtfsVolumeFeature.LOG_TAIL, NtfsVolumeFeature.DIRTY});
        supportedVersions = ArrayUtils.setOf(new LogVersion[]{LogVersion.V1_1, LogVersion.V2_0});
    }

    /**
     * Checks one file record by id and returns a StringValue holding the first issue found or
     * null, or a BooleanValue or ReadFailedResult when a read fails; differ drops attribute-list
     * issues but never standard-information ones.
     */
    public static SemanticValue inspectRecord(VariantHolder reader, NtfsNodeId id, boolean removeIfPresent, boolean differ) {
        // reader.secure must hold an NtfsVolume or the cast throws ClassCastException.
        NtfsSecureFile volume = (NtfsSecureFile) reader.secure;
        Object result;
        // records below 24 are reserved system records; record 5 may be let through
        if (id.recordNumber < 24L && (!removeIfPresent || id.recordNumber != 5L)) {
            result = new StringValue(new FeatureIssue(NtfsVolumeFeature.SYSTEM, Formatter2.describe(id.recordNumber, "record ")));
        } else {
            try {
                // The first read uses the id's sequence and feeds the standard-information check;
                // the second is by number alone and is what the attribute-list checks see.
                // readable turns either failure into an exception caught below.
                NtfsFileRecord record = NtfsChecker.readable(volume.readRecordChecked(id.sequence, id.recordNumber), id.recordNumber);
                NtfsFileRecord byNumber = NtfsChecker.readable(volume.readRecord(id.recordNumber), id.recordNumber);
                FeatureIssue issue = NtfsChecker.checkStandardInfo(record, !byNumber.findAttributes("", 32).isEmpty());
                // A standard-information issue takes precedence; the attribute list is only
                // checked when there is none, and differ then discards what that check finds.
                if (issue == null && (issue = NtfsChecker.checkAttributeList(byNumber)) != null && differ) {
                    issue = null;
                }

                if (issue != null) {
                    return new StringValue(issue);
                }
                else {
                    // With no issue on the record itself, the outcome comes from its parent chain,
                    // whose read failures are also caught below.
                    return NtfsChecker.walkParents(reader, id);
                }
            } catch (ReadFailureException ex) {
                // Error text travels in a BooleanValue, the same form walkParents unwraps from
                // listFileNames.
                result = new BooleanValue(ex.message);
            } catch (FailureException ex2) {
                result = new ReadFailedResult(ex2.reason);
            }

        }

        return (SemanticValue) result;
    }

    /**
     * Picks at most one feature, in the order ENCRYPTED, COMPRESSED, SPARSE, REPARSE_POINT, from
     * the attribute flags in $STANDARD_INFORMATION and from the record's type-128 data streams.
     * When hasAttributeList is true, any compressed stream, sparse stream or sparse flag is
     * reported without the per-stream tolerance tests.
     */
    public static FeatureIssue checkStandardInfo(NtfsFileRecord record, boolean hasAttributeList) throws ReadFailureException {
        List standardInfos = record.findAttributes("", 0x10);
        // singleOrNull gives the attribute only when it is the sole match, and it must also be
        // resident (a ResourceEntry) to have inline data.
        Object single = ListUtils.singleOrNull(standardInfos);
        ResourceEntry standardInfo;
        if (single instanceof ResourceEntry) {
            standardInfo = (ResourceEntry) single;
        } else {
            standardInfo = null;
        }
        if (standardInfo == null) {
            throw new ReadFailureException(Strings.format(record.recordNumber, "record ", " has no single resident $STANDARD_INFORMATION"));
        }
        byte[] standardInfoData = standardInfo.data;
        // The flags read below need bytes 32 to 35, so 36 is the minimum length.
        if (standardInfoData.length < 36) {
            Preconditions.fail(Strings.format(record.recordNumber, "record ", "'s $STANDARD_INFORMATION is short"));
            return null;
        }
        // file attribute flags: little-endian int at offset 32
        long flagBits = 0L;
        int index = 0;
        // Example: bytes 32..35 = 00 08 00 00 give flagBits 0x800; the & 255 keeps bytes such as
        // 0x80 from sign-extending into higher bits.
        while (index < 4) {
            flagBits |= ((long) standardInfoData[32 + index] & 255) << index * 8;
            ++index;
        }
        int flags = (int) flagBits;
        // Only type-128 attributes count as data streams for the encrypted, compressed and sparse
        // tests.
        ArrayList<NtfsAttribute> dataStreams = new ArrayList<>();
        for (Object attribute : record.attributes) {
            NtfsAttribute ntfsAttribute = (NtfsAttribute) attribute;
            if (ntfsAttribute.typeCode() != 128) continue;
            dataStreams.add(ntfsAttribute);
        }
        NtfsVolumeFeature feature;
        // Flag 0x4000 or any encrypted stream settles the result at once, ahead of every later
        // test.
        if ((flags & 0x4000) != 0 || dataStreams.stream().anyMatch(NtfsAttribute::isEncrypted)) {
            feature = NtfsVolumeFeature.ENCRYPTED;
        } else {
            ArrayList<NtfsAttribute> compressedStreams = new ArrayList<>();
            for (NtfsAttribute ntfsAttribute : dataStreams) {
                if (!ntfsAttribute.isCompressed()) continue;
                compressedStreams.add(ntfsAttribute);
            }
            boolean compressed;
            if (compressedStreams.isEmpty()) {
                // Without compressed streams only flag 0x800 counts, and never on a directory.
                compressed = (flags & 0x800) != 0 && !record.isDirectory();
            } else {
                // tolerated only if every compressed stream is resident or starts at VCN 0 with compression unit 1
                compressed = hasAttributeList || !compressedStreams.stream().allMatch(attribute -> {
                    // A non-resident stream passes only as an AllocationAttr meeting all three
                    // conditions; any other attribute type fails.
                    if (!(attribute instanceof ResourceEntry)) {
                        return attribute instanceof AllocationAttr && ((AllocationAttr) attribute).startVcn == 0L && ((AllocationAttr) attribute).runListOffset != 0 && (((AllocationAttr) attribute).compressionUnit & 0xFF) == 1;
                    }
                    return true;
                });
            }
            if (compressed) {
                feature = NtfsVolumeFeature.COMPRESSED;
            } else {
                boolean sparse;
                // Example: flag 0x200 set but no sparse stream gives SPARSE through the next
                // branch; flag clear and one sparse AllocationAttr at VCN 0 with a non-zero
                // run-list offset, without an attribute list, is tolerated and falls through to
                // the reparse test.
                if ((flags & 0x200) == 0 && dataStreams.stream().noneMatch(NtfsAttribute::isSparse)) {
                    sparse = false;
                } else if (hasAttributeList || dataStreams.stream().noneMatch(NtfsAttribute::isSparse)) {
                    sparse = true;
                } else {
                    // tolerated only if every sparse stream is resident or starts at VCN 0
                    sparse = !dataStreams.stream().filter(NtfsAttribute::isSparse).allMatch(attribute -> {
                        if (!(attribute instanceof ResourceEntry)) {
                            return attribute instanceof AllocationAttr && ((AllocationAttr) attribute).startVcn == 0L && ((AllocationAttr) attribute).runListOffset != 0;
                        }
                        return true;
                    });
                }
                if (sparse) {
                    feature = NtfsVolumeFeature.SPARSE;
                } else {
                    // Flag 0x400 or any type-192 attribute gives REPARSE_POINT; otherwise the
                    // record has no issue.
                    boolean reparse = (flags & 0x400) != 0;
                    if (!reparse) {
                        for (Object attribute : record.attributes) {
                            if (((NtfsAttribute) attribute).typeCode() == 192) {
                                reparse = true;
                                break;
                            }
                        }
                    }
                    feature = reparse ? NtfsVolumeFeature.REPARSE_POINT : null;
                }
            }
        }
        if (feature != null) {
            return new FeatureIssue(feature, Formatter2.describe(record.recordNumber, "record "));
        }
        return null;
    }

    /**
     * Reports type-32 attributes: more than one is always an issue, a single one is an issue on a
     * directory or when not resident, and none gives null. For example two lists on one record
     * give a message counting 2 lists.
     */
    public static FeatureIssue checkAttributeList(NtfsFileRecord record) {
        List list = record.findAttributes("", 32);
        if (!list.isEmpty()) {
            String message;
            if (list.size() > 1) {
                String prefix = "record ";
                long recordNumber = record.recordNumber;
                message = Formatter2.describeWithCount(prefix, recordNumber, " carries ", list.size()).append(" lists").toString();
            } else if (record.isDirectory()) {
                message = Formatter2.describe(record.recordNumber, "folder ");
            } else {
                // Only the last-listed attribute is tested, which with exactly one entry is that
                // entry.
                if (ListUtils.last(list) instanceof ResourceEntry) return null;
                message = Strings.format(record.recordNumber, "record ", "'s list is not resident");
            }
            return new FeatureIssue(NtfsVolumeFeature.ATTRIBUTE_LIST, message);
        }
        return null;
    }

    /**
     * Checks a record already read for entry: a null result is treated as a system record, and a
     * record not in use, deleted or with another sequence goes to Preconditions.fail. Unlike
     * inspectRecord, the attribute-list check runs first and wins, with no differ switch and no
     * parent walk.
     */
    public static FeatureIssue checkEntry(ReadResult2 result, NtfsNodeId entry) throws ReadFailureException, FailureException {
        FeatureIssue issue;
        if (result == null) {
            FeatureIssue systemIssue = new FeatureIssue(NtfsVolumeFeature.SYSTEM, Formatter2.describe(entry.recordNumber, "record "));
            return systemIssue;
        }

        NtfsFileRecord record = NtfsChecker.readable(result, entry.recordNumber);
        if (!record.isInUse() || record.isDeleted() || record.sequence != entry.sequence) {
            Preconditions.fail("record " + entry.recordNumber + " is not entry " + entry.sequence);
            return null;
        }

        // The same record supplies both checks, so a file with one resident list reaches
        // checkStandardInfo with hasAttributeList true.
        issue = NtfsChecker.checkAttributeList(record);
        if (issue == null) {
            issue = NtfsChecker.checkStandardInfo(record, !record.findAttributes("", 32).isEmpty());
        }

        return issue;
    }

    /**
     * Unwraps a ReadResult2: success gives the record, ReadError and never-written become
     * ReadFailureException, ReadFailure becomes FailureException carrying its error, and any other
     * variant reaches Diagnostics.unreachable.
     */
    public static NtfsFileRecord readable(ReadResult2 readResult, long recordNumber) throws ReadFailureException, FailureException {
        if (readResult instanceof ReadRecordOk) {
            return ((ReadRecordOk) readResult).record;
        }
        if (readResult instanceof ReadError) {
            throw new ReadFailureException(((ReadError) readResult).message);
        }
        if (readResult instanceof ReadFailure) {
            throw new FailureException(((ReadFailure) readResult).error);
        }
        // recordNumber is used only to build this message.
        if (Objects2.equal(readResult, (Object) ReadNotWritten.INSTANCE)) {
            throw new ReadFailureException(Strings.format(recordNumber, "record ", " was never written"));
        }
        Diagnostics.unreachable();
        return null;
    }

    /**
     * Climbs from id through the first parent listed at each step, returning a StringValue with a
     * SYSTEM issue if any listed parent is record 11, otherwise with null. It stops at record 5,
     * at a node with no parents, or after 1024 steps, where Preconditions.fail is called; listing
     * failures are rethrown as the exceptions readable uses.
     */
    public static StringValue walkParents(VariantHolder reader, NtfsNodeId id) throws ReadFailureException, FailureException {
        List list;
        NtfsNodeId ntfsNodeId = id;
        FeatureIssue issue = null;
        int depth = 0;
        while (ntfsNodeId != null && issue == null) {
            if (++depth > 1024) {
                Preconditions.fail(Strings.format(id.recordNumber, "record ", " is more than 1024 folders deep"));
                return null;
            }
            // listFileNames follows the StringValue, BooleanValue, ReadFailedResult convention;
            // its StringValue holds a list of node ids.
            SemanticValue semanticValue = reader.listFileNames(ntfsNodeId);
            if (!(semanticValue instanceof StringValue)) {
                if (semanticValue instanceof BooleanValue) {
                    throw new ReadFailureException(((BooleanValue) semanticValue).value);
                }
                if (semanticValue instanceof ReadFailedResult) {
                    throw new FailureException(((ReadFailedResult) semanticValue).cause);
                }
                Diagnostics.unreachable();
                return null;
            }
            list = (List) ((StringValue) semanticValue).value;
            // record 11 is $Extend
            for (Object parent : list) {
                if (((NtfsNodeId) parent).recordNumber == 11L) {
                    issue = new FeatureIssue(NtfsVolumeFeature.SYSTEM, "under $Extend");
                    break;
                }
            }
            // Example: from record 1000 with parents [200], then [5], the second step moves to
            // record 5 and the loop ends with no issue.
            ntfsNodeId = (NtfsNodeId) ListUtils.firstOrNull(list);
            if (ntfsNodeId == null) continue;
            if (ntfsNodeId.recordNumber != 5L) continue;
            ntfsNodeId = null;
        }
        return new StringValue(issue);
    }

    /**
     * Returns a one-element list with a LOG_VERSION issue unless the version is in
     * supportedVersions, else the shared empty list; the message is built either way.
     */
    public static List checkLfsVersion(LogVersion version) {
        String message = Formatter2.describeVersion("LFS ", version.major, ".", version.minor, ", not yet checked with Windows");
        FeatureIssue issue = new FeatureIssue(NtfsVolumeFeature.LOG_VERSION, message);
        if (NtfsChecker.supportedVersions.contains(version)) {
            issue = null;
        }
        if (issue != null) {
            return CollectionsOf.singletonListOf(issue);
        }
        return DirectoryKind.EMPTY;
    }

    /**
     * Collects volume-wide issues in a fixed order: drive protection and flushing, sector and
     * record size, dirty and hibernated state, NTFS version, $LogFile state, then USN journal
     * state. A part that cannot be read adds an UNREADABLE issue whose text names that part, and
     * the later checks still run.
     */
    public final List checkVolume(VariantHolder reader, NtfsDriveFacts drive, Set traits) {
        NtfsSecureFile volume = (NtfsSecureFile) reader.secure;
        FeatureIssue issue = new FeatureIssue(NtfsVolumeFeature.WRITE_PROTECTED, "");
        if (drive.writeProtectedVolume != EntryProtection.PROTECTED) {
            issue = null;
        }
        FeatureIssue issue2 = new FeatureIssue(NtfsVolumeFeature.NO_FLUSH, "");
        // any one of these is enough to get writes to the disk
        if (drive.flushHonoured || drive.fuaHonoured || drive.writeCacheOff) {
            issue2 = null;
        }

        List driveIssues = ArrayUtils.nonNullList(new FeatureIssue[]{
                issue,
                issue2
        });
        // volume.lock is cast to NtfsGeometry to get sector and record sizes.
        NtfsBootSector ntfsGeometry = (NtfsBootSector) volume.lock;
        int sectorSize = ntfsGeometry.bytesPerSector;
        int recordSize = ntfsGeometry.recordBytes;

        String description = sectorSize + "-byte sectors";
        issue = new FeatureIssue(NtfsVolumeFeature.SECTOR_SIZE, description);
        // Accepted sizes are 512 and 4096; for example 2048 gives the issue text "2048-byte
        // sectors".
        issue = sectorSize != 512 && sectorSize != 4096 ? issue : null;

        description = recordSize + "-byte records";
        issue2 = new FeatureIssue(NtfsVolumeFeature.RECORD_SIZE, description);
        issue2 = recordSize != 1024 && recordSize != 4096 ? issue2 : null;
        List issues = ListUtils.concat(driveIssues, ArrayUtils.nonNullList(new FeatureIssue[]{issue, issue2}));

        SemanticValue state = reader.checkHibernation();
        NtfsVolumeFeature unreadable = NtfsVolumeFeature.UNREADABLE;
        List stateIssues;
        // A StringValue means the state was read and may add DIRTY and HIBERNATED; any other value
        // becomes UNREADABLE with that value in its text.
        if (state instanceof StringValue) {
            FeatureIssue dirtyIssue = new FeatureIssue(NtfsVolumeFeature.DIRTY, "");
            NtfsVolumeState volumeState = (NtfsVolumeState) ((StringValue) state).value;
            boolean dirty = volumeState.dirty;
            dirtyIssue = dirty ? dirtyIssue : null;
            FeatureIssue hibernatedIssue = new FeatureIssue(NtfsVolumeFeature.HIBERNATED, "");
            boolean hibernated = volumeState.hibernated;
            hibernatedIssue = hibernated ? hibernatedIssue : null;
            stateIssues = ArrayUtils.nonNullList(new FeatureIssue[]{dirtyIssue, hibernatedIssue});
        } else {
            stateIssues = CollectionsOf.singletonListOf(new FeatureIssue(unreadable, "state: " + state));
        }

        SemanticValue version;
        try {
            // lets the catch below compile; the reads may throw it without declaring it
            if (false) {
                throw (FailureException) null;
            }

            // Record 3 is the one the messages below call $Volume; once read it is resolved before
            // looking for a single resident type-112 attribute.
            ReadResult2 volumeRecord = volume.readRecord(3L);
            if (volumeRecord instanceof ReadRecordOk) {
                Object single = ListUtils.singleOrNull(volume.resolve(((ReadRecordOk) volumeRecord).record).findAttributes("", 112));
                ResourceEntry volumeInfo;
                if (single instanceof ResourceEntry) {
                    volumeInfo = (ResourceEntry) single;
                } else {
                    volumeInfo = null;
                }
                if (volumeInfo == null) {
                    throw new ReadFailureException("$Volume has no single $VOLUME_INFORMATION");
                }
                byte[] data = volumeInfo.data;
                // Payloads shorter than 12 bytes are rejected before bytes 8 and 9 are read as
                // major and minor.
                if (data.length < 12) {
                    String message = "$VOLUME_INFORMATION is " + data.length + " bytes";
                    throw new ReadFailureException(message);
                }
                Integer major = data[8] & 0xff;
                Integer minor = data[9] & 0xff;
                version = new StringValue(new Pair(major, minor));
            } else if (volumeRecord instanceof ReadError) {
                version = new BooleanValue(((ReadError) volumeRecord).message);
            } else if (volumeRecord instanceof ReadFailure) {
                CommandError cause = ((ReadFailure) volumeRecord).error;
                version = new ReadFailedResult(cause);
            } else {
                // The only remaining accepted variant is ReadNotWritten; anything else throws
                // ParcelException.
                if (!volumeRecord.equals(ReadNotWritten.INSTANCE)) {
                    throw new ParcelException();
                }
                version = new BooleanValue("$Volume record was never written");
            }
        }
        catch (ReadFailureException e) {
            version = new BooleanValue(e.message);
        }
        catch (FailureException e) {
            version = new ReadFailedResult(e.reason);
        }
        List none = DirectoryKind.EMPTY;
        Iterable versionIssues;
        if (version instanceof StringValue) {
            Object value = ((StringValue) version).value;
            Pair pair = (Pair) value;
            String v1 = "NTFS " + pair.first + "." + pair.second;
            FeatureIssue versionIssue = new FeatureIssue(NtfsVolumeFeature.NTFS_VERSION, v1);
            Integer expectedMajor = 3;
            Integer expectedMinor = 1;
            // Only version 3.1 passes; for example bytes 3 and 0 give the issue text "NTFS 3.0".
            if (Objects2.equal(value, new Pair(expectedMajor, expectedMinor))) {
                versionIssue = null;
            }
            versionIssues = versionIssue != null ? CollectionsOf.singletonListOf(versionIssue) : none;
        } else {
            versionIssues = CollectionsOf.singletonListOf(new FeatureIssue(unreadable, "version: " + version));
        }
        issues = ListUtils.concat(issues, ListUtils.concat(stateIssues, versionIssues));

        SemanticValue logFile = LogFileInspector.inspect(volume);
        Iterable logIssues;
        if (logFile instanceof StringValue) {
            Object logState = ((StringValue) logFile).value;
            if (Objects2.equal(logState, LogEmpty.INSTANCE)) {
                logIssues = none;
            } else if (logState instanceof LogVersionPending) {
                logIssues = NtfsChecker.checkLfsVersion(((LogVersionPending) logState).version);
            } else if (logState instanceof LogRestart) {
                LogRestart restart = (LogRestart) logState;
                boolean redo = restart.redoBeforeCheckpoint;
                long logEnd = restart.logEnd;
                long checkpointLsn = restart.checkpointLsn;
                List lfsIssues = NtfsChecker.checkLfsVersion(restart.version);
                String tail = Formatter2.describeRedo(logEnd, redo ? ", redo starts before the checkpoint" : "",
                        Strings.formatBuilder(checkpointLsn, "checkpoint at LSN ", ", log runs to "));
                FeatureIssue tailIssue = new FeatureIssue(NtfsVolumeFeature.LOG_TAIL, tail);
                // The tail is accepted after a clean shutdown, or when the log ends at the
                // checkpoint LSN with no redo before it; for example logEnd 600 against checkpoint
                // 500 reports LOG_TAIL.
                if (restart.cleanShutdown || logEnd == checkpointLsn && !redo) {
                    tailIssue = null;
                }
                logIssues = ListUtils.concat(lfsIssues, tailIssue != null ? CollectionsOf.singletonListOf(tailIssue) : none);
            } else if (logState instanceof LogVersionInfo) {
                LogVersionInfo versionInfo = (LogVersionInfo) logState;
                String message = Strings.formatVersion("LFS version ", versionInfo.major, ".", versionInfo.minor);
                logIssues = CollectionsOf.singletonListOf(new FeatureIssue(NtfsVolumeFeature.LOG_VERSION, message));
            } else {
                if (!(logState instanceof Unrecognized)) {
                    Diagnostics.unreachable();
                    return null;
                }
                String reason = ((Unrecognized) logState).reason;
                logIssues = CollectionsOf.singletonListOf(new FeatureIssue(NtfsVolumeFeature.LOG_UNRECOGNIZED, reason));
            }
        } else {
            logIssues = CollectionsOf.singletonListOf(new FeatureIssue(unreadable, "$LogFile: " + logFile));
        }
        issues = ListUtils.concat(issues, logIssues);

        SemanticValue journal = UsnJournalInspector.inspect(reader);
        Iterable journalIssues;
        if (journal instanceof StringValue) {
            Object journalState = ((StringValue) journal).value;
            if (journalState instanceof JournalFailure) {
                String message = ((JournalFailure) journalState).message;
                journalIssues = CollectionsOf.singletonListOf(new FeatureIssue(NtfsVolumeFeature.USN_JOURNAL, message));
            } else {
                // A usable journal or a null state adds nothing; any other state reaches
                // Diagnostics.unreachable.
                if (!(journalState instanceof UsableJournalState) && journalState != null) {
                    Diagnostics.unreachable();
                    return null;
                }
                journalIssues = none;
            }
        } else {
            journalIssues = CollectionsOf.singletonListOf(new FeatureIssue(unreadable, "$UsnJrnl: " + journal));
        }
        issues = ListUtils.concat(issues, journalIssues);

        // nothing is reported when every issue is an accepted dirty state
        if (!issues.isEmpty()) {
            for (Object entry : issues) {
                FeatureIssue featureIssue = (FeatureIssue) entry;
                // The first issue not covered returns the whole list, covered ones included:
                // [DIRTY] with DIRTY in traits gives the empty list, while [DIRTY, HIBERNATED]
                // returns both.
                if (!traits.contains(featureIssue.feature) || !dirtyStates.contains(featureIssue.feature)) {
                    return issues;
                }
            }
        }
        return none;
    }
}
