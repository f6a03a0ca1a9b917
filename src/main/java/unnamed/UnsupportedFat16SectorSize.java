/*
 * FAT16 format refusal: the device's sector size is not one FAT16 supports.
 */
package unnamed;

public final class UnsupportedFat16SectorSize implements Fat16Rejection {
    public final int sectorSize;

    public UnsupportedFat16SectorSize(int sectorSize) {
        this.sectorSize = sectorSize;
    }

    /**
     * Equality compares sectorSize only, and the instanceof test keeps a FAT16 refusal from ever
     * equalling the exFAT or FAT32 refusal for the same size.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnsupportedFat16SectorSize)) return false;
        UnsupportedFat16SectorSize o = (UnsupportedFat16SectorSize) other;
        return sectorSize == o.sectorSize;
    }

    /**
     * The hash is sectorSize alone, so two equal refusals always hash alike.
     */
    @Override
    public int hashCode() {
        int h = Integer.hashCode(sectorSize);
        return h;
    }

    @Override
    public String toString() {
        // This prints the same "UnsupportedSectorSize(...)" text as the exFAT and FAT32 classes,
        // so the string alone does not tell which format refused; code that needs to know must
        // check the type.
        return "UnsupportedSectorSize(sectorSize=" + sectorSize + ")";
    }
}
