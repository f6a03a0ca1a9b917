/*
 * ResultUtils under the name the ext code uses for its superblock probe and little-endian
 * readers (all inherited).
 */
package unnamed;

public abstract class ExtSuperblock extends ResultUtils {
}
