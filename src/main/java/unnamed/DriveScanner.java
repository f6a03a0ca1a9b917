/*
 * The volume cache's first look at a freshly opened drive: a read-only VolumeProbe.scan with the
 * policy's readable types, showing system partitions when the setting (flagSource) says so.
 */
package unnamed;

import java.util.Collections;

public final class DriveScanner implements Transform<BlockDevice, VolumeScan> {
    public final FsPolicy policy;
    public final ActionCallback flagSource;

    public DriveScanner(FsPolicy policy, ActionCallback flagSource) {
        this.policy = policy;
        this.flagSource = flagSource;
    }

    @Override
    public final VolumeScan invoke(BlockDevice device) {
        return VolumeProbe.scan(device, null, this.policy.supportedTypes, Collections.emptySet(), Collections.emptySet(),
                (Boolean) this.flagSource.invoke(), 0);
    }
}
