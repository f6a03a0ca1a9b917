/*
 * BitLocker's encryption methods with their FVE metadata id and AES key size in bytes: AES-CBC
 * with the Elephant diffuser (Windows Vista and 7), plain AES-CBC, and AES-XTS (whose key holds
 * the data and tweak keys, so 32 or 64 bytes).
 */
package unnamed;

public enum EncryptionMethod {
    AES_128_CBC_DIFFUSER(0x8000, 16),
    AES_256_CBC_DIFFUSER(0x8001, 32),
    AES_128_CBC(0x8002, 16),
    AES_256_CBC(0x8003, 32),
    XTS_AES_128(0x8004, 32),
    XTS_AES_256(0x8005, 64);

    public final int value;
    public final int keySize;

    EncryptionMethod(int value, int keySize) {
        this.value = value;
        this.keySize = keySize;
    }
}
