/*
 * EqualityPolicy under another name: its shared constants and its static MFT-record and SCSI
 * helpers are reached through JobKeys too. Adds JOB, the key a coroutine context keeps its job
 * under (the same key the jobs themselves report), and the MFT attribute helpers under the names
 * some callers use.
 */
package unnamed;

public final class JobKeys extends EqualityPolicy {
    /**
     * The job's context key.
     */
    public static final EqualityPolicy JOB = EqualityPolicy.KIND_ELEVEN;

    private JobKeys() {
        super(11);
    }

    /**
     * Removes the attribute at the span from the record; later attributes move down.
     */
    public static void removeAttribute(byte[] mftRecord, RunSpan attribute) {
        deleteAttribute(mftRecord, attribute);
    }

    /**
     * Inserts an attribute into the record in type order.
     */
    public static void addAttribute(byte[] mftRecord, byte[] attribute) {
        insertAttribute(mftRecord, attribute);
    }

    /**
     * The bytes still free in the record.
     */
    public static int freeSpace(byte[] mftRecord) {
        return getFreeRecordSpace(mftRecord);
    }

    /**
     * Puts newBytes in place of the attribute at the span, keeping the old attribute's id.
     */
    public static void replaceAttribute(byte[] mftRecord, RunSpan attribute, byte[] newBytes) {
        writeAttributeWithId(mftRecord, attribute, newBytes);
    }
}
