/*
 * A BitLocker volume that opened with the given key: channel reads and writes its decrypted
 * sectors.
 */
package unnamed;

public final class UnlockSuccess implements VolumeResult {
    public final EncryptedBlockChannel channel;

    public UnlockSuccess(EncryptedBlockChannel channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "UnlockSuccess(channel=" + this.channel + ")";
    }
}
