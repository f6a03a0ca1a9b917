/*
 * A connector between two colour spaces (Compose's Connector) under its letter name: transform
 * converts a colour's components from source to destination (through the spaces' own conversion)
 * and returns the packed colour. intent is the render intent (0 perceptual ... 3 absolute).
 */
package unnamed;

public class dx {
    public final pt source;
    public final pt destination;
    public final int intent;

    public dx(pt source, pt destination, int intent) {
        this.source = source;
        this.destination = destination;
        this.intent = intent;
    }

    public long transform(float r, float g, float b, float alpha) {
        return ((ColorSpace2) this.source).transformTo(r, g, b, alpha, (ColorSpace2) this.destination);
    }
}
