/*
 * ActionTexts (the string resources of one format / conversion target) under its letter name, its
 * base class: a, b and c are the three resources in ActionTexts' order.
 */
package unnamed;

public abstract class ww {
    public final int a;
    public final int b;
    public final int c;

    protected ww(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
