/*
 * Composition locals read by modifier nodes: DRIVE_KEY holds the DriveRecord that handles device
 * events (none unless the composition provides one).
 */
package unnamed;

public final class LookupKeys {
    public static final ProvidableCompositionLocal DRIVE_KEY = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return null;
        }
    });

    private LookupKeys() {
    }
}
