/*
 * The ext file-system versions as ExtFileSystemOps names them: FsType implements it, so each
 * constant is the FsType of the same name.
 */
package unnamed;

public interface ExtVersion {
    FsType EXT2 = FsType.EXT2;
    FsType EXT3 = FsType.EXT3;
    FsType EXT4 = FsType.EXT4;
}
