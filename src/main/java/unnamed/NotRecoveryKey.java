/*
 * The unlock outcome "this is not a valid recovery key" under the unlock task's name: BitLocker's
 * InvalidRecoveryKey.
 */
package unnamed;

public interface NotRecoveryKey {
    Object INSTANCE = InvalidRecoveryKey.INSTANCE;
}
