/*
 * An unlock outcome: not a 48-digit recovery key. The unlock task calls it NotRecoveryKey.
 */
package unnamed;

public final class InvalidRecoveryKey implements VolumeResult, NotRecoveryKey {
    public static final InvalidRecoveryKey INSTANCE = new InvalidRecoveryKey();

    private InvalidRecoveryKey() {
    }

    @Override
    public final String toString() {
        return "InvalidRecoveryKey";
    }
}
