/*
 * A pointer icon of a given Android type (Compose's AndroidPointerIconType) under its letter name:
 * a PointerIcon. 1000 is the default arrow, 1007 crosshair, 1008 text, 1002 hand.
 */
package unnamed;

public class y7 extends PointerIcon {
    public y7(int type) {
        super(type);
    }
}
