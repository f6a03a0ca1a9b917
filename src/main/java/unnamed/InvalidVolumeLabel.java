package unnamed;

/**
 * VolumeIssue that carries a reason string. Equality and hashing follow the string, and the text
 * form wraps it as InvalidVolumeLabel(reason=...). A null reason makes equals and hashCode throw
 * NullPointerException.
 */
public final class InvalidVolumeLabel implements VolumeIssue {
    public final String reason;

    public InvalidVolumeLabel(String str) {
        this.reason = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidVolumeLabel)) {
            return false;
        }
        InvalidVolumeLabel invalidVolumeLabel = (InvalidVolumeLabel) obj;
        return this.reason.equals(invalidVolumeLabel.reason);
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return MiscUtils.concat("InvalidVolumeLabel(reason=", this.reason, ")");
    }
}
