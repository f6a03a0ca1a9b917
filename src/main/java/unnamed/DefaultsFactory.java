package unnamed;

public abstract class DefaultsFactory {
    static {
        new DefaultsConfig(0);
    }

    /**
     * Each call returns a new DefaultsConfig built with argument 6.
     */
    public static final DefaultsConfig createDefault() {
        return new DefaultsConfig(6);
    }
}
