/*
 * The platform's default font family.
 */
package unnamed;

public final class DefaultFamily implements FontFamilySpec {
    /**
     * The single instance; the constructor is private, so identity with INSTANCE marks the default
     * family.
     */
    public static final DefaultFamily INSTANCE = new DefaultFamily();

    private DefaultFamily() {
    }

    @Override
    public String toString() {
        return "FontFamily.Default";
    }
}
