/*
 * BitLocker.open's answer for a volume without the BitLocker signature or identifier.
 */
package unnamed;

public final class NotBitLocker implements OpenResult {
    public static final NotBitLocker INSTANCE = new NotBitLocker();

    private NotBitLocker() {
    }

    @Override
    public final String toString() {
        return "NotBitLocker";
    }
}
