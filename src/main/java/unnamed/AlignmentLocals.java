/*
 * The minimum interactive size and its alignment lines as AlignmentPaddingNode reads them:
 * PADDING is LocalMinimumInteractiveComponentSize (default 48 dp, InteractiveSizes.policy);
 * HORIZONTAL_LINE / VERTICAL_LINE are the lines under which the node reports how far its content
 * sits inside the enlarged box.
 */
package unnamed;

public final class AlignmentLocals {
    public static final ExecutorWrapper PADDING = new ExecutorWrapper(new Action() {
        @Override
        public Object invoke() {
            return new DpValue(InteractiveSizes.policy.value);
        }
    });

    public static final HorizontalLineKey HORIZONTAL_LINE = new HorizontalLineKey("MinimumInteractiveTop");
    public static final VerticalLineKey VERTICAL_LINE = new VerticalLineKey("MinimumInteractiveLeft");

    private AlignmentLocals() {
    }
}
