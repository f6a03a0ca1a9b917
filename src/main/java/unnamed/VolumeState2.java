/*
 * A volume being changed in one APFS change set: VolumeMount under the name the writer uses.
 */
package unnamed;

public final class VolumeState2 extends VolumeMount {
    /**
     * The APFS file-system record types whose key holds a 64-bit number at byte 8 (sibling link
     * 5, file extent 8, file info 13), which the record comparator orders by that number.
     */
    public static final java.util.Set FIBONACCI_SIZES = java.util.Set.of(Integer.valueOf(5), Integer.valueOf(8), Integer.valueOf(13));

    public VolumeState2(BlockChangeSet container, VolumeConfig volumeInfo) {
        super(container, volumeInfo);
    }
}
