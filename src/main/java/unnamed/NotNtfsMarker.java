/*
 * The NTFS probe's answer for a boot sector without the NTFS OEM id.
 */
package unnamed;

public final class NotNtfsMarker {
    public static final NotNtfsMarker INSTANCE = new NotNtfsMarker();

    private NotNtfsMarker() {
    }

    @Override
    public String toString() {
        return "NotNtfs";
    }
}
