/*
 * A volume being changed in one APFS change set: VolumeMount under the name the writer uses.
 */
package unnamed;

public final class VolumeState2 extends VolumeMount {
    public VolumeState2(BlockChangeSet container, VolumeConfig volumeInfo) {
        super(container, volumeInfo);
    }
}
