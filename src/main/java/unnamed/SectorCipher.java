/*
 * A BitLocker sector cipher (AES-CBC with or without the diffuser, or AES-XTS). encrypt and
 * decrypt work in place on length bytes of data from offset, in steps of the sector size given
 * third, the first step using the sector number given.
 */
package unnamed;

public interface SectorCipher {

    void encrypt(int offset, int length, int sectorSize, long sector, byte[] data);

    void decrypt(int offset, int length, int sectorSize, long sector, byte[] data);

    /** decrypt under the name the volume header check uses. */
    default void d(int offset, int length, int sectorSize, long sector, byte[] data) {
        decrypt(offset, length, sectorSize, sector, data);
    }
}
