/*
 * Base of the Parcelables written in the SafeParcel layout (LeBytes.S/L/Q/U: an object header,
 * then one header per field); describeContents reports no special contents.
 */
package unnamed;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
