/*
 * Density under its letter name: Density extends it; z(dp) is dp.toPx().
 */
package unnamed;

public interface j30 {
    float z(float dp);
}
