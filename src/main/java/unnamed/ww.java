/*
 * ActionTexts (the string resources of one format / conversion target) under its letter name, its
 * base class: a, b and c are the three resources in ActionTexts' order.
 */
package unnamed;

public abstract class ww extends OfferLabels {

    protected ww(int a, int b, int c) {
        super(a, b, c);
    }
}
