/*
 * Static little-endian field reader for the NTFS and FAT code: read(offset, size, signed, bytes)
 * assembles size bytes (1 to 8) from offset, low byte first, and sign-extends from the top byte
 * when signed is true; the other read names are this one read (readUnsigned takes a byte order). Also holds the window-insets
 * side masks with the "+"-joined side names of their text form, and the safe-parcel writers
 * (S opens an object header, L writes an int field, Q a list field, U closes the header).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public final class LeBytes {
    /** Window-insets side bits: 1 right in RTL, 2 left in RTL, 4 right in LTR, 8 left in LTR. */
    public static final int start = 8 | 1;
    public static final int end = 4 | 2;
    public static final int left = 8 | 2;
    public static final int right = 4 | 1;

    private LeBytes() {
    }

    /** Appends a side name, separated by "+" from the names before it. */
    public static void appendSide(StringBuilder sb, String side) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(side);
    }

    // ---- safe-parcel fields: a header int (size << 16 | id, or 0xFFFF << 16 | id and a size int) ----

    private static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    /** Opens a field with a size to be filled in; returns the position after its header. */
    private static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Opens the object header with the given id; the returned position goes to U. */
    public static int S(Parcel parcel, int id) {
        return beginVariableData(parcel, id);
    }

    /** Closes what S (or a list field) opened by writing its size. */
    public static void U(Parcel parcel, int startPosition) {
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    /** An int field. */
    public static void L(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    /**
     * A list field: nothing for a null list; a list of strings as a string list; otherwise a
     * typed list of Parcelables, each written with a presence flag and its own size.
     */
    public static void Q(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int position = beginVariableData(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        boolean strings = !list.isEmpty() && list.get(0) instanceof String;
        for (int i = 0; i < size; i++) {
            Object item = list.get(i);
            if (strings) {
                parcel.writeString((String) item);
            } else if (item == null) {
                parcel.writeInt(0);
            } else {
                int lengthPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                ((Parcelable) item).writeToParcel(parcel, 0);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(lengthPosition);
                parcel.writeInt(itemEnd - itemStart);
                parcel.setDataPosition(itemEnd);
            }
        }
        U(parcel, position);
    }

    public static long read(int offset, int size, boolean signed, byte[] bytes) {
        if (size < 1 || size > 8) {
            throw new IllegalArgumentException("field size " + size + " is not 1 to 8 bytes");
        }
        long value = 0L;
        for (int i = size - 1; i >= 0; i--) {
            value = value << 8 | (bytes[offset + i] & 0xffL);
        }
        if (signed && size < 8) {
            int shift = 64 - size * 8;
            value = value << shift >> shift;
        }
        return value;
    }

    public static long readLe(int offset, int size, boolean signed, byte[] bytes) {
        return read(offset, size, signed, bytes);
    }

    public static long readLE(int offset, int size, boolean signed, byte[] bytes) {
        return read(offset, size, signed, bytes);
    }

    public static long readLittleEndian(int offset, int size, boolean signed, byte[] bytes) {
        return read(offset, size, signed, bytes);
    }

    /**
     * Unsigned field of size bytes at offset in the byte order the third argument picks: the HFS+
     * journal replay passes the journal's byte order (true = big-endian), never a sign flag.
     */
    public static long readUnsigned(int offset, int size, boolean bigEndian, byte[] bytes) {
        if (!bigEndian) {
            return read(offset, size, false, bytes);
        }
        long value = 0L;
        for (int i = 0; i < size; i++) {
            value = (value << 8) | (bytes[offset + i] & 0xFFL);
        }
        return value;
    }

    public static long readInt(int offset, int size, boolean signed, byte[] bytes) {
        return read(offset, size, signed, bytes);
    }
}
