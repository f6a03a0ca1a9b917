/*
 * The HFS+ variants (plain and case-sensitive HFSX) as the HFS+ reader names them: FsType
 * implements it, so each constant is the FsType of the same name.
 */
package unnamed;

public interface HfsFlavor {
    FsType HFS_PLUS = FsType.HFS_PLUS;
    FsType HFSX = FsType.HFSX;
}
