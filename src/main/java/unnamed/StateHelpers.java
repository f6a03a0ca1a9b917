/*
 * Helpers of the conversion dialog: currentJob is the finished job a conversion state stands for
 * (ForgeSupport.toSummary: null while idle or running), launchEffect runs a suspending block as a
 * LaunchedEffect keyed on key.
 */
package unnamed;

public final class StateHelpers {
    private StateHelpers() {
    }

    public static ConvertOutcome currentJob(ConvertStatus state) {
        return (ConvertOutcome) (Object) ForgeSupport.toSummary((ConversionState) (Object) state);
    }

    public static void launchEffect(or0 block, js0 composer, Object key) {
        xx1.d(block, composer, key);
    }
}
