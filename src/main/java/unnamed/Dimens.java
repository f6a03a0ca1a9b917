/*
 * Holds fixed size constants: eight DpHolder values built by DpFactory.of, from 4 to 48, and one
 * DpValue of 0 set in the static initializer.
 */
package unnamed;

public abstract class Dimens {
    /**
     * The field names give the number only in part, so check the argument rather than the name.
     */
    public static final DpHolder size = DpFactory.of(48.0f);
    public static final DpHolder size28 = DpFactory.of(28.0f);
    public static final DpHolder size32 = DpFactory.of(32.0f);
    public static final DpHolder small = DpFactory.of(4.0f);
    public static final DpHolder medium = DpFactory.of(16.0f);
    public static final DpHolder medium20 = DpFactory.of(20.0f);
    public static final DpHolder small12 = DpFactory.of(12.0f);
    public static final DpHolder extraSmall = DpFactory.of(8.0f);
    public static final DpValue zero;

    static {
        new DpValue(48.0f);
        new DpValue(28.0f);
        new DpValue(32.0f);
        new DpValue(4.0f);
        new DpValue(16.0f);
        new DpValue(20.0f);
        new DpValue(12.0f);
        zero = new DpValue(0.0f);
        new DpValue(8.0f);
    }
}
