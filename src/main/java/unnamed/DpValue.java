/*
 * A boxed dp value: Dp2 under the name Dimens and the padding node use.
 */
package unnamed;

public final class DpValue extends Dp2 {
    public DpValue(float value) {
        super(value);
    }
}
