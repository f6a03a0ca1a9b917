/*
 * Looks for a GPT header at the end of a device (the backup header a wipe must clear).
 */
package unnamed;

import java.util.Arrays;

public final class GptProbe {
    private GptProbe() {
    }

    /** True when the last sector reads and starts with "EFI PART"; a failed read counts as none. */
    public static boolean hasBackupHeader(BlockDevice device) {
        long count = device.sectorCount();
        if (count < 2L) {
            return false;
        }
        ReadResult read = device.read(1, count - 1L);
        if (!(read instanceof SuccessResult)) {
            return false;
        }
        byte[] data = ((SuccessResult) read).data;
        byte[] signature = GptHeaders.EFI_SIGNATURE;
        return data != null && data.length >= signature.length
                && Arrays.equals(Arrays.copyOf(data, signature.length), signature);
    }
}
