/*
 * Holds a GPT disk layout: the protective MBR, primary header, entry array and backup header as
 * byte arrays, plus two backup LBAs. It supplies value-style hashCode and toString over all six
 * fields.
 */
package unnamed;

import java.util.Arrays;

public final class GptLayout {
    public final long backupEntryArrayLba;
    public final long backupHeaderLba;
    public final byte[] backupHeader;
    public final byte[] entryArray;
    public final byte[] primaryHeader;
    public final byte[] protectiveMbr;

    /**
     * Arguments map in order to protectiveMbr, primaryHeader, entryArray, backupHeader,
     * backupEntryArrayLba and backupHeaderLba. The arrays are stored as passed, not copied, so
     * later writes to them show through.
     */
    public GptLayout(byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4, long j, long j2) {
        this.protectiveMbr = bArr;
        this.primaryHeader = bArr2;
        this.entryArray = bArr3;
        this.backupHeader = bArr4;
        this.backupEntryArrayLba = j;
        this.backupHeaderLba = j2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof GptLayout) {
            GptLayout gptLayout = (GptLayout) other;
            return this.protectiveMbr.equals(gptLayout.protectiveMbr) && this.primaryHeader.equals(gptLayout.primaryHeader) && this.entryArray.equals(gptLayout.entryArray) && this.backupHeader.equals(gptLayout.backupHeader) && this.backupEntryArrayLba == gptLayout.backupEntryArrayLba && this.backupHeaderLba == gptLayout.backupHeaderLba;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Array contents are hashed with Arrays.hashCode and folded by 31s, then mixed with
        // backupEntryArrayLba, and the hash of backupHeaderLba is added last.
        return Long.hashCode(this.backupHeaderLba) + Formatter2.mixHash(((((((Arrays.hashCode(this.protectiveMbr) * 31) + Arrays.hashCode(this.primaryHeader)) * 31) + Arrays.hashCode(this.entryArray)) * 31) + Arrays.hashCode(this.backupHeader)) * 31, 31, this.backupEntryArrayLba);
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.protectiveMbr);
        String arrays2 = Arrays.toString(this.primaryHeader);
        String arrays3 = Arrays.toString(this.entryArray);
        String arrays4 = Arrays.toString(this.backupHeader);
        // The output is labelled "Built(" and prints every array element, so it grows with the
        // arrays' lengths.
        StringBuilder buildStrings = Formatter2.buildStrings("Built(protectiveMbr=", arrays, ", primaryHeader=", arrays2, ", entryArray=");
        Formatter2.appendStrings(buildStrings, arrays3, ", backupHeader=", arrays4, ", backupEntryArrayLba=");
        return Formatter2.appendLongTail(buildStrings.append(this.backupEntryArrayLba), ", backupHeaderLba=", this.backupHeaderLba, ")");
    }
}
