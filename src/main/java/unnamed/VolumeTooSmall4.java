/*
 * A VolumeCheck result that carries two sector counts, the volume's and the minimum. It is a plain
 * value, with equality and hash over both counts and a toString labelled VolumeTooSmall.
 */
package unnamed;

public final class VolumeTooSmall4 implements VolumeCheck {
  public final long minimumSectors;
  
  public final long volumeSectors;
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof VolumeTooSmall4))
      return false; 
    return (this.volumeSectors != ((VolumeTooSmall4)paramObject).volumeSectors) ? false : ((this.minimumSectors != ((VolumeTooSmall4)paramObject).minimumSectors) ? false : true);
  }
  
  @Override
  public final int hashCode() {
    return Long.hashCode(this.volumeSectors) * 31 + Long.hashCode(this.minimumSectors);
  }
  
  @Override
  public final String toString() {
    return "VolumeTooSmall(volumeSectors=" + this.volumeSectors + ", minimumSectors=" + this.minimumSectors + ")";
  }
  
  /**
   * Arguments come volume first, then minimum, the reverse of the field declarations, so callers
   * must pass them in that order.
   */
  public VolumeTooSmall4(long paramLong1, long paramLong2) {
    this.volumeSectors = paramLong1;
    this.minimumSectors = paramLong2;
  }
}
