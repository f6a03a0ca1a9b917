/*
 * The Parcelable.Creator of the SafeParcel classes, by kind. Kind 9 rebuilds a VersionedList:
 * the object header (0xFFFF0000 | id, then the size), then fields by id: 1 the version code, 2 the
 * list (LeBytes.Q: the count, then each item; strings are read back as a string list, which is
 * the item type Q writes without per-item headers). Unknown fields are skipped by their size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    private static int fieldSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) & 0xFFFF : parcel.readInt();
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (this.kind != 9) {
            throw new IllegalStateException("ParcelCreator kind " + this.kind + " is not in the tree");
        }
        int header = parcel.readInt();
        int size = fieldSize(parcel, header);
        int end = parcel.dataPosition() + size;
        int versionCode = 0;
        List items = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldSize = fieldSize(parcel, fieldHeader);
            int start = parcel.dataPosition();
            switch (fieldHeader & 0xFFFF) {
                case 1:
                    versionCode = parcel.readInt();
                    break;
                case 2: {
                    int count = parcel.readInt();
                    ArrayList list = new ArrayList(Math.max(0, count));
                    for (int i = 0; i < count; i++) {
                        list.add(parcel.readString());
                    }
                    items = list;
                    break;
                }
                default:
                    break;
            }
            parcel.setDataPosition(start + fieldSize);
        }
        parcel.setDataPosition(end);
        return new VersionedList(versionCode, items);
    }

    @Override
    public Object[] newArray(int size) {
        return new VersionedList[size];
    }
}
