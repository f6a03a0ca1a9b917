/*
 * Three string resources of one format or conversion target, as ViewUtils picks them: for
 * eraseTexts the erase warning (plurals), the device line and the action label; for
 * driveFormatTexts the write prompt, the format label and its Pro variant. ComposeScreens reads
 * them as a, b, c.
 */
package unnamed;

public final class ActionTexts extends ww {
    public final int first;
    public final int second;
    public final int third;
    /** second under the name the device row reads: the device-line format (size, detail). */
    public final int formatRes;

    public ActionTexts(int first, int second, int third) {
        super(first, second, third);
        this.first = first;
        this.second = second;
        this.third = third;
        this.formatRes = second;
    }
}
