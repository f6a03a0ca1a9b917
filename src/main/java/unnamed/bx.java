/*
 * The identity connector of a colour space to itself (Compose's Connector.identity) under its
 * letter name: transform leaves the components as they are.
 */
package unnamed;

public final class bx extends dx {
    public bx(pt source, pt destination, int intent) {
        super(source, destination, intent);
    }

    @Override
    public long transform(float r, float g, float b, float alpha) {
        return ((ColorSpace2) this.source).transformTo(r, g, b, alpha, (ColorSpace2) this.source);
    }
}
