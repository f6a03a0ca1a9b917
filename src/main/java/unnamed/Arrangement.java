/*
 * Places item sizes one after another into outPositions. Mode 0 packs them against the end of the
 * available space, and any other mode packs them from the start. The no-argument constructor fixes
 * mode at 1, so new instances always take the start-packing path and print as Arrangement#Top.
 */
package unnamed;

public final class Arrangement implements NestedScrollConsumer {

    public final int mode;

    public Arrangement() {
        mode = 1;
    }

    @Override
    public final void consumeScroll(
        final int pre,
        final TextMeasurer measureScope,
        final int[] sizes,
        final int[] outPositions
    ) {
        final int mode = this.mode;
        var index = 0;

        switch (mode) {
            case 0: {
                // Packs the items against the end of the available space.
                var total = 0;
                for (final int size : sizes) {
                    total += size;
                }

                // Starting at pre minus the total makes the last item end exactly at pre. For
                // example, pre 100 and sizes [20, 30] give positions [50, 70]. If the sizes add up
                // to more than pre, the leading positions go negative.
                var position = pre - total;
                final var length = sizes.length;
                var outIndex = 0;

                while (index < length) {
                    final var size = sizes[index];

                    // outPositions must be at least as long as sizes; each entry is the running
                    // offset before that item's size is added.
                    outPositions[outIndex] = position;
                    position += size;

                    index++;
                    outIndex++;
                }

                return;
            }
            default: {
                final var length = sizes.length;
                var outIndex = 0;
                // Items start at 0 and follow each other, so sizes [20, 30] give [0, 20] whatever
                // pre and measureScope are.
                var position = 0;

                while (index < length) {
                    final var size = sizes[index];

                    outPositions[outIndex] = position;
                    position += size;

                    index++;
                    outIndex++;
                }

                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0: {
                return "Arrangement#Bottom";
            }
            default: {
                return "Arrangement#Top";
            }
        }
    }


    /**
     * The app's filled button with a leading icon (ComponentsKt.PrimaryActionButton: text, click,
     * icon, modifier, fillWidth), under the name the about dialog calls.
     */
    public static void iconTextButton(String text, Action onClick, ky0 icon, uf1 modifier, boolean fillWidth, Composer composer,
            int changed, int defaults) {
        ComponentsKt.PrimaryActionButton(text, asFunction(onClick), icon, modifier, fillWidth, composer, changed, defaults);
    }

    /**
     * The app's outlined button (ComponentsKt.SecondaryActionButton: text, click, icon, tint,
     * large, modifier), under the name the about dialog calls.
     */
    public static void filledButton(String text, Action onClick, ky0 icon, gt tint, boolean large, uf1 modifier, Composer composer,
            int changed, int defaults) {
        ComponentsKt.SecondaryActionButton(text, asFunction(onClick), icon, tint, large, modifier, composer, changed, defaults);
    }

    /** onClick as the function type the components take (the same object when it already is one). */
    static zq0 asFunction(final Action onClick) {
        if (onClick == null || onClick instanceof zq0) {
            return (zq0) onClick;
        }
        return new zq0() {
            @Override
            public Object invoke() {
                return onClick.invoke();
            }
        };
    }

    /** filledButton with an icon and no tint (= iconTextButton: ComponentsKt.PrimaryActionButton). */
    public static void filledButton(String text, Action onClick, ky0 icon, uf1 modifier, boolean fillWidth, Composer composer,
            int changed, int defaults) {
        iconTextButton(text, onClick, icon, modifier, fillWidth, composer, changed, defaults);
    }

    /** The app's text button (ComponentsKt.DialogText: text, click, modifier, large). */
    public static void outlinedButton(String text, Action onClick, uf1 modifier, boolean large, Composer composer, int changed) {
        ComponentsKt.DialogText(text, asFunction(onClick), modifier, large, composer, changed);
    }
}
