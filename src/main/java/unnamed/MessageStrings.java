/*
 * String templates of the NTFS index code (Kotlin string interpolation as compiled): a prefix, a
 * number and a suffix, or the start of a builder the caller goes on appending to.
 */
package unnamed;

public final class MessageStrings {
    private MessageStrings() {
    }

    /** prefix + name + middle + number, left open for the caller to append the rest. */
    public static StringBuilder messageBuilder(String prefix, String name, String middle, long number) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(name);
        builder.append(middle);
        builder.append(number);
        return builder;
    }

    /** prefix + value + suffix, for a VCN, a file reference or any other long. */
    public static String messageWithVcn(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value + suffix for an int count or offset. */
    public static String messageWith(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix followed by the number. */
    public static String withNumber(String prefix, int value) {
        return prefix + value;
    }
}
