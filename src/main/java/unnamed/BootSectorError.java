/*
 * Marker for a FAT boot-sector parameter a formatter refuses (InvalidSectorsPerCluster2).
 */
package unnamed;

public interface BootSectorError {
}
