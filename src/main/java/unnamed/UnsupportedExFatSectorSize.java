/*
 * exFAT format refusal: the device's sector size is not one exFAT supports.
 */
package unnamed;

public final class UnsupportedExFatSectorSize implements ErrorDetail {
    public final int sectorSize;

    public UnsupportedExFatSectorSize(int sectorSize) {
        this.sectorSize = sectorSize;
    }

    /**
     * Two refusals are equal only when their sector sizes match, so one for 4096 equals any other
     * exFAT refusal for 4096 but never a FAT16 or FAT32 one, since none of these final classes is
     * an instance of another.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnsupportedExFatSectorSize)) return false;
        UnsupportedExFatSectorSize o = (UnsupportedExFatSectorSize) other;
        return sectorSize == o.sectorSize;
    }

    /**
     * The hash is sectorSize alone, the one field equals compares.
     */
    @Override
    public int hashCode() {
        int h = Integer.hashCode(sectorSize);
        return h;
    }

    @Override
    public String toString() {
        // The text names no file system, so an exFAT refusal prints just like a FAT16 or FAT32
        // one.
        return "UnsupportedSectorSize(sectorSize=" + sectorSize + ")";
    }
}
