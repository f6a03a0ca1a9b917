/*
 * LocalSelectionRegistrar under its letter name: a is the composition local a selection container
 * provides; null (no selection) unless one is above. The text emitters refuse selectable text,
 * which this runtime does not support.
 */
package unnamed;

public final class gb2 {
    public static final ProvidableCompositionLocal a = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return null;
        }
    });

    private gb2() {
    }
}
