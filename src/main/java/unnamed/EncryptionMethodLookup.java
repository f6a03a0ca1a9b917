/*
 * Finds the EncryptionMethod for an FVE metadata encryption method id; null for an unknown id.
 */
package unnamed;

public final class EncryptionMethodLookup {
    private EncryptionMethodLookup() {
    }

    public static EncryptionMethod fromValue(int value) {
        for (EncryptionMethod method : EncryptionMethod.values()) {
            if (method.value == value) {
                return method;
            }
        }
        return null;
    }
}
