/*
 * Messages of index checks (Guava's Preconditions): what is wrong with a position index.
 */
package unnamed;

public final class IndexMessages {
    private IndexMessages() {
    }

    /** Why index is not a valid position (0..size) of a list of size, naming it desc. */
    public static String positionIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
