/*
 * Places the volumes of a new partition table on a drive of totalSectors sectors, holding back
 * reserved sectors at the end. types are the volumes' MBR type bytes, sizes their sizes: a
 * sector count (Number) or VolumeKind.DEFAULT, the rest of the drive, which only the last volume
 * may take. Every volume needs at least MIN_SECTORS. planLayout packs the volumes from sector 0
 * (the MBR/GPT format job then moves each right by its alignment gaps, which it counted in
 * reserved); plan starts the first volume one alignment unit (1 MiB) in and starts every volume
 * on an alignment boundary, as the one-volume GPT preset needs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VolumePlanner {
    public static final long MIN_SECTORS = 2048L;
    public static final int MAX_VOLUMES = 8;

    private VolumePlanner() {
    }

    /** The aligned plan (GptFormatter's one-volume preset). */
    public static PlanResult plan(long totalSectors, int sectorSize, List types, List sizes, long reserved) {
        long alignment = MathUtils.alignmentSectors(sectorSize);
        return place(totalSectors, sectorSize, types, sizes, reserved, alignment, alignment);
    }

    /** The packed plan (the MBR/GPT format job shifts it by its gaps). */
    public static PlanResult planLayout(long totalSectors, int sectorSize, List types, List sizes, long reserved) {
        return place(totalSectors, sectorSize, types, sizes, reserved, 0L, 1L);
    }

    static PlanResult place(long totalSectors, int sectorSize, List types, List sizes, long reserved, long firstStart, long alignment) {
        int count = types.size();
        if (count < 1 || count > MAX_VOLUMES || sizes.size() != count) {
            return new TooManyVolumes(count);
        }
        long end = totalSectors - reserved;
        // the fixed sizes, and the space the layout needs at the least
        long needed = firstStart;
        for (int i = 0; i < count; i++) {
            Object size = sizes.get(i);
            if (!(size instanceof Number)) {
                if (i != count - 1) {
                    return new InvalidParameters3("the last volume must take the remaining space");
                }
                needed = alignUp(needed, alignment) + MIN_SECTORS;
            } else {
                long sectors = ((Number) size).longValue();
                if (sectors < MIN_SECTORS) {
                    return new VolumeTooSmall3(i, sectors);
                }
                needed = alignUp(needed, alignment) + sectors;
            }
        }
        if (needed > end) {
            return new LayoutFit(needed + reserved, totalSectors);
        }
        ArrayList partitions = new ArrayList(count);
        long cursor = firstStart;
        for (int i = 0; i < count; i++) {
            long start = alignUp(cursor, alignment);
            Object size = sizes.get(i);
            long length = size instanceof Number ? ((Number) size).longValue() : end - start;
            if (length < MIN_SECTORS) {
                return new VolumeTooSmall3(i, length);
            }
            partitions.add(new PartitionExtent(start, length, ((Number) types.get(i)).intValue()));
            cursor = start + length;
        }
        return new LayoutSuccess2(new TextLayout(sectorSize, totalSectors, partitions));
    }

    static long alignUp(long value, long alignment) {
        return (value + alignment - 1L) / alignment * alignment;
    }
}
