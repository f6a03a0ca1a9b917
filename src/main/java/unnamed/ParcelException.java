/*
 * A runtime exception for parcel errors. The Parcel constructor appends the data position and
 * size, for example "Bad length Parcel: pos=8 size=64".
 */
package unnamed;

import android.os.Parcel;

public final class ParcelException extends RuntimeException {
    public ParcelException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }

    public ParcelException() {
        super();
    }

    public ParcelException(String message) {
        super(message);
    }

    public ParcelException(Throwable cause) {
        super(cause);
    }

    public ParcelException(String message, Throwable cause) {
        super(message, cause);
    }
}
