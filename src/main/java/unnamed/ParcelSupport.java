/*
 * Parcel conventions of the billing client's binder calls: MARKER is the int written before a
 * present (non-null) parcelable value.
 */
package unnamed;

public final class ParcelSupport {
    public static final int MARKER = 1;

    private ParcelSupport() {
    }
}
