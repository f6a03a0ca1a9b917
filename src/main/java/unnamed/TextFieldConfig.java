/*
 * A volume of a drive that was not mounted: its partition index (null for the whole drive), why
 * it was skipped, and, for a locked BitLocker volume, the volume waiting for a credential; flags
 * say whether it is an encrypted Apple volume or an Apple partition map. The other names are the
 * same values as other files read them (the index as mark and id, the locked volume as key,
 * encryption and pending).
 */
package unnamed;

import java.util.Objects;

public final class TextFieldConfig {
    public final Integer partitionIndex;
    public final SkipReason kind;
    public final VolumeContext volume;
    public final boolean encryptedApple;
    public final boolean appleMap;
    public final Integer mark;
    public final Integer id;
    public final VolumeContext key;
    public final VolumeContext encryption;
    public final VolumeContext pending;

    public TextFieldConfig(Integer partitionIndex, SkipReason kind, VolumeContext volume, boolean encryptedApple, boolean appleMap) {
        this.partitionIndex = partitionIndex;
        this.kind = kind;
        this.volume = volume;
        this.encryptedApple = encryptedApple;
        this.appleMap = appleMap;
        this.mark = partitionIndex;
        this.id = partitionIndex;
        this.key = volume;
        this.encryption = volume;
        this.pending = volume;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFieldConfig)) {
            return false;
        }
        TextFieldConfig that = (TextFieldConfig) other;
        return encryptedApple == that.encryptedApple && appleMap == that.appleMap && Objects.equals(partitionIndex, that.partitionIndex)
                && kind == that.kind && Objects.equals(volume, that.volume);
    }

    @Override
    public int hashCode() {
        return Objects.hash(partitionIndex, kind, volume, encryptedApple, appleMap);
    }

    @Override
    public String toString() {
        return "TextFieldConfig(partitionIndex=" + partitionIndex + ", kind=" + kind + ", volume=" + volume + ", encryptedApple=" + encryptedApple
                + ", appleMap=" + appleMap + ")";
    }
}
