/*
 * Semantics action keys (Compose's SemanticsActions): the click action a node offers to
 * accessibility services, under the names the semantics blocks use.
 */
package unnamed;

public class SemanticsActions {
    public static final SemanticsKey ON_CLICK = new SemanticsKey("OnClick");
    public static final SemanticsKey PRIMARY_ACTION = ON_CLICK;
    public static final SemanticsKey clickAction = ON_CLICK;
}
