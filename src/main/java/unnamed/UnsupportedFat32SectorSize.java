/*
 * FAT32 format refusal: the device's sector size is not one FAT32 supports.
 */
package unnamed;

public final class UnsupportedFat32SectorSize implements InvalidFormat {
    public final int sectorSize;

    public UnsupportedFat32SectorSize(int sectorSize) {
        this.sectorSize = sectorSize;
    }

    /**
     * Two FAT32 refusals are equal when their sector sizes match; a refusal of another format with
     * the same size still compares unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnsupportedFat32SectorSize)) return false;
        UnsupportedFat32SectorSize o = (UnsupportedFat32SectorSize) other;
        return sectorSize == o.sectorSize;
    }

    /**
     * The hash is the sector size itself, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        int h = Integer.hashCode(sectorSize);
        return h;
    }

    @Override
    public String toString() {
        // The format is not named: a FAT32 refusal for 4096 prints
        // "UnsupportedSectorSize(sectorSize=4096)", the same as the exFAT and FAT16 ones.
        return "UnsupportedSectorSize(sectorSize=" + sectorSize + ")";
    }
}
