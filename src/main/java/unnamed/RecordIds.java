/*
 * Parses the record ids of a batch delete request: the decimal MFT record number (48 bits at most,
 * the width of the number in an NTFS file reference), or null when the text is not one.
 */
package unnamed;

public final class RecordIds {
    private RecordIds() {
    }

    public static RecordId parse(String text) {
        Long number = NumberParser.parseLong(text);
        if (number == null || number < 0L || number > 0xFFFFFFFFFFFFL) {
            return null;
        }
        return new RecordId(number);
    }
}
