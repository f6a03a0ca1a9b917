/*
 * The two VolumeTests the format outcome combines over all volume reports: kind 4 asks whether a
 * volume was formatted, kind 5 whether its read-back verified it.
 */
package unnamed;

public final class VolumeChecks implements VolumeTest {
    public final int kind;

    /** The second argument is the lambda class's unused marker. */
    public VolumeChecks(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(VolumeReport report) {
        switch (this.kind) {
            case 4:
                return report.formatted;
            case 5:
                return report.verified;
            default:
                throw new IllegalStateException("no volume check of kind " + this.kind);
        }
    }
}
