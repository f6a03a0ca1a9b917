/*
 * The restored restore state under its letter name: a is ProductInfo.RESTORED.
 */
package unnamed;

public interface i52 {
    ProductInfo a = ProductInfo.RESTORED;
}
