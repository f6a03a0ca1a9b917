/*
 * Holds two fixed byte payloads decoded from hex text when the class loads, together with a
 * rotating checksum of each, computed once. checksum walks a buffer in 4-byte words and hexToBytes
 * turns digit text into bytes. The payloads are decoded before the checksums are taken, because
 * the static fields are initialised in declaration order.
 */
package unnamed;

public abstract class HexBlobs {
    public static final byte[] firstPayload = hexToBytes("0100048048000000580000000000000014000000020034000200000000001400890012000101000000000005120000000000180089001200010200000000000520000000200200000102000000000005200000002002000001020000000000052000000020020000");
    public static final byte[] secondPayload = hexToBytes("01000480cc000000d800000000000000140000000200b8000800000000001800ff011f0001020000000000052000000020020000000b1800000000100102000000000005200000002002000000001400ff011f00010100000000000512000000000b14000000001001010000000000051200000000001400bf01130001010000000000050b000000000b1400000001e001010000000000050b00000000001800a900120001020000000000052000000021020000000b1800000000a001020000000000052000000021020000010100000000000512000000010100000000000512000000");
    public static final int firstChecksum = checksum(firstPayload);
    public static final int secondChecksum = checksum(secondPayload);
    /** The payloads under the NTFS formatter's names: the security descriptors of files and directories and their $SDH hashes. */
    public static final byte[] FILE_DESCRIPTOR = firstPayload;
    public static final int FILE_DESCRIPTOR_HASH = firstChecksum;
    public static final byte[] DIRECTORY_DESCRIPTOR = secondPayload;
    public static final int DIRECTORY_DESCRIPTOR_HASH = secondChecksum;

    /**
     * Starts from 0. For each complete 4-byte word, the running value is rotated left by 3 bits
     * and the word read by NtfsRecords.readUnsignedInt is added, truncated to int, with overflow
     * wrapping. Trailing 1 to 3 bytes are ignored, and an array shorter than 4 bytes gives 0.
     */
    public static int checksum(byte[] bArr) {
        int unsignedIntAt = 0;
        int rotating = 0;
        while (true) {
            int i = unsignedIntAt + 4;
            if (i > bArr.length) {
                return rotating;
            }
            NtfsRecords instance = NtfsRecords.INSTANCE;
            // A rotation rather than a shift keeps every earlier bit in play, so reordering words
            // usually changes the result.
            rotating = (rotating << 3) | rotating >>> 29;
            rotating += (int) NtfsRecords.readUnsignedInt(unsignedIntAt, bArr);
            unsignedIntAt = i;
        }
    }

    /**
     * Drops every character that ComposeUtils.isBlankChar accepts, then reads digits in pairs with
     * the first digit as the high nibble. Taking hexDigitValue as the digit's value, "1f" becomes
     * (1 << 4) | 15 = 31.
     */
    public static byte[] hexToBytes(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (!ComposeUtils.isBlankChar(charAt)) {
                sb.append(charAt);
            }
        }
        String sb2 = sb.toString();
        // Integer division drops a final unpaired digit.
        int length = sb2.length() / 2;
        byte[] bArr = new byte[length];
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = i2 * 2;
            bArr[i2] = (byte) ((ComposeUtils.hexDigitValue(sb2.charAt(i3 + 1)) | (ComposeUtils.hexDigitValue(sb2.charAt(i3)) << 4)));
        }
        return bArr;
    }
}
