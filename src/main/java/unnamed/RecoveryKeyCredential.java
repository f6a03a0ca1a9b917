/*
 * A BitLocker recovery password (protection type 0x800): 48 digits in 8 groups, dashes and spaces
 * allowed.
 */
package unnamed;

public final class RecoveryKeyCredential implements Credential {
    public final String recoveryKey;

    public RecoveryKeyCredential(String recoveryKey) {
        this.recoveryKey = recoveryKey;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof RecoveryKeyCredential && ((RecoveryKeyCredential) o).recoveryKey.equals(this.recoveryKey);
    }

    @Override
    public final int hashCode() {
        return this.recoveryKey.hashCode();
    }

    @Override
    public final String toString() {
        return "RecoveryKeyCredential(...)";
    }
}
