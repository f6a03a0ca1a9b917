/*
 * ProductInfo (the purchase-restore state) under its letter name: ProductInfo extends it.
 */
package unnamed;

public abstract class j52 {
}
