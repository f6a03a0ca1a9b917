/*
 * The owner of a two-float state (c4) that FloatSetterFunction writes its pair of values into.
 */
package unnamed;

public abstract class FloatOwner {
    public c4 state;
}
