/*
 * LinksTextMeasurePolicy under its letter name: LayoutSpec over shouldMeasureLinks.
 */
package unnamed;

public final class s91 extends LayoutSpec {
    public s91(zq0 shouldMeasureLinks) {
        super(shouldMeasureLinks);
    }
}
