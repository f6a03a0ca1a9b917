/*
 * Opens a locked BitLocker volume with a password or recovery key (BitLocker.unlockVolume), for
 * reading only or for writing too.
 */
package unnamed;

public final class BitlockerUnlocker {
    private BitlockerUnlocker() {
    }

    public static VolumeResult unlockBitlockerVolume(VolumeContext volume, Credential credential, boolean writable) {
        return BitLocker.unlockVolume(volume, credential, writable);
    }
}
