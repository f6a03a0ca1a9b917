/*
 * The title each volume of a drive gets as a root (by partition index): the drive manager's title
 * for the volume's label (or, without one, the drive's name), numbered when the drive has several
 * volumes.
 */
package unnamed;

public final class LabelFunction implements Transform {
    public final VolumeCache cache;
    public final DriveInfo drive;
    public final VolumeScan scan;
    public final boolean multiple;

    public LabelFunction(VolumeCache cache, DriveInfo drive, VolumeScan scan, boolean multiple) {
        this.cache = cache;
        this.drive = drive;
        this.scan = scan;
        this.multiple = multiple;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        String label = null;
        for (Object item : (Iterable) this.scan.volumes) {
            VolumeEntry entry = (VolumeEntry) item;
            if (entry.index == index) {
                label = entry.label;
                break;
            }
        }
        if (label == null || label.trim().isEmpty()) {
            label = this.drive.name;
        }
        return this.cache.slotStore.invoke(label, Integer.valueOf(index), Boolean.valueOf(this.multiple));
    }
}
