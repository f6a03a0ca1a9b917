/*
 * The message for a volume size a file system cannot be laid out in.
 */
package unnamed;

public final class SizeMessages {
    private SizeMessages() {
    }

    /** For a volume too large for limit bytes, or too small to lay out at all. */
    public static String exceedsLimit(long bytes, long limit) {
        if (bytes > limit) {
            return "volume of " + bytes + " bytes exceeds the limit of " + limit + " bytes";
        }
        return "volume of " + bytes + " bytes is too small to lay out";
    }
}
