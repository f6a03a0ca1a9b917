/*
 * The nothing-found restore state under its letter name: a is ProductInfo.NOTHING.
 */
package unnamed;

public interface g52 {
    ProductInfo a = ProductInfo.NOTHING;
}
