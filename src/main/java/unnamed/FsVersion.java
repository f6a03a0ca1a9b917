/*
 * A file-system revision a volume reports. ExtFileSystem uses it for the ext revision (EXT2, EXT3,
 * EXT4, FsType's constants); a found volume's version is its unclean-state DirtyFlag, and the
 * drive state keeps the highest one (Dirty < LinuxUnclean < Hibernated). FsType and DirtyFlag
 * implement it, so each is Comparable through its enum order.
 */
package unnamed;

public interface FsVersion extends UsageInfo {
    FsType EXT2 = FsType.EXT2;
    FsType EXT3 = FsType.EXT3;
    FsType EXT4 = FsType.EXT4;
}
