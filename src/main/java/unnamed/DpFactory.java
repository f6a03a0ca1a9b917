/*
 * Makes DpHolder sizes from dp numbers.
 */
package unnamed;

public final class DpFactory {
    private DpFactory() {
    }

    public static DpHolder of(float dp) {
        return new DpHolder(dp);
    }
}
