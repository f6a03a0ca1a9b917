/*
 * What the user offers to unlock a BitLocker volume: a passphrase, a 48-digit recovery key, or
 * nothing (NoCredential, for a volume protected by a clear key).
 */
package unnamed;

public interface Credential {
}
