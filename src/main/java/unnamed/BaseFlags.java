/*
 * Base of the holders of flag constants (FlagsBase adds FLAG_NONE).
 */
package unnamed;

public abstract class BaseFlags {
}
