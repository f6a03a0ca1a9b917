/*
 * Kotlin string templates of three parts: the parts joined in order.
 */
package unnamed;

public final class TextConcat {
    private TextConcat() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
