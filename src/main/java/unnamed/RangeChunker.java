/*
 * Cuts a long run of sectors into consecutive chunks of at most maxChunkSectors (SectorChunk
 * start/count), under the name the FAT32 formatter's zero fill calls: ViewUtils.splitIntoChunks.
 */
package unnamed;

import java.util.ArrayList;

public final class RangeChunker {
    private RangeChunker() {
    }

    public static ArrayList chunks(int totalSectors, int maxChunkSectors, long startSector) {
        return ViewUtils.splitIntoChunks(totalSectors, maxChunkSectors, startSector);
    }
}
