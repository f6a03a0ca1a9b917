/*
 * The ext feature sets the formatter lays: ext2 (ext_attr, dir_index; filetype; sparse_super,
 * large_file), ext3 (the same with has_journal) and ext4 (has_journal, ext_attr, resize_inode,
 * dir_index; filetype, extents, 64bit, flex_bg; sparse_super, large_file, huge_file, dir_nlink).
 * resize_inode goes only with flex_bg (Ext4Layout refuses it otherwise).
 */
package unnamed;

public class ExtFeatureSets {
    public static final ExtFeatures EXT2 = new ExtFeatures(0x28, 0x2, 0x3);
    public static final ExtFeatures EXT3 = new ExtFeatures(0x2C, 0x2, 0x3);
    public static final ExtFeatures EXT4 = new ExtFeatures(0x3C, 0x2C2, 0x2B);

    protected ExtFeatureSets() {
    }
}
