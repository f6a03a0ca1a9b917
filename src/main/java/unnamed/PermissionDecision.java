/*
 * A USB permission answer: granted is the system's EXTRA_PERMISSION_GRANTED for the device.
 */
package unnamed;

/**
 * Carries whether a USB permission request was granted. Two decisions are equal exactly when their
 * granted flags match, and the hash is the flag's Boolean hash, so equal decisions hash alike.
 */
public final class PermissionDecision implements PermissionResult {
    public final boolean granted;

    public PermissionDecision(boolean granted) {
        this.granted = granted;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PermissionDecision && ((PermissionDecision) other).granted == this.granted;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.granted);
    }

    @Override
    public String toString() {
        return "PermissionDecision(granted=" + this.granted + ")";
    }
}
