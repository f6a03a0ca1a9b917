/*
 * The checking restore state under its letter name: a is ProductInfo.CHECKING.
 */
package unnamed;

public interface e52 {
    ProductInfo a = ProductInfo.CHECKING;
}
