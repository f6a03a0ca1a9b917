/*
 * Base of a few small state classes (ChannelPair, IdleState) that also holds static helpers:
 * linear interpolation; the pointer-change predicates of Compose's input code over HandleState
 * (a PointerInputChange): changedToUp with and without regard to consumption, the position
 * change, and whether a change lies outside a node's bounds extended by touch padding; and the
 * NTFS record helpers of VariantHolder: a resident attribute's value, a file's unnamed $DATA,
 * a record's file reference, the $Volume record's volume flags, and the check that a lookup
 * result handed on is one of the failure kinds.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SettingsUiHelpers {

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** changedToUp: not consumed, was pressed, is released now. */
    public static boolean isLinkedUnflagged(HandleState change) {
        return !change.isTerminal() && change.previousPressed && !change.pressed;
    }

    /** changedToUpIgnoreConsumed: was pressed, is released now. */
    public static boolean isLinkedNotFlagged(HandleState change) {
        return change.previousPressed && !change.pressed;
    }

    /**
     * The change's position minus its previous one (packed floats); zero when the change is
     * consumed, unless ignoreConsumed.
     */
    public static long getLengthOrZero(HandleState change, boolean ignoreConsumed) {
        if (!ignoreConsumed && change.isTerminal()) {
            return 0L;
        }
        float x = Float.intBitsToFloat((int) (change.position >> 32)) - Float.intBitsToFloat((int) (change.previousPosition >> 32));
        float y = Float.intBitsToFloat((int) change.position) - Float.intBitsToFloat((int) change.previousPosition);
        return ((long) Float.floatToRawIntBits(x)) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /**
     * Whether the change is outside size (packed ints) grown on each side by extendedTouchPadding
     * (packed floats, horizontal and vertical).
     */
    public static boolean isOutsideBounds(HandleState change, long size, long extendedTouchPadding) {
        float x = Float.intBitsToFloat((int) (change.position >> 32));
        float y = Float.intBitsToFloat((int) change.position);
        float padX = Float.intBitsToFloat((int) (extendedTouchPadding >> 32));
        float padY = Float.intBitsToFloat((int) extendedTouchPadding);
        int width = (int) (size >> 32);
        int height = (int) size;
        return x < -padX || x > width + padX || y < -padY || y > height + padY;
    }

    /** attr when it is resident; a non-resident one is a format error named by label. */
    public static ResourceEntry requireResident(NtfsAttribute attr, String label) throws RecordFormatException {
        if (attr instanceof ResourceEntry) {
            return (ResourceEntry) attr;
        }
        throw new RecordFormatException(label + " attribute is not resident");
    }

    /** The unnamed $DATA attribute (type 0x80) of a file record, its first extent when split. */
    public static NtfsAttribute resolveData(NtfsFileRecord record) throws RecordFormatException {
        ArrayList data = record.findAttributes("", 0x80);
        if (data.isEmpty()) {
            throw new RecordFormatException("record " + record.recordNumber + " has no $DATA attribute");
        }
        NtfsAttribute first = (NtfsAttribute) data.get(0);
        for (Object item : data) {
            if (item instanceof AllocationAttr && first instanceof AllocationAttr
                    && ((AllocationAttr) item).firstVcn < ((AllocationAttr) first).firstVcn) {
                first = (NtfsAttribute) item;
            }
        }
        return first;
    }

    /** The record's file reference (sequence number and record number). */
    /**
     * A directory index entry as the node the browser shows: the entry's record number and
     * sequence, and from its $FILE_NAME the name, directory flag, real size (0 for a folder), the
     * modification time (100 ns ticks since 1601 to ms since 1970) and the hidden/system flags.
     */
    public static NtfsNode toFileInfo(TimestampedItem item) {
        FileNameRecord name = item.payload;
        boolean directory = name.isDirectory();
        long modifiedMillis = (name.modified - 116444736000000000L) / 10000L;
        return new NtfsNode(new NtfsNodeId(item.retryCount, item.timestamp), name.name, directory,
                directory ? 0L : name.realSize, modifiedMillis, (name.flags & 2) != 0, (name.flags & 4) != 0);
    }

    public static long recordReference(NtfsFileRecord record) {
        return record.reference();
    }

    /**
     * The volume flags of the $Volume record: the 16-bit flags at offset 10 of its resident
     * $VOLUME_INFORMATION (type 0x70) value; bit 0 is the dirty flag.
     */
    public static int readVolumeSerial(MftRecord record) throws RecordFormatException {
        ArrayList infos = record.findAttributes("", 0x70);
        if (infos.isEmpty()) {
            throw new RecordFormatException("$Volume has no $VOLUME_INFORMATION attribute");
        }
        byte[] value = requireResident((NtfsAttribute) infos.get(0), "$VOLUME_INFORMATION").data;
        if (value.length < 12) {
            throw new RecordFormatException("$VOLUME_INFORMATION is " + value.length + " bytes long");
        }
        return (value[10] & 0xFF) | (value[11] & 0xFF) << 8;
    }

    /** A result handed on as it is must be a failure: a format message or a device error. */
    public static void requireOkResult(SemanticValue result) {
        if (!(result instanceof BooleanValue) && !(result instanceof ColorValue)) {
            throw new IllegalStateException("unexpected lookup result " + result);
        }
    }
}
