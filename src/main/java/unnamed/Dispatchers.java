/*
 * Alignment constants under the name FinishScreen reads them by: START is Alignment.Start (the
 * horizontal alignment of its columns), CENTER is Alignment.CenterVertically (its header row).
 */
package unnamed;

public final class Dispatchers {
    public static final VerticalBias START = Alignments.start;
    public static final VerticalBias CENTER = Alignments.centerVertically;

    /** The context key of the frame clock (MonotonicFrameClock.Key). */
    public static final wz KEY = new wz() {
        @Override
        public String toString() {
            return "MonotonicFrameClock";
        }
    };

    private Dispatchers() {
    }
}
