/*
 * An RGB colour space (Compose's Rgb) as colour checks read it: transfer is its electro-optical
 * transfer function (encoded component to linear). The sRGB space of ColorSpaces is one.
 */
package unnamed;

public abstract class RgbColorSpace extends ColorSpace2 {
    public final Transfer transfer;

    protected RgbColorSpace(int id, long model, String name, Transfer transfer) {
        super(id, model, name);
        this.transfer = transfer;
    }
}
