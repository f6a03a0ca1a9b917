/*
 * The health check's look at the NTFS change journal: finds $UsnJrnl in the $Extend folder
 * (record 11) and reads its $Max stream (maximum size, allocation delta, journal id, lowest valid
 * USN) and the size of its $J stream (the next USN). The outcome follows the checker's
 * convention: a StringValue with null (no journal), a UsableJournalState or a JournalFailure; a
 * BooleanValue with the text of a record that does not parse; a ReadFailedResult with a device
 * error.
 */
package unnamed;

import java.util.List;

public final class UsnJournalInspector {
    private UsnJournalInspector() {
    }

    public static SemanticValue inspect(VariantHolder reader) {
        NtfsSecureFile volume = (NtfsSecureFile) reader.secure;
        try {
            NtfsFileRecord extend = NtfsChecker.readable(volume.readRecord(11L), 11L);
            IndexLookup listing = volume.getDirectoryIndex(extend);
            if (listing instanceof IndexReadError) {
                return new ReadFailedResult(((IndexReadError) listing).error);
            }
            if (listing instanceof IndexCorrupt) {
                return new BooleanValue(((IndexCorrupt) listing).reason);
            }
            TimestampedItem journalEntry = null;
            for (Object item : ((IndexListed) listing).entries) {
                TimestampedItem entry = (TimestampedItem) item;
                if ("$UsnJrnl".equals(entry.payload.name)) {
                    journalEntry = entry;
                    break;
                }
            }
            if (journalEntry == null) {
                return new StringValue(null);
            }
            // the item carries the entry's record number and sequence
            long recordNumber = journalEntry.timestamp;
            NtfsFileRecord journal = volume.resolveAttributeList(
                    NtfsChecker.readable(volume.readRecordChecked(journalEntry.retryCount, recordNumber), recordNumber));
            Object max = ListUtils.singleOrNull(journal.findAttributes("$Max", 128));
            if (!(max instanceof ResourceEntry)) {
                return new StringValue(new JournalFailure("$UsnJrnl has no single resident $Max"));
            }
            byte[] maxData = ((ResourceEntry) max).data;
            if (maxData.length < 32) {
                return new StringValue(new JournalFailure("$UsnJrnl:$Max is " + maxData.length + " bytes"));
            }
            long journalId = LeBytes.read(16, 8, false, maxData);
            List streams = journal.findAttributes("$J", 128);
            Object stream = ListUtils.singleOrNull(streams);
            long nextUsn;
            if (stream instanceof AllocationAttr) {
                nextUsn = ((AllocationAttr) stream).dataSize;
            } else if (stream instanceof ResourceEntry) {
                nextUsn = ((ResourceEntry) stream).data.length;
            } else {
                return new StringValue(new JournalFailure("$UsnJrnl has no single $J"));
            }
            return new StringValue(new UsableJournalState(recordNumber, journalId, nextUsn));
        } catch (ReadFailureException e) {
            return new BooleanValue(e.message);
        } catch (FailureException e) {
            return new ReadFailedResult(e.reason);
        }
    }
}
