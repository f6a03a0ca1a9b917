/*
 * Holds one shared ResultType created with the label MagnifierPositionInRoot.
 */
package unnamed;

public abstract class MagnifierKt {

    public static final ResultType positionInRootKey = new ResultType("MagnifierPositionInRoot");

}
