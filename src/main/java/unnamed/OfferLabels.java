/*
 * The three string resources of one format / conversion target (ActionTexts, via ww) as the drive
 * card reads ViewUtils.driveFormatTexts: a the write prompt, b the format label, c its Pro variant.
 */
package unnamed;

public abstract class OfferLabels {
    public final int a;
    public final int b;
    public final int c;

    protected OfferLabels(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
