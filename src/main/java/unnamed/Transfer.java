/*
 * A colour space's transfer function (Compose's DoubleFunction as an Rgb space's eotf): apply maps
 * an encoded component to its linear value.
 */
package unnamed;

public interface Transfer {
    double apply(double value);
}
