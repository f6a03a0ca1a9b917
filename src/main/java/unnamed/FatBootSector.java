/*
 * Parses the fields of a FAT boot sector from a raw byte array when the object is built. All
 * fields are read once, through a little-endian ByteBuffer over the same array. Multi-byte values
 * are widened so they come out unsigned.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Set;

/**
     * Parsed FAT boot sector.
     */
public final class FatBootSector {
    public static final Set VALID_SECTOR_SIZES = qf.b1(new Integer[]{512, 1024, 2048, 4096});
    public final byte[] data;
    public final ByteBuffer buffer;
    public final int bytesPerSector;
    public final int sectorsPerCluster;
    public final int reservedSectors;
    public final int fatCount;
    public final int rootEntryCount;
    public final long totalSectors;
    public final long sectorsPerFat;
    public final int sectorsPerFat16;
    public final int extFlags;
    public final long rootCluster;
    public final int fsInfoSector;
    public final int backupBootSector;

    public FatBootSector(byte[] data) {
        this.data = data;
        // Little-endian order makes bytes 0x00 0x02 at offset 11 read as 512.
        buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        bytesPerSector = readShort(11);
        // Masking with 0xff turns a signed byte such as -128 into 128.
        sectorsPerCluster = data[13] & 0xff;
        reservedSectors = readShort(14);
        fatCount = data[16] & 0xff;
        rootEntryCount = readShort(17);
        // a zero 16-bit value means the 32-bit field is used
        long smallTotal = readShort(19);
        // The 32-bit value is masked with 0xffffffffL so counts of 2^31 or more stay positive.
        totalSectors = smallTotal != 0L ? smallTotal : buffer.getInt(32) & 0xffffffffL;
        long smallSectorsPerFat = readShort(22);
        sectorsPerFat = smallSectorsPerFat != 0L ? smallSectorsPerFat : buffer.getInt(36) & 0xffffffffL;
        // Holds the raw 16-bit value even when it is 0, unlike sectorsPerFat, which falls back to
        // offset 36.
        sectorsPerFat16 = readShort(22);
        extFlags = readShort(40);
        rootCluster = buffer.getInt(44) & 0xffffffffL;
        fsInfoSector = readShort(48);
        backupBootSector = readShort(50);
    }

    public final int readShort(int offset) {
        // Masking with 0xffff returns 0 to 65535, so 0xFFFF reads as 65535, not -1.
        return buffer.getShort(offset) & 0xffff;
    }
}
