/*
 * ComposeComponents' composables under their letter names, in declaration order (as xn is
 * ComponentsKt's): a drawSwitchRow (checkbox row), b drawTitledCard (selectable card), c
 * drawActionButton, d drawProgressRow (label area + filled button row). The letter-named function
 * types the callers pass are adapted to the long-named ones those functions take.
 */
package unnamed;

public final class kn {
    private kn() {
    }

    public static void a(String label, boolean state, kr0 onCheckedChange, long switchColor, boolean enabled,
            js0 composer, int changed, int defaults) {
        ComposeComponents.drawSwitchRow(label, state, kr0.transform(onCheckedChange), switchColor, enabled,
                (Composer) composer, changed, defaults);
    }

    public static void b(String title, String subtitle, boolean selected, zq0 onClick, String supporting,
            js0 composer, int changed) {
        ComposeComponents.drawTitledCard(title, subtitle, selected, callback(onClick), supporting,
                (Composer) composer, changed);
    }

    public static void c(String label, zq0 onClick, ColorValue2 color, js0 composer, int changed, int defaults) {
        ComposeComponents.drawActionButton(label, callback(onClick), color, (Composer) composer, changed, defaults);
    }

    public static void d(String label, zq0 onCancel, String confirmLabel, zq0 onConfirm, boolean enabled,
            long labelColor, long buttonColor, js0 composer, int changed) {
        ComposeComponents.drawProgressRow(label, callback(onCancel), confirmLabel, callback(onConfirm), enabled,
                labelColor, buttonColor, (Composer) composer, changed);
    }

    /** f as an ActionCallback; two adapters of one f are equal, so the composables can skip. */
    static ActionCallback callback(zq0 f) {
        if (f == null || f instanceof ActionCallback) {
            return (ActionCallback) f;
        }
        return new Adapter(f);
    }

    static final class Adapter implements ActionCallback {
        final zq0 f;

        Adapter(zq0 f) {
            this.f = f;
        }

        @Override
        public Object invoke() {
            return this.f.invoke();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Adapter && ((Adapter) other).f.equals(this.f);
        }

        @Override
        public int hashCode() {
            return this.f.hashCode();
        }
    }
}
