/*
 * Builds one shared ExecutorWrapper when the class loads, from a LimiterConfig with argument 8,
 * and every reader of defaultLimiter gets that same instance.
 */
package unnamed;

public abstract class DefaultLimiterHolder {
    public static final ExecutorWrapper defaultLimiter;

    static {
        LimiterConfig limiterConfig = new LimiterConfig(8);
        defaultLimiter = new ExecutorWrapper(limiterConfig);
    }
}
