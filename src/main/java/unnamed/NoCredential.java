/*
 * No credential: unlocks a BitLocker volume whose key is stored in the clear (protection type 0,
 * suspended protection).
 */
package unnamed;

public final class NoCredential implements Credential {
    public static final NoCredential INSTANCE = new NoCredential();

    private NoCredential() {
    }

    @Override
    public final String toString() {
        return "NoCredential";
    }
}
