/*
 * The 8.3 short-name form of a volume label under the name the FAT16 formatter uses
 * (FatShortName.shortName, inherited).
 */
package unnamed;

public abstract class Fat16ShortName extends FatShortName {
}
