/*
 * Builds at class load a table of nh1 entries from three dx and bx transforms: ColorSpaces.e to
 * itself, and each direction between it and ColorSpaces.x. Keys pack two ids as high << 6 | low,
 * so each id must stay within 0..63 to avoid collisions.
 */
package unnamed;

public abstract class StandardTransitions {
    public static final nh1 TRANSITIONS;

    static {
        pt srgb = ColorSpaces.e;
        int srgbId = srgb.c;
        bx identity = new bx(srgb, srgb, 1);
        int sourceId = srgb.c;
        pt other = ColorSpaces.x;
        int forwardKey = other.c << 6 | sourceId;
        dx forward = new dx(srgb, other, 0);
        int backwardKey = sourceId << 6 | other.c;
        dx backward = new dx(other, srgb, 0);
        nh1 emptyMap = d11.a;
        nh1 map = new nh1();
        map.i(srgbId | srgbId << 6, identity);
        map.i(forwardKey, forward);
        map.i(backwardKey, backward);
        TRANSITIONS = map;
    }
}
