/*
 * A BitLocker password (protection type 0x2000).
 */
package unnamed;

/**
 * Holds a BitLocker password as a plain string; two credentials are equal, and hash alike, exactly
 * when their strings match character for character.
 */
public final class PassphraseCredential implements Credential {
    public final String passphrase;

    public PassphraseCredential(String passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public final boolean equals(Object o) {
        // Case and whitespace count, so passwords differing only in case are different
        // credentials.
        return o instanceof PassphraseCredential && ((PassphraseCredential) o).passphrase.equals(this.passphrase);
    }

    @Override
    public final int hashCode() {
        return this.passphrase.hashCode();
    }

    @Override
    public final String toString() {
        // the secret itself is never printed
        return "PassphraseCredential(...)";
    }
}
