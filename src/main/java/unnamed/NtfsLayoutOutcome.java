/*
 * The NTFS formatter's name for an NTFS plan outcome (NtfsPlan extends it).
 */
package unnamed;

public interface NtfsLayoutOutcome {
}
