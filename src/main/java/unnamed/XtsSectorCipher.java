/*
 * AES-XTS as BitLocker uses it (IEEE P1619): each sector is one data unit whose tweak is the
 * sector number (little-endian) encrypted with the tweak key; block j of the sector is
 * E(P xor T_j) xor T_j with T_j = T_0 * alpha^j in GF(2^128). The three AES/ECB ciphers are set
 * by BitLocker.unlockVolume after construction; pending is the scratch buffer for one block.
 * Sector sizes are multiples of 16, so no ciphertext stealing is needed.
 */
package unnamed;

import javax.crypto.Cipher;

public final class XtsSectorCipher implements SectorCipher {
    public Cipher dataDecryptor;
    public Cipher dataEncryptor;
    public Cipher tweakEncryptor;
    public byte[] pending;

    /** The argument is the Kotlin constructor marker the caller passes; it carries nothing. */
    public XtsSectorCipher(int unused) {
        this.pending = new byte[0];
    }

    @Override
    public final void encrypt(int offset, int length, int sectorSize, long sector, byte[] data) {
        process(true, offset, length, sectorSize, sector, data);
    }

    @Override
    public final void decrypt(int offset, int length, int sectorSize, long sector, byte[] data) {
        process(false, offset, length, sectorSize, sector, data);
    }

    /** Runs each sectorSize unit of data[offset, offset + length) with the next sector number. */
    public final synchronized void process(boolean encrypt, int offset, int length, int sectorSize, long sector, byte[] data) {
        try {
            int unit = sectorSize > 0 ? sectorSize : length;
            // the callers pass the data's byte offset in the volume; the tweak is its sector number
            sector /= unit;
            if (this.pending.length != 16) {
                this.pending = new byte[16];
            }
            byte[] block = this.pending;
            Cipher cipher = encrypt ? this.dataEncryptor : this.dataDecryptor;
            for (int start = 0; start < length; start += unit, sector++) {
                byte[] tweakInput = new byte[16];
                for (int i = 0; i < 8; i++) {
                    tweakInput[i] = (byte) (sector >>> (i * 8));
                }
                byte[] tweak = this.tweakEncryptor.doFinal(tweakInput);
                int end = Math.min(length, start + unit);
                for (int at = offset + start; at + 16 <= offset + end; at += 16) {
                    for (int i = 0; i < 16; i++) {
                        block[i] = (byte) (data[at + i] ^ tweak[i]);
                    }
                    cipher.doFinal(block, 0, 16, block, 0);
                    for (int i = 0; i < 16; i++) {
                        data[at + i] = (byte) (block[i] ^ tweak[i]);
                    }
                    multiplyByAlpha(tweak);
                }
            }
        } catch (Throwable thrown) {
            throw XtsSectorCipher.<RuntimeException>rethrow(thrown);
        }
    }

    /** tweak *= alpha in GF(2^128), little-endian byte order, reduction polynomial 0x87. */
    public static void multiplyByAlpha(byte[] tweak) {
        int carry = 0;
        for (int i = 0; i < 16; i++) {
            int b = tweak[i] & 0xff;
            tweak[i] = (byte) ((b << 1) | carry);
            carry = b >>> 7;
        }
        if (carry != 0) {
            tweak[0] ^= (byte) 0x87;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
