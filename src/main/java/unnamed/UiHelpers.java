/*
 * Helpers the settings and drive screens' callbacks call under one name: the settings rows
 * (switch row = ComposeScreens.toggleRow, clickable value row = clickableRow, title and body =
 * labelValueText, divider), modifier materialization and padding, Kotlin's
 * collectionSizeOrDefault, and joining byte arrays end to end (an NTFS record's attributes).
 */
package unnamed;

public final class UiHelpers {
    private UiHelpers() {
    }

    public static <T extends uf1> T materializeModifier(js0 composer, uf1 modifier) {
        return ComposeScreens.materializeModifier(composer, modifier);
    }

    public static <T> T padding(uf1 modifier, float start, float top, float end, float bottom) {
        return SizeModifiers.padding(modifier, start, top, end, bottom);
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return ComposeScreens.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** The arrays one after another, in order. */
    public static byte[] concat(byte[][] arrays) {
        int total = 0;
        for (byte[] array : arrays) {
            total += array.length;
        }
        byte[] result = new byte[total];
        int position = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, position, array.length);
            position += array.length;
        }
        return result;
    }

    /** A row with an icon, a title, a subtitle and a switch showing checked. */
    public static void drawSwitchRow(Object icon, String title, String subtitle, boolean checked, final Function1 onCheckedChange,
            js0 composer, int changed) {
        kr0 onChange = onCheckedChange instanceof kr0 ? (kr0) onCheckedChange : new kr0() {
            @Override
            public Object invoke(Object value) {
                return onCheckedChange.invoke(value);
            }
        };
        ComposeScreens.toggleRow((ky0) icon, title, subtitle, checked, onChange, composer, changed);
    }

    /** A clickable row with an icon, a title and the current value under it. */
    public static void drawSectionWithChild(Object icon, String title, String value, ActionCallback onClick, boolean selected,
            long tint, js0 composer, int changed, int defaults) {
        ComposeScreens.clickableRow((ky0) icon, title, value, onClick, selected, tint, composer, changed, defaults);
    }

    /** A heading line with the body text under it. */
    public static void drawTitleAndBody(String heading, String body, js0 composer, int changed) {
        ComposeScreens.labelValueText(heading, body, composer, changed);
    }

    public static void drawDivider(int changed, js0 composer) {
        ComposeScreens.divider(changed, composer);
    }
}
