/*
 * Holds DEFAULT_VALUE, which is zero and set when the class loads.
 */
package unnamed;

public abstract class Defaults {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ValueHolder(0);
    }

}
