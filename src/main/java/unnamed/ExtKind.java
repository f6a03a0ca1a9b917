/*
 * Which ext generation a volume is, in the order the file source maps them.
 */
package unnamed;

public enum ExtKind {
    EXT2,
    EXT3,
    EXT4;
}
