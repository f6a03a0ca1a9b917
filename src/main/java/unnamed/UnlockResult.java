/*
 * How unlocking a BitLocker volume with a password or recovery key ended, as the unlock dialog
 * reports it.
 */
package unnamed;

public enum UnlockResult implements UiController {
    UNLOCKED,
    NOTHING_INSIDE,
    BUSY,
    WRONG_SECRET,
    NOT_A_RECOVERY_KEY,
    NO_SUCH_PROTECTOR,
    FAILED,
    NOT_FOUND
}
