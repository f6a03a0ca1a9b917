/*
 * An ext feature set as the format check reads it: flags = the compat flags (0x4 has_journal).
 */
package unnamed;

public final class ExtFeatures extends Ext4Features {

    public ExtFeatures(int compat, int incompat, int roCompat) {
        super(compat, incompat, roCompat);
    }
}
