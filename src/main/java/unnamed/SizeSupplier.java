/*
 * Gives a size when asked (a () -> Size: the boxed SizeValue of something measured elsewhere).
 */
package unnamed;

public interface SizeSupplier {
    Object get();
}
