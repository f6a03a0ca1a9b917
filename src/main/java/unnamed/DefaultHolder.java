/*
 * Holds one shared hi1 built with argument 0, created when the class is first loaded.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final hi1 defaultInstance = new hi1(0);
}
