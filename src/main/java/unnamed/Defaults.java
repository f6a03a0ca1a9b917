/*
 * Holds DEFAULT_VALUE, which is zero and set when the class loads.
 */
package unnamed;

public abstract class Defaults {

    public static final int DEFAULT_VALUE;
    /** DEFAULT_VALUE boxed, as StateSetter reads it (U). */
    public static final DefaultValue value = new DefaultValue(0);

    static {
        DEFAULT_VALUE = 0;
        new ValueHolder(0);
    }

}
