/*
 * What planning a new NTFS volume (VolumeLayouts.plan) answers: the layout (NtfsPlanOk), a volume
 * too small (NtfsTooSmall) or too large (NtfsTooLarge), or a sector size NTFS formatting does not
 * support (UnsupportedSectorSizeInfo).
 */
package unnamed;

public interface NtfsPlan extends NtfsLayoutOutcome {
}
