/*
 * Builds one shared ExecutorWrapper when the class loads, from a LimiterConfig with argument 8,
 * and every reader of defaultLimiter gets that same instance.
 */
package unnamed;

public abstract class DefaultLimiterHolder {
    public static final ExecutorWrapper defaultLimiter;

    static {
        // LocalTypography: the same local the theme provides (ThemeColors.LOCAL).
        defaultLimiter = ThemeColors.LOCAL;
    }
}
