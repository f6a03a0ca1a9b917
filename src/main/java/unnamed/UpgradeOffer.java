/*
 * A drive's conversion option as the drive card's upgrade button reads it (vp0 is the option
 * itself): a the target file-system mode, b the tier it needs (null when it needs none).
 */
package unnamed;

public abstract class UpgradeOffer {
    public final ConvertMode a;
    public final wp0 b;

    protected UpgradeOffer(ConvertMode a, wp0 b) {
        this.a = a;
        this.b = b;
    }
}
