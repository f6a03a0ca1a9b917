/*
 * Int-tagged subclass of Base, with a shared default instance built from 3.
 */
package unnamed;

public final class ConstantIntTag extends Base {
    public static final ConstantIntTag DEFAULT_TAG = new ConstantIntTag(3);

    public ConstantIntTag(int i) {
        super(i);
    }
}
