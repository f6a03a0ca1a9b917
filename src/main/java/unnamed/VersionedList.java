/*
 * A Parcelable list tagged with a version code; ParcelCreator(9) rebuilds it from parcels.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class VersionedList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedList> CREATOR = new ParcelCreator(9);
    public final int versionCode;
    public List items;

    public VersionedList(int i, List list) {
        this.versionCode = i;
        this.items = list;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // S opens a block and returns its start position, which U needs to close it. versionCode
        // and items must be written as fields 1 and 2 between those two calls.
        int s = LeBytes.S(parcel, 20293);
        LeBytes.L(parcel, 1, this.versionCode);
        LeBytes.Q(parcel, 2, this.items);
        LeBytes.U(parcel, s);
    }
}
