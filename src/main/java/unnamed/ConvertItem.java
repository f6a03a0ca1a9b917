/*
 * The state of a running conversion as the drive controller publishes it: the drive's id, the
 * stage reached (null before the first report), the bytes written so far in the current stage
 * (null when unknown) and the target mode. Value equality over all four.
 */
package unnamed;

import java.util.Objects;

public final class ConvertItem implements ConvertStatus {
    public final String deviceId;
    public final ConvertStage stage;
    public final ByteProgress progress;
    public final ConvertMode mode;
    /** deviceId under the name the steps card reads it (the stop row's key). */
    public final String value;

    public ConvertItem(String deviceId, ConvertStage stage, ByteProgress progress, ConvertMode mode) {
        this.deviceId = deviceId;
        this.stage = stage;
        this.progress = progress;
        this.mode = mode;
        this.value = deviceId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConvertItem)) {
            return false;
        }
        ConvertItem other = (ConvertItem) obj;
        return Objects.equals(deviceId, other.deviceId) && stage == other.stage
                && Objects.equals(progress, other.progress) && mode == other.mode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceId, stage, progress, mode);
    }

    @Override
    public String toString() {
        return "ConvertItem(deviceId=" + deviceId + ", stage=" + stage + ", progress=" + progress + ", mode=" + mode + ")";
    }
}
