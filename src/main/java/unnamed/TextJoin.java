/*
 * String templates UiUtils.kt builds under this name: text followed by a number.
 */
package unnamed;

public final class TextJoin {
    private TextJoin() {
    }

    public static String withNumber(String text, int number) {
        return text + number;
    }
}
