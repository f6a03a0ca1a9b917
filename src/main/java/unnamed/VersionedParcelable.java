/*
 * An object written to and read from a versioned parcel through its generated parcelizer class.
 */
package unnamed;

public interface VersionedParcelable {
}
