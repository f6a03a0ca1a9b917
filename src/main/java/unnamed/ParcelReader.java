/*
 * Reads and writes fields in a Parcel, where each field is a size int, a key int and then the
 * field's data. The size counts from the start of the size int itself. isFieldSet walks forward
 * field by field from position until it finds the requested key. setOutputField back-fills the
 * previous field's size and then opens a new field. createHelper builds a child over the same
 * Parcel that shares the three method caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelReader extends VersionedParcelHelper {
    public final int end;
    public int lastKey;
    public final Parcel parcel;
    public int position;
    public final String prefix;
    public final SparseIntArray offsets;
    public int currentKey;
    public final int start;

    public ParcelReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new MethodCache(0), new MethodCache(0), new MethodCache(0));
    }

    @Override
    public ParcelReader createHelper() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int position = this.position;
        // A child created before this reader has moved keeps the parent's end. Otherwise the
        // child's end is the parent's current position.
        int end = position == this.start ? this.end : position;
        String childPrefix = Formatter2.appendJoined(new StringBuilder(), this.prefix, "  ");
        return new ParcelReader(parcel, dataPosition, end, childPrefix, this.readMethodCache, this.writeMethodCache, this.parcelizerCache);
    }

    @Override
    public boolean isFieldSet(int i) {
        int pos;
        int key;
        while (true) {
            pos = this.position;
            int limit = this.end;
            key = this.currentKey;
            if (pos >= limit) {
                // At the end of the range, the answer is only whether the last key read matches.
                return key == i;
            }
            if (key == i) {
                return true;
            }
            // Keys are compared as decimal strings. With i = 10, a current key of 9 ends the
            // search, because "9" sorts after "10".
            if (String.valueOf(key).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            int fieldStart = this.position;
            Parcel parcel = this.parcel;
            // Reads the header at position, then advances position by the field's size. The Parcel
            // is left just past the key, at the field's data.
            parcel.setDataPosition(fieldStart);
            int size = parcel.readInt();
            this.currentKey = parcel.readInt();
            this.position += size;
        }
    }

    @Override
    public void setOutputField(int i) {
        int previousKey = this.lastKey;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        // A lastKey of -1 means no field has been opened yet, so there is no size to back-fill.
        if (previousKey >= 0) {
            int fieldStart = sparseIntArray.get(previousKey);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            // Writes the finished field's length into its placeholder and then returns to the
            // current position. For example, a field opened at 100 with the position now at 140
            // gets size 40.
            parcel.writeInt(dataPosition - fieldStart);
            parcel.setDataPosition(dataPosition);
        }
        this.lastKey = i;
        sparseIntArray.put(i, parcel.dataPosition());
        // Zero holds the size's place until the next setOutputField call back-fills it.
        parcel.writeInt(0);
        parcel.writeInt(i);
    }

    public ParcelReader(Parcel parcel, int start, int end, String prefix, MethodCache readCache, MethodCache writeCache, MethodCache parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
        this.offsets = new SparseIntArray();
        this.lastKey = -1;
        this.currentKey = -1;
    }
}
