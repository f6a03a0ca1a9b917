/*
 * Small helpers of the GPT formatter: splitting a sector run into write chunks, and checking an
 * APFS volume name.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class DiskHelpers {
    private DiskHelpers() {
    }

    /**
     * count sectors from start cut into chunks of at most chunkSectors, in order; the last chunk
     * holds the remainder. 2500 sectors in chunks of 1024 give 1024, 1024 and 452.
     */
    public static ArrayList chunkRanges(int count, int chunkSectors, long start) {
        ArrayList chunks = new ArrayList();
        for (int done = 0; done < count; done += chunkSectors) {
            chunks.add(new SectorChunk(Math.min(chunkSectors, count - done), start + done));
        }
        return chunks;
    }

    /**
     * Why an APFS volume cannot take this name, or null: the name is stored as NUL-terminated
     * UTF-8 in 256 bytes, so it holds at most 255 bytes, no control characters, and no '/'.
     */
    public static String apfsLabelError(String label) {
        if (label.isEmpty()) {
            return "the volume name is empty";
        }
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt(i);
            if (Character.isISOControl(c)) {
                return "control character at " + i;
            }
            if (c == '/') {
                return "character '/' is not allowed";
            }
        }
        int bytes = label.getBytes(StandardCharsets.UTF_8).length;
        if (bytes > 255) {
            return "the volume name takes " + bytes + " UTF-8 bytes, more than 255";
        }
        return null;
    }
}
