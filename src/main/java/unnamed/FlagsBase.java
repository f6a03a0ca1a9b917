/*
 * Adds one constant to BaseFlags: FLAG_NONE, with value zero.
 */
package unnamed;

public abstract class FlagsBase extends BaseFlags {
    public static final int FLAG_NONE = 0;
}
