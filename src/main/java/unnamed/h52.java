/*
 * The pending restore state under its letter name: a is ProductInfo.PENDING.
 */
package unnamed;

public interface h52 {
    ProductInfo a = ProductInfo.PENDING;
}
