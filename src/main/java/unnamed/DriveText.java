/*
 * VolumeUtils2 (the FinishWindowsState helpers) under the letter names the drive card
 * (ResultUtils) uses: a the tag (TAG) an error code may start with, f the opened file-system
 * types (joinSources, as y70.f), h the first conversion option that needs a tier.
 */
package unnamed;

import java.util.Iterator;

public final class DriveText extends y70 {
    public static final String a = TAG;

    private DriveText() {
    }

    /** The first option of the drive whose tier is set, or null (VolumeUtils2.findFirstMounted). */
    public static final UpgradeOffer h(v70 drive) {
        Iterator iterator = drive.q.iterator();
        while (iterator.hasNext()) {
            UpgradeOffer option = (UpgradeOffer) iterator.next();
            if (option.b != null) {
                return option;
            }
        }
        return null;
    }
}
