/*
 * Mount result: the volume is not NTFS.
 */
package unnamed;

public final class NotNtfs implements MountResult {
    public static final NotNtfs INSTANCE = new NotNtfs();

    private NotNtfs() {
    }

    @Override
    public String toString() {
        return "NotNtfs";
    }
}
